/*
 * Shows one month of life-log tracking as a stacked bar chart with a total, an average and a month
 * heading. newInstance must be called before the fragment resumes: it stores a half-open time
 * range and a metric code and takes the track list from WeeklyAdapter. On each resume, setBarChart
 * configures the axes, the records inside the range are picked out, getXValues turns them into one
 * value and one label per day, setTotalMonth fills the text views, and getBarData builds the bars,
 * the goal line and the axis scaling. Tapping a bar swaps the marker layout according to the bar's
 * position.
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
import com.dralerio.phone.ui_elements.chart_utils.MonthlyXvalueFormatter;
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
 * Also acts as the chart's selection listener, so it can change the marker when a bar is tapped.
 */
public class MonthlyFragment extends Fragment implements OnChartValueSelectedListener {

    private static final String TAG = MonthlyFragment.class.getSimpleName();

    View view;
    TextView tvMonthString,tvMonthTotal,tvMonthAvg,tvStrMonth;
    /**
     * Start of the shown range in epoch milliseconds, inclusive; endMonthLong is the exclusive
     * end.
     */
    long startMonthLong;
    BarChart barChart;
    long endMonthLong;
    /**
     * strFilter is the unit text appended to totals and is set by getXValues only when some day
     * matches a record.
     */
    String strMonthString, strFilter;
    Date date;
    SharedPreferences spfUser;
    /**
     * Shared with getDayCount, which moves it forward day by day; getXValues uses its own local
     * Calendar instead.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * monthYearFormat builds the dd/MM/yyyy key compared with each record's date string; all three
     * formats use the default locale.
     */
    SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy"),
            markerDateFormat = new SimpleDateFormat("EEE d"),
            monthStrDateFormat = new SimpleDateFormat("MMM yyyy");
    YAxis leftAxis;
    XAxis xAxis;
    /**
     * Per-slot chart values, with index 0 always 0 for the leading empty slot; dateStrArray holds
     * the matching labels, and both are passed to the marker.
     */
    float[] fltData;
    String[] dateStrArray;
    /**
     * Metric code as read by the switches below: 1 steps, 2 distance, 3 calories, 5 sleep; other
     * codes get zero bars and the fallback goal of 510.
     */
    int valueFilter;
    /**
     * Axis maximum divided by 1000, taken before it is mapped to a label count; the Y value
     * formatters read it, and sleep sets it to 7.
     */
    int visible1;
    List<LifeLogTrack> extractedList;
    /**
     * trackEntityList is the full list, while extractedList is the subset inside the range,
     * rebuilt on every resume.
     */
    List<LifeLogTrack> trackEntityList;

    /**
     * Sets this instance's state rather than creating a fragment; onResume reads every value set
     * here. The list is fetched only here, so a later change to the source is seen only after
     * another call.
     */
    public void newInstance(long startMonthLong, long endMonthLong, int filter){
        this.startMonthLong=startMonthLong;
        this.endMonthLong=endMonthLong;
        this.valueFilter=filter;
        trackEntityList=WeeklyAdapter.getLifeTrackList();
        Log.e(TAG,"valueFilter "+filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_monthly, container, false);
        barChart = view.findViewById(R.id.monthly_bar_chart);
        tvMonthString=view.findViewById(R.id.tv_month_str);
        tvStrMonth=view.findViewById(R.id.tv_month_str1);
        tvMonthTotal=view.findViewById(R.id.tv_month_total);
        tvMonthAvg=view.findViewById(R.id.tv_avg_mnth_value);
        // spfUser holds the "length" unit setting read by the distance branches: 0 chooses km, any
        // other value miles.
        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // setBarChart must come first, because it assigns xAxis and leftAxis, which getBarData and
        // setLimit write to.
        setBarChart(barChart);
        int dayCount=getDayCount();
        extractedList=getExtractedList(trackEntityList);
        // When no record falls in the range, the chart, marker and text views keep whatever they
        // showed before.
        if(extractedList.size()>0) {
            Date date = new Date(startMonthLong);
            strMonthString = monthStrDateFormat.format(date);

            tvMonthString.setText(strMonthString);

            // getXValues also fills dateStrArray and strFilter, so it must run before
            // setTotalMonth and getBarData.
            fltData = getXValues(extractedList, dayCount);

            setTotalMonth(fltData, extractedList);

            BarData barData = getBarData(fltData, xAxis, leftAxis, dateStrArray);

            barChart.setData(barData);
            // The marker gets the same arrays as the bars, so a tapped slot index maps to its
            // value and label.
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view));
            barChart.getLegend().setEnabled(false);
        }
    }

    private void setTotalMonth(float[] fltData, List<LifeLogTrack> extractedList) {

        float sum=0;

        for (int i = 0; i <fltData.length ; i++) {
            sum=sum+fltData[i];
        }

        // This must run after getXValues, because strFilter is set there. Distance values are
        // divided by 1000 for display, and for miles the total and average are also multiplied by
        // 0.621371. For example, in miles a sum of 12000 over 3 records gives a total of 12 ×
        // 0.621371 ≈ 7.46 and an average of 4 × 0.621371 ≈ 2.49.
        if (valueFilter==2){

            if (spfUser.getInt("length", 0)==0) {
                tvMonthTotal.setText(PhoneHomeActivity.df.format(sum/1000) + strFilter);

                float avg=(sum/1000)/extractedList.size();
                tvMonthAvg.setText(PhoneHomeActivity.df.format(avg) + strFilter);
            }else {

                tvMonthTotal.setText(PhoneHomeActivity.df.format(sum/1000*0.621371f) + strFilter);

                float avg=(sum/1000)*0.621371f/extractedList.size();
                tvMonthAvg.setText(PhoneHomeActivity.df.format(avg) + strFilter);
            }

        }else if (valueFilter==5){
            // Sleep replaces the unit text set in getXValues; sleep values are minutes handed to
            // TimeToString.
            strFilter="Hrs";
            int sleepSum=(int)sum;
            tvMonthTotal.setText(TimeToString.minutesToTime(sleepSum)+" "+strFilter);

            // Both operands are ints, so the average is whole minutes: 1000 minutes over 3 records
            // gives 333.
            float avg=(sleepSum)/extractedList.size();
            tvMonthAvg.setText(TimeToString.minutesToTime((int)avg)+" "+strFilter);
        }else {
            // Steps, calories and other codes use strFilter exactly as getXValues left it.
            tvMonthTotal.setText(PhoneHomeActivity.numberFormat.format(sum) + strFilter);

            // The sum is truncated and divided as ints, so 10001 steps over 3 records averages
            // 3333.
            float avg=((int)sum)/extractedList.size();
            tvMonthAvg.setText(PhoneHomeActivity.numberFormat.format(avg) + strFilter);
        }

        Calendar calendarCurrentDate = Calendar.getInstance();
        Calendar calendarSelectedDate = Calendar.getInstance();
        Calendar calendarPrevDate = Calendar.getInstance();

        calendarSelectedDate.setTime(new Date(startMonthLong));
        calendarCurrentDate.setTime(new Date());
        // The previous month comes from Calendar.add, which rolls January back to December of the
        // prior year, so "Last Month" also works across a year boundary.
        calendarPrevDate.setTime(calendarCurrentDate.getTime());
        calendarPrevDate.add(Calendar.MONTH, -1);


        // Both the month and the year are compared, so the same month in another year is shown
        // by its name.
        if (calendarCurrentDate.get(Calendar.YEAR)==calendarSelectedDate.get(Calendar.YEAR)
                && calendarCurrentDate.get(Calendar.MONTH)==(calendarSelectedDate.get(Calendar.MONTH))){

            Log.e(TAG,"This Month");
            tvMonthString.setText(getActivity().getResources().getString(R.string.this_month));

        } else if (calendarPrevDate.get(Calendar.YEAR)==calendarSelectedDate.get(Calendar.YEAR)
                && calendarPrevDate.get(Calendar.MONTH)==(calendarSelectedDate.get(Calendar.MONTH))){

            Log.e(TAG,"Last Month");
            tvMonthString.setText(getActivity().getResources().getString(R.string.last_month));

        } else {
            // Any other month keeps the MMM yyyy text set in onResume.
            tvMonthString.setText(strMonthString);
        }


    }

    /**
     * Slot i stands for startMonthLong plus i−1 days; a 30-day month gives dayCount 31, with the
     * 1st in slot 1 and the 30th in slot 30.
     */
    private float[] getXValues(List<LifeLogTrack> extractedList, int dayCount) {

        float[] sValues = new float[dayCount];
        dateStrArray = new String[dayCount];
        Date date=new Date(startMonthLong);
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);

        // Slot 0 is a leading empty bar with a blank label, and onValueSelected shows no marker
        // for it.
        sValues[0] = 0;
        dateStrArray[0] = "";

        // j is the next unmatched record. The walk expects extractedList in ascending date order
        // with one record per day: j advances only when the record's date string equals the
        // current day's key, and every other day gets zero.
        int j = 0;
        String dateStr=monthYearFormat.format(date);
        String formattedDate=getFormattedDate(calendar);
        for (int i = 1; i < dayCount; i++) {


            // The day of year and the year are compared to label "Today".
            if (calendar.get(Calendar.DAY_OF_YEAR) == PhoneHomeActivity.SysCalender.get(Calendar.DAY_OF_YEAR)
                    && calendar.get(Calendar.YEAR) == PhoneHomeActivity.SysCalender.get(Calendar.YEAR)) {
                dateStrArray[i] = "Today";
            } else{
                dateStrArray[i] = formattedDate;
            }

            if(j<extractedList.size()) {

                    if (dateStr.equals(extractedList.get(j).getDate().trim())) {

                        // For codes outside this switch the slot stays at the array default of 0,
                        // but j still advances past the record.
                        switch (valueFilter) {

                            case 1:
                                // Float.parseFloat throws NumberFormatException if the stored text
                                // is not a number, so one bad record stops the whole resume.
                                sValues[i] = Float.parseFloat(extractedList.get(j).getTotalSteps());

                                Log.e(TAG,"valueFilter steps");

                                strFilter = getActivity().getResources().getString(R.string.steps);

                                break;
                            case 2:
                                Log.e(TAG,"valueFilter dis");

                                if (spfUser.getInt("length", 0) == 0) {
                                    strFilter = getActivity().getResources().getString(R.string.km);

                                    // The raw stored distance is charted in both unit settings.
                                    // The miles factor is applied only to the total and average
                                    // in setTotalMonth, not to the bars.
                                    sValues[i] = Float.parseFloat(extractedList.get(j).getTotalDistance());
                                } else {
                                    strFilter = getActivity().getResources().getString(R.string.miles);

                                    sValues[i] = Float.parseFloat(extractedList.get(j).getTotalDistance());
                                }
                                break;
                            case 3:
                                sValues[i] = Float.parseFloat(extractedList.get(j).getTotalCalories());

                                Log.e(TAG,"valueFilter cal");

                                strFilter = getActivity().getResources().getString(R.string.cal);

                                break;
                            case 5:
                                sValues[i] = Float.parseFloat(extractedList.get(j).getSleep());

                                strFilter = getString(R.string.sleep);

                                break;
                        }

                        j++;

                    } else {
                        sValues[i] = 0;
                    }

            }else {
                sValues[i] = 0;
            }

            // Calendar.add carries over month and year ends, so the next key is always the
            // following calendar day.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dateStr = monthYearFormat.format(calendar.getTime());
            formattedDate=getFormattedDate(calendar);
        }

        return sValues;
    }

    /**
     * Returns the weekday and day number with an English ordinal suffix, padded by a space on each
     * side, or null for a null calendar.
     */
    public String getFormattedDate(Calendar calendar){
        if (calendar!=null){
            int day=calendar.get(Calendar.DATE);
            // Days 11 to 18 take "th" before the last-digit rule, so 12 gives "12th" and not
            // "12nd"; 19 falls to the default and also gets "th".
            if (day > 10 && day < 19){
                final SimpleDateFormat sdf = new SimpleDateFormat(" EEE, d'th' ");
                return sdf.format(calendar.getTime());
            }
            // By last digit, 1, 21 and 31 get "st", 2 and 22 get "nd", 3 and 23 get "rd", and the
            // rest get "th".
            switch (day % 10) {
                case 1:
                    final SimpleDateFormat sdf = new SimpleDateFormat(" EEE, d'st' ");
                    return sdf.format(calendar.getTime());
                case 2:
                    final SimpleDateFormat sdf1 = new SimpleDateFormat(" EEE, d'nd' ");
                    return sdf1.format(calendar.getTime());
                case 3:
                    final SimpleDateFormat sdf2 = new SimpleDateFormat(" EEE, d'rd' ");
                    return sdf2.format(calendar.getTime());
                default:
                    final SimpleDateFormat sdf3 = new SimpleDateFormat(" EEE, d'th' ");
                    return sdf3.format(calendar.getTime());
            }

        }
        return null;
    }

    /**
     * Keeps the records whose getLongDate lies in [startMonthLong, endMonthLong), in their input
     * order; a null list yields an empty one, which onResume treats as no data.
     */
    private List<LifeLogTrack> getExtractedList(List<LifeLogTrack> trackEntityList) {
        List<LifeLogTrack> extractedList=new ArrayList<>();
        if (trackEntityList==null){
            return extractedList;
        }
        int size=trackEntityList.size();
        for (int i = 0; i <size ; i++) {

            if (trackEntityList.get(i).getLongDate()>=startMonthLong
                    && trackEntityList.get(i).getLongDate()<endMonthLong){
                extractedList.add(trackEntityList.get(i));
            }
        }

        Log.e(TAG,"extractedList.size() "+extractedList.size());

        return extractedList;
    }

    /**
     * Builds one two-part stacked entry per slot and scales both axes; the passed axes are changed
     * in place, and setLimit adds the goal line as a side effect.
     */
    public BarData getBarData(
            float[] values, XAxis xAxis, YAxis yAxis,String[] dateStrArray) {
        BarData barData;

        int limit;
        float barWidth = 0.8f;

        limit=setLimit(valueFilter);

        ArrayList<BarEntry> yVals = new ArrayList();
        // Each value is split at the goal: with a goal of 10000, 12500 becomes {10000, 2500} and
        // 8000 becomes {8000, 0}, so only the part above the goal takes the second colour.
        for (int i = 0; i < values.length; i++) {
            if (values[i] > limit){
                float val1 = (float) (limit);
                float val2 = (float) (values[i] - limit);
                BarEntry barEntry = new BarEntry(i, new float[]{val1, val2});
                yVals.add(barEntry);
            }
            else {
                BarEntry barEntry = new BarEntry(i, new float[]{values[i],0});
                yVals.add(barEntry);
            }
        }

        BarDataSet set1;

        set1 = new BarDataSet(yVals, "");
        set1.setDrawValues(false);
        set1.setHighLightAlpha(0);
        // Colours apply per stack segment, the first to the below-goal part and the second to the
        // above-goal part.
        int [] color = new int []{ContextCompat.getColor(getActivity(), R.color.colorAccent),ContextCompat.getColor(getActivity(), R.color.target_achieved)};
        set1.setColors(color);
        barData = new BarData(set1);

        barData.setBarWidth(barWidth);

        xAxis.setValueFormatter(new MonthlyXvalueFormatter(dateStrArray));
        // Half a slot past the last index leaves room for the last bar, which extends 0.4 on each
        // side of its x.
        xAxis.setAxisMaxValue(barData.getXMax()+0.5f);

        Log.e(TAG,"barData.getYMax()"+barData.getYMax());

        // The Y scale reaches at least 1000 above the goal, so the goal line always lies inside
        // the chart.
        float yMax=barData.getYMax()>limit+1000?barData.getYMax():limit+1000;

        if (valueFilter==2){

            // This equals yMax + 1000, and visible is its whole thousands; for example, yMax 12500
            // gives 13500 and visible 13.
            float yMaxFinal= (1.0f+yMax/1000) *1000;
            int visible=(int)yMaxFinal/1000;
            visible1=visible;
            if (visible==0){
                visible=2;
            }

            // Thousands are mapped to a label count: 1 or 2 give 3 labels, even values give 5 and
            // odd values give 4, so 13 gives 4 labels.
            switch (visible){
                case 1:
                case 2:
                    visible=3;
                    break;
                default:
                    int mod=visible%2;
                    if (mod==0){
                        visible=5;
                    } else {
                        visible=4;
                    }
                    break;
            }

            yAxis.setAxisMaxValue(yMaxFinal);
            // With force set to true, exactly that many labels are spaced evenly from 0 to the
            // maximum.
            yAxis.setLabelCount(visible,true);

            Log.e(TAG,"Y-Max "+yMaxFinal+" Visible "+visible);

            // Distance labels are the raw values divided by 1000, on the same scale as the totals
            // in setTotalMonth.
            yAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public int getDecimalDigits() {
                    return 0;
                }
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    if (visible1>=2){
                        return ""+PhoneHomeActivity.df.format(value/1000);
                    } else {
                        return ""+PhoneHomeActivity.df.format(value/1000);
                    }
                }
            });
        }else {
            float yMaxFinal= (1.0f+yMax/1000) *1000;

            int visible=(int)yMaxFinal/1000;
            visible1=visible;
            if (visible==0){
                visible=2;
            }
            // This uses the same thousands-to-label-count mapping as the distance branch.
            switch (visible){
                case 1:
                case 2:
                    visible=3;
                    break;
                default:
                    int mod=visible%2;
                    if (mod==0){
                        visible=5;
                    } else {
                        visible=4;
                    }
                    break;
            }

            // Sleep overrides the scaled maximum with the larger of the data maximum and the goal,
            // plus 100 minutes. The formatter prints whole hours for sleep.
            if (valueFilter==5){
                // Example: with a goal of 8 hours (480 minutes) and a data maximum of 600, yMax is
                // 1480, visible is 2 and so there are 3 labels; the maximum then becomes 700, and
                // the labels read 0, 5 and 11 Hrs after integer division by 60.
                yMaxFinal=Math.max(barData.getYMax(), limit)+100;
                visible1=7;
            }

            yAxis.setAxisMaxValue(yMaxFinal);
            yAxis.setLabelCount(visible,true);

            Log.e(TAG,"Y-Max inside cal, step "+yMaxFinal+" Visible "+visible);

            yAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public int getDecimalDigits() {
                    return 0;
                }
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (valueFilter==5){
                        return (int)value/60+" Hrs";
                    }else {
                        // The value is shown in thousands as "k", truncated when visible1 is 2 or
                        // more, so 4500 gives "4k".
                        if (visible1 >= 2) {
                            return (int) (value / 1000) + "k";
                        } else {
                            return (value / 1000) + "k";
                        }
                    }
                }
            });
        }

        return barData;
    }





    /**
     * Besides returning the goal, this adds a dashed "Goal" limit line to leftAxis. setBarChart
     * must therefore have run first. Each call replaces any limit line already on the axis.
     */
    public int setLimit(int valueFilter) {
        int limit;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        // Goals are put into the bars' units: steps and calories as stored, the distance goal
        // times 1000 (the default 5.1 gives 5100), and sleep hours times 60 (the default 8 gives
        // 480 minutes).
        switch (valueFilter) {
            case 1:
                limit=sharedPreferences.getInt("TARGET_step", 10000);
                Log.e(TAG,"steps** "+limit);
                break;
            case 2:
                if (spfUser.getInt("length", 0)==0) {
                    limit = (int) (sharedPreferences.getFloat("target_dist", 5.1f) * 1000);
                    Log.e(TAG,"dis** "+limit);
                }else {
                    limit = (int) (sharedPreferences.getFloat("target_dist", 5.1f) * 1000);
                    Log.e(TAG,"dis** "+limit);
                }
                break;
            case 3:
                limit=sharedPreferences.getInt("target_cal", 2500);
                Log.e(TAG,"cal** "+limit);
                break;
            case 5:
                limit=sharedPreferences.getInt("target_sleep", 8)*60;
                break;
            default:
                limit = 510;
                break;
        }

        // The line sits at the goal value, the same height at which getBarData splits each bar.
        LimitLine targetLimit = new LimitLine(limit, "Goal");
        targetLimit.setLineWidth(1f);
        targetLimit.enableDashedLine(20f, 5f, 0f);
        targetLimit.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        targetLimit.setTextSize(10f);
        targetLimit.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        targetLimit.setLineColor(ContextCompat.getColor(getActivity(), R.color.target_achieved));
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(targetLimit);

        return limit;
    }



    //Number of chart slots: one per day from startMonthLong to endMonthLong (at most 32) plus a leading empty slot
    public int getDayCount(){
        int index=0;
        long startDate = startMonthLong;
        date=new Date(startMonthLong);
        calendar.setTime(date);

        // Steps forward a day at a time while the date is before endMonthLong; from the 1st at
        // midnight to the next month's 1st at midnight over a 30-day month, index reaches 30 and
        // the result is 31. This moves the shared calendar and date fields.
        for (int i = 0 ; i <32 ; i++) {
            if (startDate < endMonthLong){
                index++;
                monthYearFormat.format(date);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                date=calendar.getTime();
                startDate=date.getTime();
            }
        }
        return index+1;
    }


    /**
     * Stores the X and left axes in fields for getBarData and setLimit; zoom and scaling are off,
     * the right axis is hidden, and both axes start at 0.
     */
    private void setBarChart( BarChart	 barChart){

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        // Registers this fragment so that taps reach onValueSelected.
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
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        xAxis.setTextSize(8f);

        leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextSize(8f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setEnabled(true);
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

        barChart.setTouchEnabled(true);
        barChart.setFitBars(true);

        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        h.getStackIndex();

        // Highlights the whole stacked bar rather than only the tapped segment.
        barChart.setHighlightFullBarEnabled(true);
        // The marker is placed at the entry's x and y, where y for a stacked entry is the sum of
        // its parts.
        h.setDraw(e.getX(), e.getY()) ;

        barChart.setDrawMarkers(true);
        if (e.getX()<1){
            barChart.setDrawMarkers(false);
        }else if (e.getX()<2) {
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view_left));
        }else if(e.getX()<27) {
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view));
        } else {
            barChart.setMarker(new LifeLogWeeklyMarker(getActivity(), fltData, dateStrArray, valueFilter, R.layout.life_log_marker_view_right));
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
