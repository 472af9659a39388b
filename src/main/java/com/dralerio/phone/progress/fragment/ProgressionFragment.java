/*
 * Shows an exercise's progression as a line chart, plus session, set and rep totals, with a
 * horizontal parameter list that switches which measure is charted. newInstance stores the
 * arguments and onCreate reads them back. onCreateView builds the ProgressionQueries helper.
 * onViewCreated binds the views, configures the chart, resolves exerciseID, fills the totals and
 * draws the default category. Picks from the parameter adapter come back through
 * onCategorySelectedListener, which redraws via setChartData. Bound views are released in
 * onDestroyView, so view work belongs between onViewCreated and that call.
 */
package com.dralerio.phone.progress.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerio.phone.R;
import com.dralerio.phone.progress.adapter.RecyclerViewParameterAdapter;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.analytics.Progression;
import com.dralerio.phone.utils.shared.analytics.ProgressionQueries;
import com.dralerio.phone.utils.shared.vo.SettingVo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ProgressionFragment extends Fragment implements RecyclerViewParameterAdapter.OnCategorySelectedListener {
    private static final String TAG ="oxs_ProgressionFrag";
    private Context context;

    @BindView(R.id.progression_ScrollView) ScrollView progression_ScrollView;

    @BindView(R.id.tv_max_lifted_weight) TextView graphHeader_TExtView;
    @BindView(R.id.rc_parameter) RecyclerView rcParameter;
    @BindView(R.id.progression_LineChart) LineChart lineChart;
    @BindView(R.id.cv_session_detail) CardView cv_session_detail;
    @BindView(R.id.noData_TextView) TextView noData_TextView;

    @BindView(R.id.tv_session_date) TextView period_TextView;
    @BindView(R.id.tv_session_value) TextView totalSession_TextView;
    @BindView(R.id.tv_sets_value) TextView totalSets_TextView;
    @BindView(R.id.tv_reps_value) TextView totalReps_TextView;

    /**
     * Created in onCreateView, so it is ready before onViewCreated runs getData and setChartData.
     */
    private ProgressionQueries progressionQueries;
    private Unbinder unbinder;
    private XAxis xAxis;
    private YAxis yAxis;

    /**
     * category holds the tag id of the measure being charted and starts at 3 until a different
     * parameter is picked; the other fields stay 0 when no arguments were supplied.
     */
    private int category = 3, exerciseID=0,  duration=0, muscle=0, exercise=0;
    /**
     * The same list is handed to the adapter and read in onCategorySelectedListener, so an adapter
     * position indexes it directly.
     */
    private List<SettingVo> paramsList = Utils.getParameterList();

    public ProgressionFragment() {
    }

    /**
     * The bundle keys here must match the ones onCreate reads, or the fragment silently falls back
     * to 0 for each value.
     */
    public static ProgressionFragment newInstance(int muscle, int exercise, int duration) {
        Bundle args = new Bundle();

        args.putInt("muscle", muscle);
        args.putInt("exercise",  exercise);
        args.putInt("duration", duration);

        ProgressionFragment fragment = new ProgressionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle extras = getArguments();
        // Without arguments, muscle, exercise and duration keep their 0 defaults; getInt also
        // yields 0 for any key that is absent.
        if (extras == null) return;
        muscle = extras.getInt("muscle");
        exercise = extras.getInt("exercise");
        duration = extras.getInt("duration");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity context is taken here rather than in onCreate, so context is only usable
        // from this point on.
        context = getActivity();
        progressionQueries = new ProgressionQueries(context);

        return inflater.inflate(R.layout.fragment_progression, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because every step below touches the injected views.
        unbinder = ButterKnife.bind(this,view );

        // The order matters: setExerciseSpinner fills exerciseID, and getData and setChartData
        // both query with it.
        setUpLineChart();
        setBottomParameterList();
        // The muscle value is shifted by one before lookup, so muscle 0 queries id 1.
        setExerciseSpinner(muscle+1);
        getData();
        setChartData(category);


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after the first unbind keeps a second onDestroyView from reaching the
        // binding's "already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setUpLineChart() {
        Description desc = new Description();
        desc.setText("");


        xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The later setter is the one in effect, so the x labels end up blue, not white.
        xAxis.setTextColor(Color.BLUE);
        xAxis.setAxisMinimum(0f);

        yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(Color.GRAY);
        yAxis.setAxisMinimum(0f);

        lineChart.getAxisRight().setEnabled(false);

        // An empty LineData gives the chart a data object before setChartData replaces it with
        // real entries.
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);

        lineChart.setData(data);

        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(desc);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(Color.BLUE);
        lineChart.setScaleEnabled(false);
        lineChart.setBorderWidth(0f);
        // This later border call wins, which leaves a transparent, zero-width border.
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.getLegend().setEnabled(false);
        // Zero offsets let the plot fill the whole view, with no margin reserved for the axis
        // labels.
        lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        lineChart.setPinchZoom(true);
        lineChart.getViewPortHandler().setMaximumScaleX(4f);

    }

    private void setExerciseSpinner(int id) {
        Timber.d("setExerciseSpinner: %s", id);


        ProgressionQueries progressionQueries = new ProgressionQueries(context);
        Map<String, Integer> exerciseList = progressionQueries.getExerciseIDMap(id);
        // The exercise argument is a position in this key array and must be below the map's size;
        // for example, exercise 2 picks the ID stored under the third key.
        String[] exercisArray = exerciseList.keySet().toArray(new String[exerciseList.size()]);
        // the selected exercise position indexes into the map's key order
        exerciseID = exerciseList.get(exercisArray[exercise]);

        Timber.d("setExerciseSpinner: new exci id %s", exerciseID);
    }

    private void setBottomParameterList() {
        rcParameter.setHorizontalScrollBarEnabled(true);
        rcParameter.setScrollbarFadingEnabled(true);
        rcParameter.setScrollBarFadeDuration(60000);
        rcParameter.setScrollBarSize(10);

        LinearLayoutManager l = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        rcParameter.setLayoutManager(l);
        rcParameter.setAdapter(new RecyclerViewParameterAdapter(this,context, paramsList));

    }

    private void getData() {

        // An exerciseID of 0 skips the totals query, so the text views keep their layout defaults;
        // setChartData still runs afterwards.
        if (exerciseID == 0) return;
        Progression vo =  progressionQueries.getProgressionViewParameters("exercise_id", exerciseID, duration);
        Timber.d("getData: modal value%s", vo.toString());
        setTextViews(vo);

    }

    private void setChartData(int parameterType) {

        // Only the map's keys are charted, as y values; equal values share one key, so each
        // appears once.
        Map<Float, String> map = progressionQueries.getProgressionViewLineData(parameterType, exerciseID, duration, "exercise_id");

        Float[] xValues = map.keySet().toArray(new Float[map.size()]);

        // With no data, the no-data label is shown and the chart is made INVISIBLE, so it keeps
        // its layout space and the previous data is left in place.
        if (map.size() == 0) {
            lineChart.invalidate();
            noData_TextView.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.INVISIBLE);
            return;
        }
        noData_TextView.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);

        ArrayList<Entry> yValues = new ArrayList<Entry>();
        float max = 0;

        // Each key's position becomes its x value. For example, keys 10, 25, 18 give the points
        // (0,10), (1,25) and (2,18), with max 25.
        for (int i = 0; i < xValues.length; i++) {


            float y = xValues[i];
            float x = i;
            yValues.add(new Entry(x,y));


            if (max < y) {
                max = y;
            }
        }

        // Five units of headroom above the peak, so 25 gives an axis maximum of 30; if every value
        // is at or below 0, max stays 0 and the axis tops out at 5.
        max += 5;
        yAxis.setAxisMaximum(max);
        int color = Color.BLUE;
        // A single smoothed line with no point markers, value labels or highlight lines.
        LineDataSet set1 = new LineDataSet(yValues, "paramSet");
        set1.setColor(color);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setLineWidth(1);
        set1.setDrawValues(false);
        set1.setDrawHighlightIndicators(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets


        // Swapping in a new LineData and invalidating redraws the chart with only the current
        // category's line.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    private void setTextViews(Progression vo) {
        period_TextView.setText(vo.getToDate());
        totalSession_TextView.setText(vo.getTotalSessions());
        totalSets_TextView.setText(vo.getTotalSets());
        totalReps_TextView.setText(vo.getTotalReps());
    }




    @Override
    public void onCategorySelectedListener(int position) {
        // The position must fall inside paramsList, since it indexes the list given to the
        // adapter.
        SettingVo setVo = paramsList.get(position);
        // Re-selecting the category already shown does nothing, which avoids a repeat query and
        // redraw.
        if (category != setVo.getTagId()) {
            category = setVo.getTagId();
            graphHeader_TExtView.setText(setVo.getTagName());
            setChartData(category);
        }
    }



}
