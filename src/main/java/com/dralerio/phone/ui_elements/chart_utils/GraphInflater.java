package com.dralerio.phone.ui_elements.chart_utils;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Configures a bar chart for hourly steps or sleep stages and fills it from entities.
 */
public class GraphInflater implements OnChartValueSelectedListener {
    private static final String TAG = "oxs_SleepGraph";

    int colorDeep, colorLight, colorAwake, colorDefault;
    long date;

    BarChart chart;

    @SuppressLint("ResourceAsColor")
    public GraphInflater(ApplicationClass context, long date, BarChart barChart) {
        colorDeep = ContextCompat.getColor(context, R.color.black);
        colorLight = ContextCompat.getColor(context, R.color.colorAccent);
        colorAwake = ContextCompat.getColor(context, R.color.red);
        colorDefault = ContextCompat.getColor(context, R.color.orange);

        this.date = date;

        chart = barChart;

        initStepsBarChart();

    }

    private void initStepsBarChart() {

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);

        // Graph Legend Setup
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setScaleYEnabled(false);

        chart.setScaleXEnabled(true);

        chart.setFitBars(true);

        chart.setOnChartValueSelectedListener(this);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setSpaceMin(0f);
        xAxis.setSpaceMax(0f);
        xAxis.setAxisMinimum(0f);
        // The range 0 to 25 holds zero-height bars at 0 and 25 around the hourly data, keeping the
        // axis fixed for any list.
        xAxis.setAxisMaximum(25f);
        xAxis.setLabelCount(6, true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * An empty list leaves the chart without data.
     */
    public void inflateStepsView(List<LifeLogDailyActivityEntity> lifeLogDailyActivityEntities) {


        // Skip days without a full set of hourly steps
        if (lifeLogDailyActivityEntities.isEmpty() || lifeLogDailyActivityEntities.get(0).getStepsList() == null) return;
        // The first day needs at least 24 hourly counts; later days are not checked and may have
        // fewer, and a later day with a null list is skipped.
        if (lifeLogDailyActivityEntities.get(0).getStepsList().size() < 24) return;


        Timber.d("stepsList : %s", lifeLogDailyActivityEntities.toString());

        long referencePoint = lifeLogDailyActivityEntities.get(0).getTimeStamp();

        Timber.d("referencePoint : " + referencePoint);

        ArrayList<BarEntry> values = new ArrayList<>();

        values.add(new BarEntry(0, 0));
        for (int i = 0; i < lifeLogDailyActivityEntities.size(); i++) {
            if (lifeLogDailyActivityEntities.get(i).getStepsList() == null) continue;
            for (int j = 0; j < lifeLogDailyActivityEntities.get(i).getStepsList().size(); j++) {
                int val = lifeLogDailyActivityEntities.get(i).getStepsList().get(j);
                // X is the hour index j plus one only, so several days would overlap on the same x
                // positions.
                values.add(new BarEntry(j + 1, val));
            }
        }
        values.add(new BarEntry(25, 0));

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            Timber.d("ChartData Inside IF: %s ", chart.getData().toString());
            Timber.d("Values : %s", values.toString());

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);

            // The existing data set gets one more color added on each refresh.
            set1.addColor(colorDefault);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate(); // refresh
        } else {
            BarDataSet set1 = new BarDataSet(values, "");

            set1.addColor(colorDefault);

            set1.setColors(colorDefault, colorDefault, colorDefault);

            set1.setDrawIcons(false);

            set1.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            data.setBarWidth(.9f);

            chart.setData(data);

            chart.invalidate(); // refresh

            // The hour formatter is only set when the chart gets its first data, so later calls
            // keep the first reference timestamp. Hour j sits at x j + 1, so the reference is
            // one hour earlier and x 1 reads as the day's first hour.
            HourAxisValueFormatter xAxisFormatter = new HourAxisValueFormatter(referencePoint - 3600 * 1000L);

            XAxis xAxis = chart.getXAxis();
            xAxis.setValueFormatter(xAxisFormatter);
        }
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

        Log.d(TAG, "onValueSelected: " + e.toString());
    }

    @SuppressLint("WrongConstant")
    public void inflateSleepView(List<SleepDetailEntity> sleepDetailEntities) {

        ArrayList<BarEntry> values = new ArrayList<>();

        // Starts at index 0, so every sleep entry is drawn, and x matches the list
        // index.
        for (int i = 0; i < sleepDetailEntities.size(); i++) {
            int val = sleepDetailEntities.get(i).getType();
            values.add(new BarEntry(i, val));
        }

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            data.setBarWidth(.9f);

            chart.setData(data);
        }

        chart.invalidate(); // refresh
    }

    @Override
    public void onNothingSelected() {

    }


}
