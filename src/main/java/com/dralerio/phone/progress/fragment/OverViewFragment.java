/*
 * Shows a training overview for a chosen category, muscle and period: a pie chart of values keyed
 * by muscle or exercise id, plus totals for sessions, reps, variations, sets, active time and rest
 * time. newInstance stores the three filters as arguments, onCreate reads them back, onCreateView
 * opens the two data sources, and onViewCreated binds the views, styles the chart and calls
 * filterData. filterData requests the pie values and, when there are any, hands them to
 * setChartData, which resolves ids to names in the background and then fills the chart on the main
 * thread. The totals are read directly and written to the text views, and pieEntries later lets a
 * tapped slice show its label.
 */
package com.dralerio.phone.progress.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.utils.shared.analytics.OverView;
import com.dralerio.phone.utils.shared.analytics.OverViewQueries;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class OverViewFragment extends Fragment implements OnChartValueSelectedListener {

  @BindView(R.id.tv_total_session)
  TextView tvTotalSession;
  @BindView(R.id.tv_total_reps)
  TextView tvTotalReps;
  @BindView(R.id.tv_total_variation)
  TextView tvTotalVariation;
  @BindView(R.id.tv_total_sets)
  TextView tvTotalSets;
  @BindView(R.id.tv_total_active_time)
  TextView tvTotalActiveTime;
  @BindView(R.id.tv_avg_active_time)
  TextView tvAvgActiveTime;
  @BindView(R.id.tv_total_rest_time)
  TextView tvTotalRestTime;
  @BindView(R.id.tv_avg_rest_time)
  TextView tvAvgRestTime;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.pie_chart)
  PieChart pieChart;
  @BindView(R.id.tv_muscle_exercie)
  TextView tvMuscleExercise;
  private Context context;
  private TrainingDatabase trainingDatabase;
  private ExerciseDao exerciseDao;
  /**
   * Stays null until chart data first arrives; onValueSelected ignores taps until then.
   */
  private ArrayList<PieEntry> pieEntries = null;

  /**
   * All three filters default to 0 when no arguments are given; setChartData treats a muscle of 0
   * as all muscles.
   */
  private int category = 0;
  private int muscle = 0;
  private int period = 0;

  /**
   * The system recreates fragments through this no-argument constructor, so the filters must come
   * from the arguments bundle.
   */
  public OverViewFragment() {
    // Required empty public constructor
  }

  /**
   * Passing the filters as arguments rather than constructor parameters lets them survive
   * recreation of the fragment.
   */
  public static OverViewFragment newInstance(int category, int muscle, int period) {
    Bundle args = new Bundle();
    args.putInt("category", category);
    args.putInt("muscle", muscle);
    args.putInt("period", period);
    OverViewFragment fragment = new OverViewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      category = bundle.getInt("category", 0);
      muscle = bundle.getInt("muscle", 0);
      period = bundle.getInt("period", 0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // requireActivity throws if the fragment is not attached. Both data sources are created here
    // so they exist before onViewCreated calls filterData.
    context = requireActivity();
    trainingDatabase = new TrainingDatabase(context);
    exerciseDao = RoomDB.getRoomDB(context).exerciseDao();
    return inflater.inflate(R.layout.fragment_over_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come first, because setPieChart and filterData both use the bound views.
    ButterKnife.bind(this, view);
    setPieChart();
    filterData();
  }

  private void setPieChart() {
    // Slices show their share of the total rather than raw values; for example, values 30 and 10
    // are drawn as 75% and 25%.
    pieChart.setUsePercentValues(true);
    Description description = new Description();
    description.setText("");
    pieChart.setDescription(description);
    // The 20-unit side offsets leave room for the value labels drawn outside the slices.
    pieChart.setExtraOffsets(20.f, .0f, 20.f, .0f);
    pieChart.setDragDecelerationFrictionCoef(0.95f);
    pieChart.setDrawHoleEnabled(true);
    pieChart.setHoleColor(Color.WHITE);
    pieChart.setTransparentCircleColor(Color.WHITE);
    pieChart.setTransparentCircleAlpha(110);
    // Hole radius 58 and translucent circle radius 61 are percentages of the chart radius, leaving
    // a thin white ring around the hole.
    pieChart.setHoleRadius(58f);
    pieChart.setTransparentCircleRadius(61f);
    pieChart.setDrawCenterText(true);
    pieChart.setRotationAngle(0);
    pieChart.setRotationEnabled(true);
    pieChart.setHighlightPerTapEnabled(true);
    pieChart.setOnChartValueSelectedListener(this);
    pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
  }

  /**
   * For muscle 0, keys are treated as muscle ids and labels come from getMuscleName, with any "New
   * Activity" label dropped. Otherwise keys are exercise ids, looked up first in trainingDatabase
   * and then in exerciseDao.
   */
  private void setChartData(final int muscle, final Map<String, Float> map) {
    // Name lookups hit the databases, so the data build runs on the io scheduler; the chart view
    // is updated on the main thread.
    final ArrayList<PieEntry> entries = new ArrayList<>();
    // The lambda can only capture effectively final locals, so its results pass out through these
    // one-slot arrays.
    final String[] centerText = new String[1];
    final PieData[] pieData = new PieData[1];
    Completable.fromAction(() -> {
      if (muscle == 0) {
        centerText[0] = "ALL";
      } else {
        // Appending an empty string turns the int id into the string key getMuscleName takes.
        centerText[0] = trainingDatabase.getMuscleName(muscle + "");
      }
      Iterator<Map.Entry<String, Float>> iterator = map.entrySet().iterator();
      String label;
      String key;
      if (muscle == 0) {
        while (iterator.hasNext()) {
          Map.Entry<String, Float> stringIntegerEntry = iterator.next();
          label = trainingDatabase.getMuscleName(stringIntegerEntry.getKey());
          if (!label.equalsIgnoreCase("New Activity")) {
            entries.add(new PieEntry(stringIntegerEntry.getValue(), label));
          }
        }
      } else {
        while (iterator.hasNext()) {
          Map.Entry<String, Float> stringIntegerEntry = iterator.next();
          key = stringIntegerEntry.getKey();
          label = trainingDatabase.getExerciseName(key);
          // "New Activity" from trainingDatabase means the name was not found there, so
          // exerciseDao is tried. TextUtils.isEmpty also covers null, and unlike the muscle branch
          // these entries are kept.
          if (label.equalsIgnoreCase("New Activity")) {
            label = exerciseDao.getExerciseName(key);
            if (TextUtils.isEmpty(label)) {
              label = "New Activity";
            }
          }
          entries.add(new PieEntry(stringIntegerEntry.getValue(), label));
        }
      }
      PieDataSet dataSet = new PieDataSet(entries, "");

      dataSet.setSliceSpace(3f);
      dataSet.setSelectionShift(5f);

      // add a lot of colors
      ArrayList<Integer> colors = new ArrayList<>();

      // The palettes are joined so that many slices get distinct colours before the chart starts
      // reusing colours from the list.
      for (int c : ColorTemplate.PASTEL_COLORS)
        colors.add(c);

      for (int c : ColorTemplate.COLORFUL_COLORS)
        colors.add(c);

      for (int c : ColorTemplate.VORDIPLOM_COLORS)
        colors.add(c);

      for (int c : ColorTemplate.JOYFUL_COLORS)
        colors.add(c);

      for (int c : ColorTemplate.LIBERTY_COLORS)
        colors.add(c);

      colors.add(ColorTemplate.getHoloBlue());

      dataSet.setColors(colors);
      // Value lines start at 80% of the slice radius, with two segments of relative lengths 0.2
      // and 0.4 leading to the outside labels.
      dataSet.setValueLinePart1OffsetPercentage(80.f);
      dataSet.setValueLinePart1Length(0.2f);
      dataSet.setValueLinePart2Length(0.4f);
      dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

      PieData data = new PieData(dataSet);
      // PercentFormatter adds a percent sign, matching the percentage values turned on in
      // setPieChart.
      data.setValueFormatter(new PercentFormatter());
      data.setValueTextSize(11f);
      data.setValueTextColor(Color.BLACK);
      pieData[0] = data;
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
          Disposable disposable;

          @Override
          public void onSubscribe(final Disposable d) {
            this.disposable = d;
          }

          @Override
          public void onComplete() {
            // observeOn puts this callback on the main thread, where the chart view is changed.
            pieChart.setCenterText(centerText[0]);
            // pieEntries is the same list that backs the data set, so a slice index in
            // onValueSelected maps to its entry.
            pieEntries = entries;
            pieChart.setData(pieData[0]);

            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            // The legend is set up and then disabled, so none is drawn.
            legend.setEnabled(false);

            // undo all highlights
            pieChart.highlightValues(null);
            // invalidate makes the chart redraw with the new data.
            pieChart.invalidate();
            pieChart.setContentDescription("");
            disposable.dispose();
          }

          @Override
          public void onError(final Throwable e) {
            Timber.e(e);
            disposable.dispose();
          }
        });
  }

  /**
   * Requests pie values and overview totals for the current filters and shows them.
   */
  private void filterData() {
    OverViewQueries overViewQueries = new OverViewQueries(context);

    io.reactivex.Single<Map<String, Float>> observablePieChartData =
        overViewQueries.getOverViewPieChartData(category, muscle, period);

    observablePieChartData.subscribe(new SingleObserver<Map<String, Float>>() {
      Disposable disposable;

      @Override
      public void onSubscribe(final Disposable d) {
        this.disposable = d;
      }

      @Override
      public void onSuccess(final Map<String, Float> map) {
        // With an empty map the chart only gets a "No Data Available" centre text, and
        // setChartData is not called.
        if (map.entrySet().isEmpty()) {
          pieChart.setCenterText("No Data Available");
        } else {
          setChartData(muscle, map);
        }

        disposable.dispose();
      }

      @Override
      public void onError(final Throwable e) {
        Timber.e(e);
        disposable.dispose();
      }
    });

    // The totals are read on the calling thread, which is the main thread here, independently of
    // the pie request. They use muscle and period but not category.
    OverView overViewParameter = overViewQueries.getOverViewParameter(muscle, period);

    Timber.d(overViewParameter.toString());
    TimeToString timeToString = new TimeToString();

    // Concatenating with an empty string passes text; a bare int would pick the setText overload
    // that takes a string resource id.
    tvTotalSession.setText(overViewParameter.getTotalSession() + "");
    tvTotalReps.setText(overViewParameter.getTotalReps() + "");
    tvTotalVariation.setText(overViewParameter.getTotalVariation() + "");
    tvTotalSets.setText(overViewParameter.getTotalSet() + "");
    // secondsToString formats second counts for the four time fields.
    tvTotalActiveTime
        .setText(timeToString.secondsToString(overViewParameter.getTotalActiveTime()));
    tvAvgActiveTime.setText(timeToString.secondsToString(overViewParameter.getAvgActiveTime()));
    tvTotalRestTime.setText(timeToString.secondsToString(overViewParameter.getCoolDown()));
    tvAvgRestTime.setText(timeToString.secondsToString(overViewParameter.getAvgCoolDown()));
    tvDate.setText(overViewParameter.getToDate());
  }

  @Override
  public void onValueSelected(final Entry e, final Highlight h) {
    // h.getX() is the slice index; the size check stops an out-of-range index. For example, with
    // three entries a tap on the third slice gives x 2 and shows entries.get(2).
    if (pieEntries != null) {
      if (pieEntries.size() > h.getX()) {
        tvMuscleExercise.setText(pieEntries.get((int) h.getX()).getLabel());
      }
    }
  }

  /**
   * Clearing the selection leaves the last label shown.
   */
  @Override
  public void onNothingSelected() {

  }
}
