/*
 * Shows one year of life-log tracks as a monthly bar chart with a yearly total, an average and a
 * year label. The host calls newInstance with a time range and a metric filter (1 steps, 2
 * distance, 3 calories, 5 sleep) before the fragment resumes. Each onResume styles the chart and
 * stores its axes, keeps the tracks inside the range and sums them into thirteen month slots. It
 * then fills the text views and builds stacked bars against a monthly goal line. Selecting a bar
 * swaps in a marker that reads the same per-month array.
 */
package com.dralerio.phone.lifelog.fragments;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.ui_elements.chart_utils.LifeLogWeeklyMarker;
import com.dralerio.phone.ui_elements.chart_utils.YearlyXvalueFormatter;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YearlyFragment extends Fragment implements OnChartValueSelectedListener {
    private static final String TAG = YearlyFragment.class.getSimpleName();
    TextView tvYearStr, tvYearTotal, tvYearAvg, tvStrYear;
    BarChart barChart;
    /**
     * Month labels indexed 1 to 12, with an empty entry at 0 to match the unused slot 0 of
     * fltData; both arrays are passed to every marker.
     */
    String[] monthStrArray;
    View view;
    Calendar calender = Calendar.getInstance();
    Date date, date2;
    /**
     * Comes from WeeklyAdapter's shared list in newInstance; if it is null, getExtractedList
     * yields an empty list and onResume leaves the chart without data.
     */
    List<LifeLogTrack> trackList;
    List<LifeLogTrack> extractedList;
    /**
     * Per-month sums from getXValues, indexed by month number 1 to 12; index 0 is never written
     * and stays 0.
     */
    float[] fltData;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat yearStrDateFormat = new SimpleDateFormat("yyyy");
    /**
     * strFilter is the unit suffix for the text views. getXValues sets it for each track it reads,
     * and setTotalYear overrides it to "Hrs" for sleep, so getXValues must run before
     * setTotalYear.
     */
    String strYear, strFilter;
    /**
     * Half-open range: a track counts when startYearLong <= its time < endYearLong.
     */
    long startYearLong, endYearLong;
    /**
     * Any value other than 1, 2, 3 or 5 adds nothing in getXValues and gets the 510-per-day
     * default goal in setLimit.
     */
    int valueFilter;
    XAxis xAxis;
    YAxis leftAxis;
    SharedPreferences spfUser;
    /**
     * Read by the left-axis formatters each time labels are drawn, not copied when they are
     * created, so the latest getBarData call decides the label style.
     */
    int visible1;

    /**
     * This is an instance setter, not a factory. It must be called before onResume, because
     * onResume reads every field set here.
     */
    public void newInstance(long startYearLong, long endYearLong, int mFilter) {
        this.valueFilter = mFilter;
        this.startYearLong = startYearLong;
        this.endYearLong = endYearLong;
        trackList = WeeklyAdapter.getLifeTrackList();
        Log.e(TAG, "valueFilter " + mFilter);
        monthStrArray = new String[]{"", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yearly, container, false);
        barChart = view.findViewById(R.id.yearly_bar_chart);
        tvYearStr = view.findViewById(R.id.tv_year_str);
        tvYearTotal = view.findViewById(R.id.tv_year_total);
        tvStrYear = view.findViewById(R.id.tv_year_str1);
        tvYearAvg = view.findViewById(R.id.tv_avg_year_value);

        // The "length" preference here chooses kilometres (0) or miles (anything else) in
        // setTotalYear, setLimit and getXValues.
        spfUser = getActivity().getSharedPreferences("spf_user", MODE_PRIVATE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run first, because it assigns xAxis and leftAxis, which getBarData and setLimit
        // write to.
        setBarChart(barChart);
        getExtractedList(trackList);
        // With no tracks in range the chart gets no data and the text views keep their layout
        // values.
        if (extractedList.size() > 0) {
            setYearString(extractedList);
            // fltData is kept in a field so that onValueSelected can build new markers from the
            // same sums.
            fltData = getXValues(extractedList);
            setTotalYear(fltData);
            barChart.setData(getBarData(fltData, xAxis, leftAxis));
            LifeLogWeeklyMarker mv = new LifeLogWeeklyMarker(getActivity(), fltData, monthStrArray, valueFilter, R.layout.life_log_marker_view);
            barChart.setMarker(mv);
            barChart.getLegend().setEnabled(false);
        }

    }

    /**
     * Sums the month slots and writes the total and the average per track, not per month, into the
     * text views. It then picks the year label from startYearLong.
     */
    private void setTotalYear(float[] fData) {


        float totYear = 0;
        for (int i = 0; i < fData.length; i++) {
            totYear = totYear + fData[i];
        }

        // Distance is divided by 1000 for display. For example, a total of 42000 over 20 tracks
        // gives 42 and 2.1 in kilometres, or 26.097582 and about 1.3048791 in miles.
        if (valueFilter == 2) {
            if (spfUser.getInt("length", 0) == 0) {
                tvYearTotal.setText(PhoneHomeActivity.df.format(totYear / 1000) + strFilter);
                tvYearAvg.setText(PhoneHomeActivity.df.format((totYear / 1000) / extractedList.size()) + strFilter);
            } else {
                tvYearTotal.setText(PhoneHomeActivity.df.format((totYear / 1000) * 0.621371f) + strFilter);
                // Both the total and the average are multiplied by the miles factor here.
                tvYearAvg.setText(PhoneHomeActivity.df.format(((totYear / 1000) * 0.621371f) / extractedList.size()) + strFilter);
            }

        } else if (valueFilter == 5) {
            strFilter = "Hrs";
            tvYearTotal.setText(TimeToString.minutesToTime((int) totYear) + " " + strFilter);
            // The cast binds before the division, so the average is integer division: 1000 minutes
            // over 3 tracks gives 333.
            float f = (int) totYear / extractedList.size();
            tvYearAvg.setText(TimeToString.minutesToTime((int) f) + " " + strFilter);
        } else {
            tvYearTotal.setText(PhoneHomeActivity.numberFormat.format(totYear) + strFilter);
            float f = (int) totYear / extractedList.size();
            tvYearAvg.setText(PhoneHomeActivity.numberFormat.format(f) + strFilter);

        }

        // c1 is now, c2 is the range start and c3 is one year before now. A start in the current
        // year shows this_year, a start in the previous calendar year shows last_year, and any
        // other year shows strYear. This overwrites the label set in setYearString.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        Calendar c3 = Calendar.getInstance();
        c2.setTime(new Date(startYearLong));
        c1.setTime(new Date());
        c3.setTime(c1.getTime());
        c3.add(Calendar.YEAR, -1);

        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            Log.e(TAG, "This Year");
            tvYearStr.setText(getActivity().getResources().getString(R.string.this_year));

        } else if (c3.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            Log.e(TAG, "Last Year");
            tvYearStr.setText(getActivity().getResources().getString(R.string.last_year));
        } else {
            tvYearStr.setText(strYear);
        }

    }

    /**
     * Takes the year from the first track's date string via WeeklyFragment.monthYearFormat. On
     * ParseException the trace is printed and strYear keeps its earlier value, which is null on
     * the first run.
     */
    public void setYearString(List<LifeLogTrack> listTracks) {
        try {
            date2 = WeeklyFragment.monthYearFormat.parse(listTracks.get(0).getDate());
            strYear = yearStrDateFormat.format(date2);
            tvYearStr.setText(strYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one stacked BarEntry per slot, x 0 to 12, and scales the left axis to fit the bars
     * and the goal line. The formatters it installs read visible1.
     */
    public BarData getBarData(float[] fValue, XAxis xAxis, YAxis leftAxis) {
        // This also sets the goal line on leftAxis, replacing any earlier one.
        int target = setLimit(valueFilter);
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < fValue.length; i++) {


            // A bar over the goal is split into the goal part and the excess, which get the two
            // colours below. For example, 350000 against a 300000 goal becomes {300000, 50000},
            // while 200000 becomes {200000, 0}.
            if (fValue[i] > target) {

                yValues.add(new BarEntry(i, new float[]{(float) target, fValue[i] - (float) target}));
            } else {

                yValues.add(new BarEntry(i, new float[]{fValue[i], 0}));
            }


        }

        BarDataSet set1 = new BarDataSet(yValues, "");
        set1.setDrawValues(false);
        set1.setHighLightAlpha(0);
        set1.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.target_achieved)});

        BarData barDataSet = new BarData(set1);

        barDataSet.setBarWidth(0.8f);

        xAxis.setValueFormatter(new YearlyXvalueFormatter());
        // Entries run from x 0 to 12, so the axis spans 0 to 12.5, including the always-empty slot
        // 0.
        xAxis.setAxisMaxValue(barDataSet.getXMax() + 0.5f);

        // Larger of the goal line (plus margin) and the highest bar
        float maxValue = (target + 100) > barDataSet.getYMax() ? target + 100 : barDataSet.getYMax();

        if (valueFilter == 2) {
            int lableCount, step;
            float setMax;

            // Distance axis: at least 3000, then 5000. Above that the top is maxValue plus 1000;
            // for example, a 150000 goal gives maxValue 150100 and setMax 151100.
            if (maxValue < 3000f)
                setMax = 3000f;
            else if (maxValue < 5000)
                setMax = 5000;
            else {
                setMax = ((maxValue / 1000.0f) + 1) * 1000;
            }

            // With setMax 151100, step is 1511, which is odd, so 4 evenly spaced labels are used.
            step = ((int) setMax) / 100;

            visible1 = step;
            if (step == 0)
                step = 2;
            if (step == 1 || step == 2) {
                lableCount = 3;

            } else {
                if (step % 2 == 0)
                    lableCount = 5;
                else
                    lableCount = 4;
            }

            leftAxis.setAxisMaxValue(setMax);
            leftAxis.setLabelCount(lableCount, true);

            Log.e(TAG, "Y-Max " + setMax + " Visible " + lableCount);

            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Labels show thousands of the raw distance, matching the division by 1000 in
                    // setTotalYear.
                    if (visible1 >= 2) {
                        return (int) (value / 1000.0f) + "";
                    } else {
                        return value / 1000.0f + "";
                    }


                }
            });

        } else {
            int lableCount, step;
            // Other metrics: the top is maxValue plus 1000. For example, a steps goal of 300000
            // gives maxValue 300100, setMax 301100 and step 301, so 4 labels read in thousands
            // with a "k" suffix.
            float setMax = ((maxValue / 1000.0f) + 1) * 1000;

            step = ((int) setMax) / 1000;

            visible1 = step;

            if (step == 0)
                step = 2;
            if (step == 1 || step == 2) {
                lableCount = 3;
            } else {
                if (step % 2 == 0)
                    lableCount = 5;
                else
                    lableCount = 4;
            }

            // Sleep is shown in hours, scaled to the highest bar
            if (valueFilter == 5) {
                // For sleep the axis top follows the highest bar or the goal, whichever is
                // larger. visible1 set to 7 makes the formatter print hours.
                setMax = Math.max(barDataSet.getYMax(), target) + 100f;
                visible1 = 7;
            }

            leftAxis.setAxisMaxValue(setMax);
            leftAxis.setLabelCount(lableCount, true);

            Log.e(TAG, "Y-Max inside cal, step " + setMax + " Visible " + lableCount);

            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    if (visible1 == 7) {
                        // Sleep values are minutes, so 900 on the axis prints as "15 Hrs".
                        value = (int) value / 60;
                        return (int) value + " Hrs";
                    } else if (visible1 >= 2) {
                        return (int) (value / 1000.0f) + "k";
                    } else {
                        return value / 1000.0f + "k";
                    }


                }
            });
        }

        return barDataSet;
    }

    /**
     * Reads the daily goal for the metric, multiplies it by 30 and draws it as the only limit line
     * on leftAxis. It relies on setBarChart having set leftAxis and onCreateView having set
     * spfUser.
     */
    public int setLimit(int filter) {
        SharedPreferences spf = getActivity().getSharedPreferences("spf_user", MODE_PRIVATE);
        int limit = 510;
        switch (filter) {
            case 1:
                limit = spf.getInt("TARGET_step", 10000);

                Log.e(TAG, "steps** " + limit);


                break;
            case 2:
                if (spfUser.getInt("length", 0) == 0) {
                    // The stored distance goal is scaled by 1000, so the default 5.0 becomes 5000
                    // per day, in the same units as the summed track distance.
                    limit = (int) (spf.getFloat("target_dist", 5.0f) * 1000);
                    Log.e(TAG, "dis** " + limit);
                } else {
                    limit = (int) (spf.getFloat("target_dist", 5.0f) * 1000);
                    Log.e(TAG, "dis** " + limit);
                }


                break;
            case 3:
                limit = spf.getInt("target_cal", 1500);
                Log.e(TAG, "cal** " + limit);

                break;
            case 5:
                // Sleep goal is stored in hours and converted to minutes, so the default 8 gives
                // 480 per day and 14400 per month.
                limit = (spf.getInt("target_sleep", 8)) * 60;
                break;

            default:
                break;
        }
        // Monthly goal from the daily target
        limit = limit * 30;
        // The line sits at the monthly value; for example, the default 10000 steps per day puts it
        // at 300000.
        LimitLine targetLine = new LimitLine(limit, "Goal");
        targetLine.setLineWidth(1.0f);
        targetLine.enableDashedLine(20.0f, 5.0f, 0.0f);
        targetLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        targetLine.setTextSize(10f);
        targetLine.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        targetLine.setLineColor(ContextCompat.getColor(getActivity(), R.color.target_achieved));
        // Clearing first stops each onResume from stacking another goal line on the axis.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(targetLine);
        return limit;
    }

    /**
     * Adds each track's value for the chosen metric into the slot of its month. The slots are read
     * through the shared calender in the device's default time zone, and the unit suffix is set on
     * the way. Values are parsed with Float.parseFloat, so a non-numeric string throws
     * NumberFormatException.
     */
    private float[] getXValues(List<LifeLogTrack> trackList) {
        float[] zValues = new float[13];
        date = new Date();
        for (int i = 0; i < trackList.size(); i++)
            Log.e(TAG, "" + trackList.get(i).getLongDate());

        for (int i = 0; i < trackList.size(); i++) {
            date.setTime(trackList.get(i).getLongDate());

            calender.setTime(date);
            // Calendar.MONTH counts from 0, so January lands in slot 1 and slot 0 is left at 0.
            int monthNo = calender.get(Calendar.MONTH) + 1;


            switch (valueFilter) {
                case 1:
                    zValues[monthNo] = zValues[monthNo] + Float.parseFloat(trackList.get(i).getTotalSteps());
                    Log.e(TAG, "valueFilter steps");
                    strFilter = getActivity().getResources().getString(R.string.steps);
                    break;
                case 2:
                    Log.e(TAG, "valueFilter dis");
                    if (spfUser.getInt("length", 0) == 0) {
                        strFilter = getActivity().getResources().getString(R.string.km);
                        // Distance is summed raw in both unit modes; conversion to miles happens
                        // only in the text of setTotalYear.
                        zValues[monthNo] = zValues[monthNo] + Float.parseFloat(trackList.get(i).getTotalDistance());
                    } else {
                        strFilter = getActivity().getResources().getString(R.string.miles);
                        zValues[monthNo] = zValues[monthNo] + Float.parseFloat(trackList.get(i).getTotalDistance());
                    }
                    break;
                case 3:
                    zValues[monthNo] = zValues[monthNo] + Float.parseFloat(trackList.get(i).getTotalCalories());
                    Log.e(TAG, "valueFilter cal");
                    strFilter = getActivity().getResources().getString(R.string.cal);
                    break;
                case 5:
                    zValues[monthNo] = zValues[monthNo] + Float.parseFloat(trackList.get(i).getSleep());
                    strFilter = getString(R.string.sleep);


                default:
                    break;
            }


        }
        return zValues;


    }

    /**
     * Rebuilds extractedList from scratch on every call, so a repeated onResume never duplicates
     * tracks.
     */
    private void getExtractedList(List<LifeLogTrack> trackList) {
        extractedList = new ArrayList<>();
        if (trackList == null) {
            return;
        }
        for (int i = 0; i < trackList.size(); i++) {
            if (trackList.get(i).getLongDate() >= startYearLong && trackList.get(i).getLongDate() < endYearLong) {
                extractedList.add(trackList.get(i));
            }
        }
        Log.e(TAG, "extractedList.size() " + extractedList.size());

    }

    /**
     * Sets the fixed look of the chart and stores its x and left axes in fields for getBarData and
     * setLimit. It also registers this fragment as the value-selection listener.
     */
    private void setBarChart(BarChart barChart) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.setOnChartValueSelectedListener(this);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleYEnabled(false);

        barChart.setMaxVisibleValueCount(6);
        xAxis = barChart.getXAxis();
        xAxis.setAxisMinValue(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor((ContextCompat.getColor(getActivity(), android.R.color.black)));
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
        barChart.getDescription().setEnabled(false);

    }

    /**
     * Chooses a marker by the selected slot: slot 0 (the empty bar) hides markers, January to
     * November use the default marker layout and December uses the right-hand layout. Sleep
     * returns at once, leaving the marker set in onResume.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (valueFilter == 5) return;

        // Turning this on highlights the whole stacked bar instead of only the touched segment.
        barChart.setHighlightFullBarEnabled(true);
        h.setDraw(e.getX(), e.getY());
        barChart.setDrawMarkers(true);
        if (e.getX() < 1) {
            barChart.setDrawMarkers(false);
        } else if (e.getX() < 12) {
            LifeLogWeeklyMarker mv = new LifeLogWeeklyMarker(getActivity(), fltData, monthStrArray, valueFilter, R.layout.life_log_marker_view);
            barChart.setMarker(mv);
        } else {
            LifeLogWeeklyMarker mv = new LifeLogWeeklyMarker(getActivity(), fltData, monthStrArray, valueFilter, R.layout.life_log_marker_view_right);
            barChart.setMarker(mv);
        }
    }

    /**
     * Left empty, so clearing the selection keeps the last marker in place.
     */
    @Override
    public void onNothingSelected() {

    }
}
