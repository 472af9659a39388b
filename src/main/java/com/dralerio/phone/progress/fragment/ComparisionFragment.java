/*
 * Shows a side-by-side comparison of two muscles over a chosen period: session, set and rep totals
 * for each, plus one line chart with a blue series for the first muscle and a red one for the
 * second. Selections arrive in the argument bundle from newInstance, where muscles are stored
 * 1-based so that 0 means none chosen, and a period of -1 means none. onViewCreated must configure
 * the chart before setSpinners, because setSpinners can reach setChartData, which writes the axis
 * limits. Picking a parameter in the horizontal list changes category, which is passed to
 * ProgressionQueries, and both series are redrawn.
 */
package com.dralerio.phone.progress.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ComparisionFragment extends Fragment implements RecyclerViewParameterAdapter.OnCategorySelectedListener {

    private static final String TAG = "oxs_ComparisionFrag";

    @BindView(R.id.rc_parameter)
    RecyclerView rcParameter;
    @BindView(R.id.muscle1_Spinner)
    Spinner muscleSpinner1;
    @BindView(R.id.muscle2_Spinner)
    Spinner muscleSpinner2;
    @BindView(R.id.period_Spinner)
    Spinner period_Spinner;
    @BindView(R.id.tv_session_date)
    TextView period_TextView;
    @BindView(R.id.tv_muscle_one)
    TextView tv_muscle_one;
    @BindView(R.id.tv_muscle_two)
    TextView tv_muscle_two;
    @BindView(R.id.m1Sessions_TextView)
    TextView m1Sessions_TextView;
    @BindView(R.id.m2Sessions_TextView)
    TextView m2Sessions_TextView;
    @BindView(R.id.m1Sets_TextView)
    TextView m1Sets_TextView;
    @BindView(R.id.m2Sets_TextView)
    TextView m2Sets_TextView;
    @BindView(R.id.m1Reps_TextView)
    TextView m1Reps_TextView;
    @BindView(R.id.m2Reps_TextView)
    TextView m2Reps_TextView;
    @BindView(R.id.tv_max_lifted_weight)
    TextView graphHeader_TExtView;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.noData_TextView)
    TextView noData_TextView;


    /**
     * Set to the hosting activity in onCreateView and cast to FragmentActivity for
     * ProgressionQueries, so the host must be a FragmentActivity or the cast throws.
     */
    private Context context;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private ProgressionQueries progressionQueries;
    private List<SettingVo> paramsList = Utils.getParameterList();
    /**
     * Series currently on the chart; it is cleared at the start of each full redraw and appended
     * to per muscle, so the LABEL_ONE series comes before LABEL_TWO.
     */
    private ArrayList<ILineDataSet> dataSets;
    private String[] muscleArray1;
    private String[] muscleArray2;

    /**
     * Passed as the first argument of the line-data query; it is reset to 3 each time the view is
     * created and changes only when a parameter with a different tag id is picked.
     */
    private int category = 3;
    /**
     * 1-based muscle indexes: 0 blocks the stats and chart, and the index minus one selects the
     * name from the spinner array.
     */
    private int muscleSelected1 = 0;
    private int muscleSelected2 = 0;
    /**
     * -1 means no period; any other value is passed unchanged to both queries.
     */
    private int periodSelected = -1;
    /**
     * Largest rounded y-value and longest series length across both series of the current redraw;
     * both grow as each series is added so the axes fit both lines.
     */
    private float peakValue = 0;
    private float dataSize = 0;


    public static final String LABEL_ONE = "one";
    public static final String LABEL_TWO = "two";

    /**
     * Adds 1 to each muscle index, so a first-item choice of 0 is stored as 1 and stays distinct
     * from the unset value 0; the period is stored as given.
     */
    public static ComparisionFragment newInstance(int label1, int label2, int label3) {
        Bundle bundle = new Bundle();
        bundle.putInt("muscle1", label1 + 1);
        bundle.putInt("muscle2", label2 + 1);
        bundle.putInt("period", label3);
        ComparisionFragment compFrag = new ComparisionFragment();
        compFrag.setArguments(bundle);
        return compFrag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults 0, 0 and -1 stay, so setSpinners loads no stats or chart
        // data.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        muscleSelected1 = bundle.getInt("muscle1");
        muscleSelected2 = bundle.getInt("muscle2");
        periodSelected = bundle.getInt("period");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comparision, container, false);
        context = getActivity();
        progressionQueries = new ProgressionQueries((FragmentActivity) context);
        // Must exist before onViewCreated, since setSpinners may already redraw the chart.
        dataSets = new ArrayList<>();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A recreated view therefore starts from category 3 rather than the parameter last picked.
        category = 3;
        // The axes fetched here are read by setChartData, which setSpinners may reach through
        // setMuscle1Data, so this call has to come first.
        setUpLineChart();
        setBottomParameterList();
        setSpinners();
    }

    private void setSpinners() {
        final Resources res = getResources();

        // Both muscle spinners use the same array resource; setMuscle1Data and setMuscle2Data
        // index into these arrays with the selection minus one.
        muscleArray1 = res.getStringArray(R.array.muscles_array2);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, R.layout.spinner_text_dialog,
                muscleArray1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        muscleSpinner1.setAdapter(adapter1);

        muscleArray2 = res.getStringArray(R.array.muscles_array2);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, R.layout.spinner_text_dialog,
                muscleArray2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        muscleSpinner2.setAdapter(adapter2);

        String[] periodArray = res.getStringArray(R.array.analytics_time_period);
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_dialog,
                periodArray);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        period_Spinner.setAdapter(periodAdapter);

        // Each of the two calls ends in a full chart redraw; the second clears the first's series,
        // so the chart holds one copy of each line.
        if (((muscleSelected1 != 0) && (muscleSelected2 != 0)) && (periodSelected != -1)) {
            setMuscle1Data();
            setMuscle2Data();
        }
    }

    private void setUpLineChart() {
        Description description = new Description();
        description.setText("");

        xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.GRAY);
        // X entries start at 1, so a minimum of 0.5 leaves half a step before the first point.
        xAxis.setAxisMinimum(0.5f);

        leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.GRAY);
        // Y starts at 0; the top is set per redraw to peakValue + 2.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularityEnabled(true);

        rightAxis = lineChart.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);;

        // An empty data object keeps the chart valid until the first series is added.
        LineData lineData = new LineData();
        lineData.setValueTextColor(Color.BLACK);

        lineChart.setData(lineData);
        lineChart.setDescription(description);
        lineChart.setDrawBorders(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // Zoom works horizontally only, and setMaximumScaleX caps it at four times.
        lineChart.setScaleYEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setViewPortOffsets(1, 0, 0, 5);
        lineChart.getViewPortHandler().setMaximumScaleX(4f);
    }

    private void setBottomParameterList() {
        rcParameter.setHorizontalScrollBarEnabled(true);
        rcParameter.setScrollbarFadingEnabled(true);
        // 60 * 1000 ms keeps the scrollbar visible for 60 seconds before it fades.
        rcParameter.setScrollBarFadeDuration(60 * 1000);
        rcParameter.setScrollBarSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcParameter.setLayoutManager(layoutManager);
        // The fragment is passed as the listener, so taps come back through
        // onCategorySelectedListener.
        rcParameter.setAdapter(new RecyclerViewParameterAdapter(this, context, paramsList));

    }

    private void setChartData() {
        // Clearing dataSets and resetting peakValue and dataSize stops values from an earlier
        // muscle, period or category from stretching the axes.
        if (((muscleSelected1 != 0) && (muscleSelected2 != 0)) && (periodSelected != -1)) {
            dataSets.clear();
            peakValue = 0;
            dataSize = 0;

            Map<Float, String> data1 = progressionQueries.getProgressionViewLineData(category,
                    muscleSelected1, periodSelected, "muscle_id");
            setChartData(LABEL_ONE, data1);

            Map<Float, String> data2 = progressionQueries.getProgressionViewLineData(category,
                    muscleSelected2, periodSelected, "muscle_id");
            setChartData(LABEL_TWO, data2);

            // The no-data label shows only when both series are empty; INVISIBLE keeps the chart's
            // layout space.
            if (data1.entrySet().isEmpty() && data2.entrySet().isEmpty()) {
                noData_TextView.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.INVISIBLE);
            } else {
                noData_TextView.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setMuscle1Data() {
        if ((muscleSelected1 != 0) && (periodSelected != -1)) {
            // Example: newInstance(0, 2, p) stores muscle1 = 1, so this reads muscleArray1[0], the
            // first name.
            tv_muscle_one.setText(muscleArray1[muscleSelected1 - 1]);

            Progression data = getCumulativeData(muscleSelected1);
            Timber.d("setMuscle1Data: %s", data.toString());
            m1Sessions_TextView.setText(data.getTotalSessions());
            m1Sets_TextView.setText(data.getTotalSets());
            m1Reps_TextView.setText(data.getTotalReps());

            // Both muscle setters write the same date view, so the one called last, setMuscle2Data
            // in setSpinners, wins.
            period_TextView.setText(data.getToDate());

            // Redraws both series, not just this muscle's.
            setChartData();

        }
    }

    private void setMuscle2Data() {
        if ((muscleSelected2 != 0) && (periodSelected != -1)) {
            tv_muscle_two.setText(muscleArray2[muscleSelected2 - 1]);

            Progression data = getCumulativeData(muscleSelected2);
            m2Sessions_TextView.setText(data.getTotalSessions());
            m2Sets_TextView.setText(data.getTotalSets());
            m2Reps_TextView.setText(data.getTotalReps());

            period_TextView.setText(data.getToDate());

            setChartData();

        }
    }

    private Progression getCumulativeData(int label) {
        // Totals come from the query filtered on the muscle_id column with the chosen period;
        // category plays no part, so switching parameter leaves these counts unchanged.
        return progressionQueries.getProgressionViewParameters("muscle_id", label, periodSelected);
    }


    private void setChartData(String muscleLabel, Map<Float, String> data) {


        // The map's keys, not its values, become the plotted y-values; each key's position in the
        // map's iteration order gives its x.
        Float[] dataDate = data.keySet().toArray(new Float[data.size()]);

        // An empty series adds no dataset and leaves the chart as it is, so the other muscle's
        // line still shows.
        if (data.size() == 0) {
            lineChart.invalidate();
            return;
        }

        // dataSize keeps the longer series length, so with 4 and 6 points the x range becomes 0.5
        // to 6.5.
        if (data.size() > dataSize) {
            dataSize = data.size();
        }

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < dataDate.length; i++) {
            // Math.round gives the nearest whole number, e.g. 12.6 plots as 13 and 12.4 as 12; x
            // runs 1..n.
            float f = Math.round(dataDate[i]);
            values.add(new Entry(i + 1, f));

            if (peakValue < f) {
                peakValue = f;
            }
        }

        xAxis.setAxisMaximum(dataSize + 0.5f);
        // Two units of headroom: a peak of 40 across both series gives a Y maximum of 42.
        leftAxis.setAxisMaximum(peakValue + 2);

        LineDataSet d = new LineDataSet(values, muscleLabel);
        // Any label other than LABEL_ONE draws red.
        if (muscleLabel.equals(LABEL_ONE)) {
            d.setColor(Color.BLUE);
        } else {
            d.setColor(Color.RED);
        }
        d.setDrawCircles(false);
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setLineWidth(1);
        d.setDrawValues(false);
        d.setDrawHighlightIndicators(false);

        dataSets.add(d);

        // New LineData over all series so far: after the first muscle it holds one series, after
        // the second both.
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();

    }

    @Override
    public void onCategorySelectedListener(int position) {
        SettingVo settingVo = paramsList.get(position);
        // Re-selecting the current tag does nothing; only a new tag id updates the header and
        // re-queries both series.
        if (category != settingVo.getTagId()) {
            category = settingVo.getTagId();
            graphHeader_TExtView.setText(settingVo.getTagName());
            setChartData();
        }
    }
}
