/*
 * Plots a session's stored heart-rate samples as three stacked line charts, each showing the same
 * series against a different beats-per-minute band, and prints the average and peak below them.
 * onViewCreated binds the views, loads the label strings, styles the bottom, middle and top
 * charts, and only then loads the comma-separated samples from SummaryTable and builds one
 * LineData per chart. If the average cannot be computed, the graphs are hidden and a no-data panel
 * with a greyed broken-heart icon is shown instead. Segments that touch a zero reading are drawn
 * transparent, so gaps in the data break the line.
 */
package com.dralerio.phone.gym.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class HeartRateResultFragment extends Fragment
{
    private static final String TAG = "HRResultFrag";
    
    
    @BindView(R.id.result_top)
    LineChart topChart;
    
    @BindView(R.id.result_middle)
    LineChart middleChart;
    
    @BindView(R.id.result_bottom)
    LineChart bottomChart;
    
    @BindView(R.id.broken_heart)
    ImageView imgBrokenHr;
    
    @BindView(R.id.no_hr_data)
    LinearLayout llNoHrData;
    
    @BindView(R.id.hrGraph_LL)
    LinearLayout hrGraph_LL;
    
    /**
     * Localized labels loaded in onViewCreated; heartRate also names each data set, so it must be
     * loaded before getLineData runs.
     */
    String heartRate, avg, bpm, peak;
    @BindView(R.id.session_avg_hr_again)
    TextView session_avg_hr_again;
    
    @BindView(R.id.session_peak_hr)
    TextView session_peak_hr;
    
    String resultID;
    /**
     * Room DAO fetched in onCreate, before any view exists.
     */
    EnduranceDao enduranceDao;
    Context context;
    String value_avgHeartRate;
    /**
     * Entries from the most recent getLineData call; each call replaces the list.
     */
    List<Entry> list1;
    /**
     * Sample strings split from the stored comma-separated list, one per x position.
     */
    String[] values;
    
    public HeartRateResultFragment()
    {
    
    }
    
    public static HeartRateResultFragment newInstance(String result_id)
    {
        Bundle args = new Bundle();
        args.putString("result_id", result_id);
        
        HeartRateResultFragment fragment = new HeartRateResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        enduranceDao = RoomDB.getRoomDB(getContext()).enduranceDao();
        resultID = getArguments().getString("result_id");
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable
            final ViewGroup container, @Nullable
                                     final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_heart_rate_result, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable
            final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // requireActivity throws IllegalStateException when the fragment is not attached; context
        // feeds the colour lookups in getLineColors and the SummaryTable query.
        context = requireActivity();
        Resources resources = getResources();
        heartRate = resources.getString(R.string.heartRate);
        avg = resources.getString(R.string.avg);
        bpm = resources.getString(R.string.bpm);
        peak = resources.getString(R.string.peak);
        
        // Styling runs before data is set, so each chart already has its axis range when
        // setGraphsWithData fills it.
        setGraphBottom(bottomChart);
        setGraphMiddle(middleChart);
        setGraphTop(topChart);
        setGraphsWithData();
    }
    
    private void setGraphsWithData()
    {
        // Samples come back as one comma-separated string, for example "72,75,0,80".
        final String hrValues = new SummaryTable(context).getHrValues(resultID);
        if(hrValues.equals("0,0")) {
            enduranceDao.getEnduranceSessionByResultIDLive(resultID).observe(getViewLifecycleOwner(), enduranceSession ->
            {
            });
        }
        else{
        // An empty string leaves the charts and labels as the layout defines them.
        if (TextUtils.isEmpty(hrValues)){
            return;
        }
        values = hrValues.split(",");
        // CalculationsClass parses the same string again for the average; a result of "-" is
        // treated as no usable data.
        value_avgHeartRate = String.valueOf(new CalculationsClass().getAverageHR(hrValues));
        Timber.d("Values : %s\nvalue_avgHeartRate: %s",Arrays.toString(values),value_avgHeartRate);
        if (value_avgHeartRate.equals("-")||values.length <= 0){
            // The no-data state hides the graph container, shows the panel and tints the
            // broken-heart icon grey.
            hrGraph_LL.setVisibility(View.GONE);
            llNoHrData.setVisibility(View.VISIBLE);
            imgBrokenHr.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
        else
        {
            // for bottom chart
            bottomChart.setData(getLineData(values, 1));
            ((LineData) bottomChart.getData()).notifyDataChanged();
            // notifyDataChanged on the LineData recomputes its minimum and maximum, and
            // notifyDataSetChanged on the chart then recomputes axes and offsets from them.
            bottomChart.notifyDataSetChanged();
            
            //for middle chart
            middleChart.setData(getLineData(values, 2));
            ((LineData) middleChart.getData()).notifyDataChanged();
            // The middle chart gets the same entries as the bottom one; only index 2, which
            // selects yellow, differs, and its 80 to 120 band shows another part of the line.
            middleChart.notifyDataSetChanged();
            
            
            // for top chart
            topChart.setData(getLineData(values, 3));
            ((LineData) topChart.getData()).notifyDataChanged();
            // Index 3 selects red for the top band.
            topChart.notifyDataSetChanged();
            
            // for setting avg, peak
            
            session_avg_hr_again.setText(avg + ": " + value_avgHeartRate + " " + bpm);
            // The peak is cut to an int; a peak of 0 counts as no real reading and is shown as "-"
            // between the peak and bpm labels.
            String valueToCheck = String.valueOf((int) new CalculationsClass().getMaxValue(hrValues));
            if (valueToCheck.equals("0"))valueToCheck = "-";
            session_peak_hr.setText(peak + ": " + valueToCheck + " " + bpm);
            // Only the no-data panel is changed here; hrGraph_LL keeps the visibility set in the
            // layout.
            llNoHrData.setVisibility(View.GONE);

        }
        }
    }
    
    /**
     * Shared styling for all three charts. Later calls override earlier ones: scaling is first
     * switched off, then switched on with Y scaling off, so the end result is horizontal zoom
     * only, without pinch or double-tap zoom. Viewport offsets of zero let the plot fill the whole
     * view with no padding for axis labels. animateX(1000) starts a one-second horizontal reveal.
     */
    public void graphCommon(LineChart lineChart)
    {
        // White for all axis text.
        int txtClrSecondaryStr = Color.parseColor("#ffffff");
        lineChart.setTouchEnabled(true);
        lineChart.setDrawBorders(false);
        lineChart.setScaleEnabled(false);
        
        lineChart.getXAxis().setTextColor(txtClrSecondaryStr);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setTextColor(txtClrSecondaryStr);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisLeft().setTextSize(10f);
        lineChart.getXAxis().setAxisMinValue(0f);
        lineChart.getAxisLeft().setGranularity(5f);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setBorderWidth(0f);
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.getLegend().setEnabled(false);   // Hide the legend
        
        lineChart.animateX(1000);
        lineChart.invalidate();
        
        lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getDescription().setEnabled(false);
    }
    
    /**
     * Builds one colour per line segment, so the list has hr_list.size() - 1 entries, and entry
     * i-1 colours the segment from point i-1 to point i. Index 1, 2 and 3 select green, yellow and
     * red; any other index keeps the green default.
     */
    private ArrayList<Integer> getLineColors(List<Entry> hr_list, int index)
    {
        ArrayList<Integer> list;
        list = new ArrayList<>();
        int colorToSet = ContextCompat.getColor(context, R.color.colorGraphGreen),
        transparent = ContextCompat.getColor(context, android.R.color.transparent);
        switch (index)
        {
            case 1:
                colorToSet = ContextCompat.getColor(context, R.color.colorGraphGreen);
                break;
            case 2:
                colorToSet = ContextCompat.getColor(context, R.color.colorGraphYellow);
                break;
            case 3:
                colorToSet = ContextCompat.getColor(context, R.color.red);
                break;
        }
        // segments that start or end at a zero reading are hidden
        for (int i = 1; i < hr_list.size(); i++)
        {
            float current = hr_list.get(i).getY();
            float previous = hr_list.get(i - 1).getY();
    
            if (previous > 0 && current == 0)
                list.add(transparent);
            else if (current > 0 && previous == 0)
                list.add(transparent);
            else
                list.add(colorToSet);
        }
        
        
        return list;
    }

    /**
     * Turns the split samples into entries whose x is the sample index and whose y is the parsed
     * value, so x counts samples, not a time value; chart only selects the line colour.
     */
    public LineData getLineData(String[] values, int chart)
    {
        list1 = new ArrayList<>();
        
        for (int i = 0; i < values.length; i++)
        {
            // Float.parseFloat throws NumberFormatException on any non-numeric piece, such as a
            // blank between two commas.
            list1.add(new Entry(i, Float.parseFloat(values[i])));
            
        }
        
        
        // heartRate, set in onViewCreated, labels the data set, but the legend that would show it
        // is turned off in graphCommon.
        LineDataSet lineDataSet1 = new LineDataSet(list1, heartRate.trim());   // add entries to dataset
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        
        // Points and highlight lines are switched off, which leaves only the coloured line.
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setColors(getLineColors(list1, chart));
        lineDataSet1.setLineWidth(1f);
        lineDataSet1.setDrawHighlightIndicators(false);
        lineDataSet1.setDrawHorizontalHighlightIndicator(false);
        lineDataSet1.setDrawVerticalHighlightIndicator(false);
        
        List<ILineDataSet> mdataSet1 = new ArrayList<>();
        mdataSet1.add(lineDataSet1);
        LineData hr_data = new LineData(mdataSet1);
        // Transparent value text hides the number at each point.
        hr_data.setValueTextColor(Color.parseColor("#00000000"));
        return hr_data;
        
    }
    
    
    /**
     * Bottom band from 40 to 80 bpm, with three forced labels at 40, 60 and 80. It is the only
     * chart that draws x labels, 13 of them forced evenly across the axis.
     */
    private void setGraphBottom(LineChart lineChart)
    {
        
        graphCommon(lineChart);
        
        lineChart.getAxisLeft().setAxisMinValue(40);
        lineChart.getAxisLeft().setAxisMaxValue(80);
        lineChart.getAxisLeft().setLabelCount(3, true);
        lineChart.getAxisLeft().setGranularity(3f);
        
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawLabels(true);
        lineChart.getXAxis().setLabelCount(13, true);
        lineChart.getXAxis().setGranularity(13f);
    }
    
    private void setGraphMiddle(LineChart lineChart)
    {
        graphCommon(lineChart);
        
        lineChart.getXAxis().setEnabled(true);
        // Middle band from 80 to 120 bpm, labelled at 80, 100 and 120; its x labels are off, so
        // only the bottom chart shows them.
        lineChart.getAxisLeft().setAxisMinValue(80);
        lineChart.getAxisLeft().setAxisMaxValue(120);
        lineChart.getAxisLeft().setLabelCount(3, true);
        lineChart.getAxisLeft().setGranularity(3f);
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawLabels(false);
    }
    
    private void setGraphTop(LineChart lineChart)
    {
        graphCommon(lineChart);
        
        lineChart.getXAxis().setEnabled(true);
        // Top band from 120 to 200 bpm, labelled at 120, 160 and 200; with the other two charts it
        // covers 40 to 200, and adjacent bands meet only at their shared edges.
        lineChart.getAxisLeft().setAxisMinValue(120);
        lineChart.getAxisLeft().setAxisMaxValue(200);
        lineChart.getAxisLeft().setLabelCount(3, true);
        lineChart.getAxisLeft().setGranularity(3f);
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawLabels(false);
    
    }
    
    
}
