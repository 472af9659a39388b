/*
 * Styles a line chart for one sleep period and fills it with stage data. The constructor
 * configures the axes and adds three dashed reference lines at y 1, 2 and 3, labelled awake, light
 * sleep and deep sleep. setSleepData expands each sleep segment into one point per minute at its
 * stage level and builds a single filled data set. It then attaches an axis formatter that turns
 * minute offsets back into clock times, counting from the first segment's start date. Data is
 * built only when the chart has none yet.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SleepGraphInflater {
    private static final String TAG = "oxs_SleepGraphInf";
    private LineChart lineChart;
    private Drawable gradientDrawable;
    private int lineColor = Color.BLACK;
    /**
     * Colour of the dashed stage lines; it is set in the constructor before initLineChart builds
     * them, so that order must be kept.
     */
    private int lineLimitColor;

    public SleepGraphInflater(ApplicationClass applicationClass, long sleepDetailEnd, LineChart lineChart) {
        this.lineChart = lineChart;
        // Fill drawn under the line by setSleepData.
        gradientDrawable = ContextCompat.getDrawable(applicationClass, R.drawable.fading_sleep);
        lineLimitColor = Color.GRAY;
        initLineChart();

    }

    private void initLineChart() {

        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // With vertical scaling off and the y range fixed, the stage levels stay aligned with
        // their labelled reference lines.
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);


        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setInverted(false);
        leftAxis.setAxisMinimum(0f);
        // A range of 0 to 3.3 leaves room above the top stage line at 3.
        leftAxis.setAxisMaximum(3.3f);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawGridLines(false);
        // The limit line labels stand in for numeric axis labels.
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.addLimitLine(getLineLimit(1f, "Awake"));
        leftAxis.addLimitLine(getLineLimit(2f, "Light Sleep"));
        leftAxis.addLimitLine(getLineLimit(3f, "Deep Sleep"));
        leftAxis.setInverted(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);


    }


    private LimitLine getLineLimit(float yValue, String label) {
        LimitLine line1 = new LimitLine(yValue, label);
        line1.setLineWidth(1f);
        // Dashes 10 long with gaps of 20 and no phase shift.
        line1.enableDashedLine(10f, 20f, 0f);
        line1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        line1.setLineColor(lineLimitColor);
        line1.setTextColor(Color.DKGRAY);
        line1.setTextSize(10f);
        return line1;
    }


    public void setSleepData(List<SleepDetailEntity> sleepDetailEntities) {
        // An empty list logs and leaves the chart unchanged, so the first and last lookups below
        // always find an element.
        if (sleepDetailEntities.size() < 1) {
            Log.e(TAG, "setSleepData: BLANK SLEEP");
            return;
        }
        // Clock time of the first segment, later the reference for axis labels; the list is read
        // as ordered from first to last segment.
        long mFirstSleepStart = sleepDetailEntities.get(0).getStartDate();

        long lastSleepEnd = sleepDetailEntities.get(sleepDetailEntities.size() - 1).getEnd();

        XAxis xAxis = lineChart.getXAxis();
        // The x range runs from 0 to the last segment's end offset in minutes.
        xAxis.setAxisMaximum(lastSleepEnd);


        // When the chart already holds data nothing is rebuilt, and only the axis maximum set
        // above changes.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {

            Log.d("sss_", "setSleepData: ");

        } else {
            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < sleepDetailEntities.size(); i++) {


                SleepDetailEntity data = sleepDetailEntities.get(i);
                int sleepLevel = data.getType();
                int startAt = data.getStart();
                int endAt = data.getEnd();


                // one entry per minute of the sleep segment
                for (int j = startAt; j < endAt; j++) {
                    // Each segment adds end minus start points, e.g. start 30, end 33 and type 2
                    // add points at x 30, 31 and 32 with y 2; the end minute itself is left to the
                    // next segment.
                    values.add(new Entry(j, sleepLevel));
                }
            }


            LineDataSet set1;

            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            set1.setDrawValues(false);


            set1.setDrawCircles(false);
            set1.setColor(lineColor);
            // Horizontal bezier smooths the steps between stage levels.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFillDrawable(gradientDrawable);
            set1.setDrawFilled(true);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setLineWidth(1f);
            // Taps on the line produce no highlight.
            set1.setHighlightEnabled(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);


            LineData data = new LineData(dataSets);

            lineChart.setData(data);


            lineChart.invalidate();

            // Uses the first segment's start date as time zero, matching the minute offsets used
            // as x values.
            SleepXAxisFormatter formatter = new SleepXAxisFormatter(mFirstSleepStart);

            xAxis = lineChart.getXAxis();
            // Forces exactly four evenly spaced labels, including both ends of the axis.
            xAxis.setLabelCount(4, true);
            xAxis.setValueFormatter(formatter);
        }
    }

}
