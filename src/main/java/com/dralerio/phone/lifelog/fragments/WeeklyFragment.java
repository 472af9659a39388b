/*
 * Shows one week of life-log data as a bar chart, with a goal line, the week's total and average,
 * and a week label. valueFilter picks the metric: 1 steps, 2 distance, 3 calories, 5 sleep. The
 * caller first sets the week bounds and filter through newInstance, and onCreateView binds the
 * views. onResume then does the work: it styles the chart, keeps only the records inside the week,
 * builds an eight-slot value array (slot 0 empty, slots 1 to 7 the days), writes the totals,
 * builds stacked bars and attaches a marker. State passes between steps through fields: getXValues
 * sets strFilter, which setTotalWeek reads, and getBarData sets visible1, which the axis
 * formatters read.
 */
package com.dralerio.phone.lifelog.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.ui_elements.chart_utils.LifeLogWeeklyMarker;
import com.dralerio.phone.ui_elements.chart_utils.WeeklyXvalueFormatter;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the chart's selection listener in setBarChart, so taps on bars arrive in
 * onValueSelected.
 */
public class WeeklyFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Per-user preferences; the int "length" picks kilometres when 0 and miles otherwise.
     */
    SharedPreferences spfUser;

    public WeeklyFragment() {
        // Required empty public constructor
    }

    View view;
    int position;
    /**
     * Week bounds in epoch milliseconds, start inclusive and end exclusive, as used by
     * getExtractedList.
     */
    long strtweekLong, endweekLong;
    int valueFilter;
    BarChart barChart;
    YAxis leftAxis;
    private static final String TAG = WeeklyFragment.class.getSimpleName();
    /**
     * Formats the header range, e.g. " Jan 1 " for the week's first day.
     */
    SimpleDateFormat markerDateFormat = new SimpleDateFormat(" MMM d ");
    List<LifeLogTrack> trackEntityList;
    TextView tvWeek, tvWeekTotal, tvStrWeek, tvWeekAvg, tvWeekAvgValue;
    /**
     * Day key in dd/MM/yyyy; getXValues matches record dates against it as strings.
     */
    public static SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Eight values from getXValues: index 0 is always 0, and indexes 1 to 7 hold the week's days
     * in order.
     */
    float[] fltData;
    WeeklyXvalueFormatter weekxValueFormatter;
    /**
     * Per-slot day labels ("" for slot 0, "Today" or an ordinal date), handed to the markers.
     */
    String[] dateStrArray;
    /**
     * Set in getBarData from the axis maximum and read later by the axis formatters when labels
     * are drawn.
     */
    int visible1;
    List<LifeLogTrack> extractedList;
    SimpleDateFormat strWeekDateFormat = new SimpleDateFormat();
    String strCurrentWeek = "";
    int target;
    /**
     * Unit suffix appended to totals and averages; set in getXValues only when a record matches a
     * day, and set to "Hrs" in setTotalWeek for sleep.
     */
    String strFilter;
XAxis xAxis;
    /**
     * Despite its name, this is an instance setter, not a factory. It must run before onResume,
     * because onResume draws nothing while trackEntityList is still null. It takes the list
     * currently held by WeeklyAdapter.
     */
    public void newInstance(int position, long strtweekLong, long endweekLong, int valueFilter) {
        this.position = position;
        this.strtweekLong = strtweekLong;
        this.endweekLong = endweekLong;
        this.valueFilter = valueFilter;
        trackEntityList = WeeklyAdapter.getLifeTrackList();
        Log.e(TAG, "valueFilter " + valueFilter);
    }

    /**
     * Rebuilds extractedList from the full track list, keeping records whose long date falls in
     * [strtweekLong, endweekLong). A record stamped exactly at endweekLong belongs to the next
     * week.
     */
    private void getExtractedList() {
        extractedList = new ArrayList<>();

        for (int i = 0; i < trackEntityList.size(); i++) {
            if (trackEntityList.get(i).getLongDate() >= strtweekLong && trackEntityList.get(i).getLongDate() < endweekLong) {
                extractedList.add(trackEntityList.get(i));
            }
        }
        Log.e(TAG, "extractedList.size() " + extractedList.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.view_lifelog_pager_detail, container, false);

        barChart = view.findViewById(R.id.mpBarChartCalories);
        tvWeek = view.findViewById(R.id.tv_week_str);
        tvWeekTotal = view.findViewById(R.id.tv_total_week);
        tvStrWeek = view.findViewById(R.id.tv_week_str1);
        tvWeekAvg = view.findViewById(R.id.tv_week_avg);
        tvWeekAvgValue = view.findViewById(R.id.tv_avg_week_value);
        // Read later by setTotalWeek, setLimit and getXValues to pick kilometres or miles.
        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        return view;
    }

    /**
     * Styling only: zoom, scaling and drag-highlighting are off, the right axis and legend are
     * hidden, and both visible axes start at 0.
     */
    private void setBarChart(BarChart barChart) {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setOnChartValueSelectedListener(this);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setMaxVisibleValueCount(6);

        xAxis = barChart.getXAxis();
        // The x range starts at 0 so that the empty slot 0 keeps day 1 off the left edge.
        xAxis.setAxisMinValue(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        xAxis.setTextSize(8f);

        leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setEnabled(true);
        leftAxis.setTextSize(8f);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        barChart.setGridBackgroundColor(Color.TRANSPARENT);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.getAxisLeft().setDrawAxisLine(true);
        barChart.getAxisLeft().setDrawLimitLinesBehindData(false);

        barChart.getXAxis().setDrawLabels(true);
        barChart.getXAxis().setDrawAxisLine(true);
        barChart.getXAxis().setDrawLimitLinesBehindData(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setFitBars(true);


        barChart.getLegend().setEnabled(false);

    }

    /**
     * Runs on every resume, so the chart, its data and the labels are rebuilt each time the page
     * is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBarChart(barChart);
        if (trackEntityList != null) {

            Date d1 = new Date(strtweekLong);

            Calendar c = Calendar.getInstance();
            c.setTime(d1);

            String strttime = markerDateFormat.format(d1);
            strCurrentWeek = strttime;
            // Advances six days from the week start to get the header's end date, e.g. " Mar 4 "
            // becomes " Mar 10 ".
            for (int i = 0; i < 6; i++) {
                int date = 1;
                Log.e(TAG, "DAYS from Monday " + strttime + " long " + d1.getTime());
                c.add(Calendar.DATE, date);
                strttime = markerDateFormat.format(c.getTime());
            }

            strCurrentWeek = strCurrentWeek + " - " + strttime;
            tvWeek.setText(strCurrentWeek);

            // Must come before the size check, because extractedList is replaced on each call.
            getExtractedList();

            if (extractedList.size() > 0) {

                if (extractedList != null) {

                    // getXValues must run before setTotalWeek, since it sets the strFilter suffix
                    // that setTotalWeek appends.
                    fltData = getXValues(extractedList);
                    setTotalWeek(fltData);
                    barChart.setData(getBarData(fltData, xAxis, leftAxis));

                    // Initial marker; onValueSelected swaps it per tapped bar.
                    barChart.setMarker(new LifeLogWeeklyMarker(getActivity(),
                            weekxValueFormatter, fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view));

                    barChart.getLegend().setEnabled(false);

                    barChart.getDescription().setEnabled(false);

                }

            }
        }
    }

    /**
     * Sums all eight slots (slot 0 adds nothing). The average divides by the number of records in
     * the week, not by seven, so a week with 3 logged days and a total of 9000 steps shows an
     * average of 3000. It then replaces the header with "this week" or "last week" when either
     * applies.
     */
    private void setTotalWeek(float[] array) {
        float fltTotal = 0;
        for (int j = 0; j < array.length; j++)
            fltTotal = fltTotal + array[j];

        // Distance totals are divided by 1000 for kilometres, or also multiplied by 0.621371 for
        // miles. For example, 12500 gives 12.5 km or about 7.77 miles.
        if (valueFilter == 2) {
            if (spfUser.getInt("length", 0) == 0) {
                tvWeekTotal.setText(PhoneHomeActivity.df.format(fltTotal / 1000) + strFilter);
                tvWeekAvgValue.setText(PhoneHomeActivity.df.format(fltTotal / 1000 / extractedList.size()) + strFilter);
            } else {
                tvWeekTotal.setText(PhoneHomeActivity.df.format(fltTotal / 1000 * 0.621371f) + strFilter);
                tvWeekAvgValue.setText(PhoneHomeActivity.df.format(fltTotal / 1000 * 0.621371f / extractedList.size()) + strFilter);
            }
        } else if (valueFilter == 5) {
            // Sleep values are summed as minutes and truncated to an int, so the average uses
            // integer division, e.g. 1263 / 3 gives 421 minutes.
            int time = (int) fltTotal;
            strFilter = "Hrs";
            tvWeekTotal.setText(TimeToString.minutesToTime(time) + " " + strFilter);
            time = time / extractedList.size();
            tvWeekAvgValue.setText(TimeToString.minutesToTime(time) + " " + strFilter);
        } else {
            // Steps and calories print the raw sum through the shared number format.
            int total = (int) fltTotal;
            tvWeekTotal.setText(PhoneHomeActivity.numberFormat.format(fltTotal) + strFilter);
            // total is widened to float before dividing so the average keeps its fraction.
            float average = (float) total / extractedList.size();
            tvWeekAvgValue.setText(PhoneHomeActivity.numberFormat.format(average) + strFilter);
        }

        // Three calendars, all with Monday as the first day of the week: the page's week start,
        // the Monday of today's week, and the Monday one week earlier.
        Calendar currentcalender;
        Calendar currentcalenderlastWeek;
        Calendar currentcalendargap;
        currentcalendargap = Calendar.getInstance();
        currentcalender = Calendar.getInstance();
        currentcalenderlastWeek = Calendar.getInstance();
        currentcalendargap.setFirstDayOfWeek(Calendar.MONDAY);
        currentcalender.setFirstDayOfWeek(Calendar.MONDAY);
        currentcalenderlastWeek.setFirstDayOfWeek(Calendar.MONDAY);

        currentcalendargap.setTime(new Date(strtweekLong));
        Date date1 = new Date();
        currentcalender.setTime(date1);
        // Moves today back to the Monday of the current calendar week, with weeks taken to start
        // on Monday whatever the locale, as the week pages do.
        currentcalender.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        currentcalenderlastWeek.setTime(currentcalender.getTime());
        // Stepping back one WEEK_OF_YEAR rolls over into the previous year when needed, and the
        // YEAR check below keeps week numbers from matching across years.
        currentcalenderlastWeek.add(Calendar.WEEK_OF_YEAR, -1);
        monthYearFormat.format(currentcalender.getTime());

        // Compares WEEK_OF_YEAR and YEAR to decide between "this week" and "last week".
        if (currentcalender.get(Calendar.WEEK_OF_YEAR) == currentcalendargap.get(Calendar.WEEK_OF_YEAR)
                && currentcalender.get(Calendar.YEAR) == currentcalendargap.get(Calendar.YEAR)) {
            // Overwrites the date range that onResume put in the header.
            Log.e(TAG, "This Weeek");
            tvWeek.setText(this.getActivity().getResources().getString(R.string.this_week));
        } else if (currentcalenderlastWeek.get(Calendar.WEEK_OF_YEAR) == currentcalendargap.get(Calendar.WEEK_OF_YEAR)
                && currentcalenderlastWeek.get(Calendar.YEAR) == currentcalendargap.get(Calendar.YEAR)) {
            Log.e(TAG, "Last Week");
            tvWeek.setText(this.getActivity().getResources().getString(R.string.last_week));
        } else {
            tvWeek.setText(strCurrentWeek);
        }
        return;
    }

    /**
     * Picks the goal for the filter, draws it on the left axis as a dashed "Goal" limit line, and
     * returns it for use when the bars are split. Any other filter keeps the default of 510.
     */
    public int setLimit(int FILTER) {

        int target = 510;
        SharedPreferences defaults1 = this.getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        switch (FILTER) {
            case 1:

                target = defaults1.getInt("TARGET_step", 10000);
                break;
            case 2:
                float steplength;
                if (spfUser.getInt("length", 0) == 0)
                    steplength = defaults1.getFloat("target_dist", 5.1f);
                else
                    steplength = defaults1.getFloat("target_dist", 5.1f);

                // The distance goal is stored as a float and scaled by 1000 to match the bar
                // values, so the default of 5.1 becomes 5100.
                target = (int) (steplength * 1000);
                break;
            case 3:

                target = defaults1.getInt("target_cal", 1500);
                break;

            case 5:
                int sleep = defaults1.getInt("target_sleep", 8);
                // The sleep goal is stored in hours and turned into minutes to match the bar
                // values, so the default of 8 becomes 480.
                target = sleep * 60;
                break;
        }

        LimitLine setTarget = new LimitLine(target, "Goal");
        setTarget.setLineWidth(1f);
        setTarget.enableDashedLine(20f, 5f, 0f);
        setTarget.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        setTarget.setTextSize(10f);
        setTarget.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        setTarget.setLineColor(ContextCompat.getColor(getActivity(), R.color.target_achieved));

        // Earlier goal lines are removed first, since onResume reaches this through getBarData
        // every time.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(setTarget);
        return target;
    }

    /**
     * Turns the eight slot values into stacked bars split at the goal, then sets the x range, the
     * y maximum, the label count and a y-label formatter for the metric.
     */
    public BarData getBarData(float[] fltData, XAxis xAxis, YAxis leftAxis) {

        int target = setLimit(valueFilter);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < fltData.length;
             i++) {

            // Values above the goal become a two-part stack, [goal, excess], so the excess is
            // drawn in the second colour. With a goal of 10000 and a value of 12500 the stack is
            // [10000, 2500]; a value of 8000 becomes [8000, 0].
            if (fltData[i] > target) {

                values.add(new BarEntry((float) (i), new float[]{target, fltData[i] - target}));
                barChart.setDrawMarkerViews(false);
            } else {
                values.add(new BarEntry((float) (i), new float[]{fltData[i],
                        0.0f}));
            }
        }

        BarDataSet set1;

        set1 = new BarDataSet(values, "");
        set1.setDrawValues(false);
        set1.setHighLightAlpha(0);
        // With stacked entries, the first colour is used for the lower part and the second for the
        // part above the goal.
        set1.setColors(ContextCompat.getColor(getActivity(), R.color.colorAccent), ContextCompat.getColor(getActivity(), R.color.target_achieved));
        BarData data = new BarData(set1);
        data.setBarWidth(0.6f);
        weekxValueFormatter = new WeeklyXvalueFormatter();
        xAxis.setValueFormatter(weekxValueFormatter);
        // With eight entries getXMax is 7, so the axis ends at 7.5 and the last bar is not
        // clipped.
        xAxis.setAxisMaxValue(data.getXMax() + 0.5f);
        Log.d("yaxis", String.valueOf(target));

        // The y maximum is at least the goal plus 1000, so the goal line always has headroom.
        int minAxisMax = target + 1000;
        float ymax = data.getYMax() < minAxisMax ? minAxisMax : data.getYMax();
        if (valueFilter == 2) {
            Log.e(TAG, "Inside Distance");
            // ymax is a float, so these three steps add exactly 1000. For example, 7100 becomes
            // 8100 and 11500 becomes 12500.
            ymax = ymax / 1000;
            ymax = ymax + 1;
            ymax = 1000 * ymax;


            int label = 4;
            // The cast binds before the division, so 12500 gives 12 by integer division.
            int visible = (int) ymax / 1000;
            visible1 = visible;
            // Label count: 3 when the value is 0, 1 or 2; 5 when it is even; otherwise 4. For
            // example, 12 gives 5 labels, and the distance minimum of 7100 gives 7, which gives 4
            // labels. Forcing the count spaces the labels evenly from 0 to ymax.
            visible = visible == 0 ? 2 : visible;
            if (visible == 1 || visible == 2) {
                label = 3;
            } else if (visible % 2 == 0) {
                label = 5;
            }

            leftAxis.setAxisMaxValue(ymax);
            leftAxis.setLabelCount(label, true);
            Log.e(TAG, "Y-Max " + ymax + " Visible " + label);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // "value" represents the position of the label on the axis (x or y)
                    String val5;

                    // Labels are in thousands, matching the km scaling used for totals.
                    if (visible1 >= 2)
                        val5 = "" + PhoneHomeActivity.df.format(value / 1000);
                    else
                        val5 = "" + PhoneHomeActivity.df.format(value / 1000);

                    return val5;
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });

        } else {

            ymax = ymax / 1000;
            ymax = ymax + 1;
            ymax = 1000 * ymax;

            int label = 4;
            // The same computation as the distance branch. For sleep, the label count comes from
            // this value before ymax is replaced below. For example, a maximum of 450 with a goal
            // of 480 gives 2480 here and 3 labels, then ymax becomes 580.
            int visible = (int) ymax / 1000;
            visible1 = visible;
            visible = visible == 0 ? 2 : visible;
            if (visible == 1 || visible == 2) {
                label = 3;
            } else if (visible % 2 == 0) {
                label = 5;
            }
            // Sleep values are minutes, so the thousand-based rounding above is replaced by the
            // larger of the data maximum and the goal, plus 100. The formatter prints hours for
            // sleep.
            if (valueFilter == 5) {
                ymax = Math.max(data.getYMax(), target) + 100;
                visible1 = 7;
            }

            leftAxis.setAxisMaxValue(ymax);
            leftAxis.setLabelCount(label, true);
            Log.e(TAG, "Y-Max inside cal, step " + ymax + " Visible " + label);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // "value" represents the position of the label on the axis (x or y)
                    String val = "";


                    if (valueFilter == 5) {
                        // Integer minutes to whole hours, truncated, e.g. 580 gives "9 Hrs".
                        val = (int) value / 60 + " Hrs";
                    } else {
                        // When the maximum reaches 2000 or more, labels are whole thousands, e.g.
                        // 12000 gives "12k". Below that the fraction is kept.
                        if (visible1 >= 2)
                            val = (int) (value / 1000) + "k";
                        else
                            val = (value / 1000) + "k";

                    }
                    return val;
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });
        }
        return data;
    }

    /**
     * Walks the seven days from the week start, filling slots 1 to 7 with the metric and a label.
     * It matches records in a single forward pass with one cursor. This assumes the list is in
     * ascending day order, has at most one record per day, and stores dates in the dd/MM/yyyy form
     * of monthYearFormat. A record that doesn't match the current day is not skipped and stays at
     * the cursor.
     */
    public float[] getXValues(List<LifeLogTrack> weeklyTrack) {
        String strDate = "";
        int counter = 0;
        // Eight slots, so that bar x-positions 1 to 7 line up with day indexes and x = 0 stays
        // empty.
        float[] vals = new float[8];

        dateStrArray = new String[8];
        Date d1 = new Date(strtweekLong);
        Calendar c = Calendar.getInstance();
        c.setTime(d1);
        PhoneHomeActivity.SysCalender.setTime(new Date());
        // Slot 0 is never filled, so it adds nothing to totals and shows no bar.
        vals[0] = 0;

        dateStrArray[0] = "";

        // Day key for the current day; it is moved forward together with the calendar at the end
        // of each pass.
        String strttime = monthYearFormat.format(d1);
        strDate = getFormattedDate(c);

        for (int i = 1; i < 8;
             i++) {
            // The day of year and the year are compared to label "Today".
            if (c.get(Calendar.DAY_OF_YEAR) == PhoneHomeActivity.SysCalender.get(Calendar.DAY_OF_YEAR)
                    && c.get(Calendar.YEAR) == PhoneHomeActivity.SysCalender.get(Calendar.YEAR)) {

                dateStrArray[i] = "Today";
            } else {

                dateStrArray[i] = strDate;
            }

            // Once every record is used, the remaining days get 0.
            if (counter < weeklyTrack.size()) {

                // Record values are stored as strings; Float.parseFloat throws
                // NumberFormatException if one is not a number.
                if (strttime.equals(weeklyTrack.get(counter).getDate().trim())) {
                    switch (valueFilter) {
                        case 1:
                            vals[i] = Float.parseFloat(weeklyTrack.get(counter).getTotalSteps());
                            Log.e(TAG, "valueFilter steps");
                            strFilter = this.getActivity().getResources().getString(R.string.steps);
                            break;
                        case 2:
                            Log.e(TAG, "valueFilter dis");
                            if (spfUser.getInt("length", 0) == 0) {
                                strFilter = this.getActivity().getResources().getString(R.string.km);
                                vals[i] = Float.parseFloat(weeklyTrack.get(counter).getTotalDistance());
                            } else {
                                strFilter = this.getActivity().getResources().getString(R.string.miles);
                                vals[i] = Float.parseFloat(weeklyTrack.get(counter).getTotalDistance());
                            }
                            break;
                        case 3:
                            vals[i] = Float.parseFloat(weeklyTrack.get(counter).getTotalCalories());
                            Log.e(TAG, "valueFilter cal");
                            strFilter = this.getActivity().getResources().getString(R.string.cal);
                            break;
                        case 5:
                            vals[i] = Float.parseFloat(weeklyTrack.get(counter).getSleep());
                            strFilter = this.getString(R.string.sleep);
                            break;
                    }
                    // The cursor moves only on a match, so one record fills at most one day.
                    counter++;
                } else {
                    vals[i] = 0;
                }

            } else {
                vals[i] = 0;
            }

            // Advances the calendar, the match key and the label together so they stay on the same
            // day.
            c.add(Calendar.DATE, 1);
            strttime = monthYearFormat.format(c.getTime());
            strDate = getFormattedDate(c);
        }

        return vals;
    }

    /**
     * Formats a day as " MMM, d" with an English ordinal suffix, e.g. 1 gives "st", 22 gives "nd",
     * 13 gives "th". Returns null for a null calendar.
     */
    public String getFormattedDate(Calendar c) {
        String strDate = null;
        if (c != null) {
            int day = c.get(Calendar.DAY_OF_MONTH);
            // 11 to 18 are handled first so that 11, 12 and 13 get "th" and not "st", "nd" or
            // "rd"; 19 reaches "th" through the default.
            if (day > 10 && day < 19)
                return new SimpleDateFormat(" MMM, d'th' ").format(c.getTime());
            switch (day % 10) {
                case 1:
                    strDate = new SimpleDateFormat(" MMM, d'st' ").format(c.getTime());
                    break;
                case 2:

                    strDate = new SimpleDateFormat(" MMM, d'nd' ").format(c.getTime());
                    break;
                case 3:

                    strDate = new SimpleDateFormat(" MMM, d'rd' ").format(c.getTime());
                    break;
                default:

                    strDate = new SimpleDateFormat(" MMM, d'th' ").format(c.getTime());
                    break;
            }
        }

        return strDate;

    }

    /**
     * Marker choice by bar x: slot 0 shows no marker, bars 1 to 6 use the normal layout, and bar 7
     * uses the _right layout. Each marker gets the current fltData and dateStrArray.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        barChart.setHighlightFullBarEnabled(true);

        h.setDraw(e.getX(), e.getY());
        barChart.setDrawMarkers(true);
        // Markers are turned on first and then off again only for the empty slot 0.
        if (e.getX() < 1)
            barChart.setDrawMarkers(false);

        else if (e.getX() < 7)
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), weekxValueFormatter, fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view));
        else
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), weekxValueFormatter, fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view_right));

    }

    /**
     * A cleared selection needs no handling.
     */
    @Override
    public void onNothingSelected() {

    }
}
