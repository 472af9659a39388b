/*
 * Shows a body-composition history screen: a five-column grid of metrics above one line chart that
 * plots the chosen metric over the last week, month or year. onCreateView builds the grid, starts
 * three background Room queries that fill weekly_data, monthly_data and yearly_data, and schedules
 * a first draw of metric 0 half a second later. A grid tap arrives in onMetricsSelected, which
 * stores the index in position and calls one display method; the week, month and year labels set
 * flagmonth and flagyear and redraw the metric in position. Each display method refills the shared
 * yVals and xVals lists from the list the flags pick, styles the chart through createchart or
 * createchart_bmr, and hands the entries to setData. Only the three queries leave the main thread;
 * all chart work stays on it.
 */
package com.dralerio.phone.smartscale;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.SmartScaleLogics.MetricsVO;
import com.dralerio.phone.smartscale.SmartScaleLogics.QnLogic;
import com.dralerio.phone.smartscale.sagmantal.HumalBodyReadingFragment;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements GridAdapter.AnalyticsGridClickedListener so that the adapter, built in onCreateView
 * with this fragment as its listener, can report grid taps to onMetricsSelected.
 */
public class SmartScaleAnalyticsFragment extends Fragment implements GridAdapter.AnalyticsGridClickedListener{

    /**
     * Opened on the spf_user preferences in onCreateView and read there for the stored dob, which
     * feeds the age passed to QnLogic when the metric list is built.
     */
    private SharedPreferences spfUser;
    /**
     * A second handle on the same spf_user preferences, read in onCreateView for parent_userid and
     * for the lifting unit that becomes UnitVal.
     */
    SharedPreferences spf;
    public static final String TAG = "SmartScaleAnalyticsFragment";
    /**
     * Room DAO taken from RoomDB in onCreateView; the three period queries are its only callers,
     * each passing a cutoff timestamp to getWMYReadings.
     */
    ScaleDataDao scaleDataDao;


    /**
     * Bound by ButterKnife.bind in onCreateView, so this and the three period labels below are
     * null until that call has run.
     */
    @BindView(R.id.rView)
    RecyclerView recyclerView;

    /**
     * Period labels; the one in use is drawn with white text and the other two with #111111 text,
     * set by WeekClick, monthClick and yearClick.
     */
    @BindView(R.id.txtweek)
    TextView txtWeek;
    @BindView(R.id.txtmonth)
    TextView txtMonth;
    @BindView(R.id.txtyear)
    TextView txtYear;

    /**
     * Created in onCreateView with this fragment as the click listener and the metric list handed
     * to it through setMetricsList.
     */
    GridAdapter gridAdapter;

    /**
     * Readings for the last 7, 30 and 365 days, written on a computation thread and read on the
     * main thread. Volatile makes each list reference assigned by a background query visible to
     * the main thread. Until its query completes a list stays empty, and every display method
     * returns without plotting when the list it needs is empty, so the chart stays blank for that
     * period.
     */
    volatile List<ScaleDataEntity> weekly_data = new ArrayList<>(), monthly_data = new ArrayList<>(), yearly_data = new ArrayList<>();
    /**
     * Period selection shared by all display methods: flagyear is tested first, then flagmonth,
     * and with both false the weekly list is used. Both start false, so the first draw after the
     * view opens is weekly.
     */
    boolean flagyear,flagmonth;
    /**
     * Index of the last metric passed to onMetricsSelected; the period click handlers redraw this
     * metric, so it must be stored before any period switch makes sense. Starts at 0, the weight
     * chart.
     */
    int position=0;
    ClubTable objDb;
    /**
     * UnitVal holds the lifting preference, Kg by default; weight, fat-free weight, muscle mass
     * and bone mass plot stored values when it is exactly Kg and scale them by
     * Activity_FragmentMeasure.UNIT_VALUE for any other value. userId holds parent_userid, an
     * empty string when none is stored.
     */
    String UnitVal,userId;


    /**
     * Factory that attaches an empty arguments Bundle to a new fragment; nothing in this class
     * reads those arguments back.
     */
    public static SmartScaleAnalyticsFragment newInstance() {
        Bundle args = new Bundle();

        SmartScaleAnalyticsFragment fragment = new SmartScaleAnalyticsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the screen in a fixed order: inflate and bind views, fill and attach the metric grid,
     * post the first draw, start the three period queries, then read preferences and look up the
     * chart. The posted draw only runs after this method returns, so mChart, assigned near the
     * end, is already set when it fires.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_vital_level, container, false);
        spfUser=getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // Binding has to happen before recyclerView and the three period labels are used below;
        // ButterKnife fills the @BindView fields from this inflated view.
        ButterKnife.bind(this,view);
        gridAdapter = new GridAdapter(this,requireContext());
        // The base metric list comes from QnLogic for the user's age, computed from the stored dob
        // with an empty string passed when none is saved. The ten entries added after it are the
        // arm, leg and trunk metrics that onMetricsSelected handles at indexes 14 to 23.
        List<MetricsVO> metricsVOS = QnLogic.getMetricsList(Utils.getAge(spfUser.getString("dob","")));
        // Each added MetricsVO takes a number, an icon drawable and a label string; the grid shows
        // them after the QnLogic metrics in the order they are added here.
        metricsVOS.add(new MetricsVO(16, R.drawable.ele_right_arm, R.string.left_hand_fat));
        metricsVOS.add(new MetricsVO(17,R.drawable.ele_left_arm,R.string.right_hand_fat));
        metricsVOS.add(new MetricsVO(20, R.drawable.ele_right_arm, R.string.left_hand_muscle));
        metricsVOS.add(new MetricsVO(21, R.drawable.ele_left_arm, R.string.right_hand_muscle));
        metricsVOS.add(new MetricsVO(18, R.drawable.ele_right_left, R.string.left_leg_fat));
        metricsVOS.add(new MetricsVO(19, R.drawable.ele_left_leg, R.string.right_leg_fat));
        metricsVOS.add(new MetricsVO(22, R.drawable.ele_right_left, R.string.left_leg_muscle));
        metricsVOS.add(new MetricsVO(23, R.drawable.ele_left_leg, R.string.right_leg_muscle));
        metricsVOS.add(new MetricsVO(25, R.drawable.ele_body, R.string.trunk_fat));
        metricsVOS.add(new MetricsVO(24, R.drawable.ele_body, R.string.trunk_muscle));
        gridAdapter.setMetricsList(metricsVOS);
        // Five cells per row in the metric grid.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),5));
        recyclerView.setAdapter(gridAdapter);

        // Draws metric 0 half a second after the view is built. The no-argument Handler is bound
        // to the looper of the calling main thread, so the draw runs there. If the weekly query
        // has not finished by then, weekly_data is still empty, displayWeight returns early and
        // the chart stays as resetChart left it.
        new Handler().postDelayed(() -> onMetricsSelected(0),500);


        // RoomDB.getRoomDB is given the host activity as its context; the DAO must be set before
        // the queries below run, since their actions read it.
        scaleDataDao = RoomDB.getRoomDB(getActivity()).scaleDataDao();

        // One clock reading is shared by all three cutoffs, so the week, month and year windows
        // end at the same instant.
        long currentTimestamp = System.currentTimeMillis();
        // Seven days in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000. The 7L makes the
        // whole product long.
        long weekRange = 7L*24*60*60*1000;
        // Cutoff handed to the DAO: the current time minus 604,800,000 ms.
        long weekRangeCal = currentTimestamp - weekRange;
        // Logs the clock, the window length and the cutoff so the values can be compared with
        // stored reading timestamps.
        Timber.d("TimestampCalWeek_ Current : %d , defined : %d, Calculation : %d",
                currentTimestamp, weekRange,weekRangeCal);
        // Runs the weekly query on the computation scheduler and delivers completion on the main
        // thread. The lambda assigns weekly_data itself, so the field changes on the background
        // thread and the observer only logs and disposes.
        Completable.fromAction(()-> {
            weekly_data=new ArrayList<>();
            weekly_data=scaleDataDao.getWMYReadings(weekRangeCal);
            Timber.d("ANALYTICS_weeklyData %s \n Size : %d ", weekly_data, weekly_data.size());
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // Captured in onSubscribe so that onComplete and onError can dispose it.
                    private Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onComplete() {
                        // Disposing after the terminal event releases the subscription; a
                        // Completable delivers nothing more after onComplete.
                        disposable.dispose();
                        Timber.d("CallCheck_Okay");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only logged; weekly_data then keeps the empty list
                        // assigned at the start of the action, so every weekly chart returns
                        // without plotting.
                        Timber.e(e);
                        disposable.dispose();
                    }
                });


        // Thirty days in milliseconds: 2,592,000,000, which is above Integer.MAX_VALUE of
        // 2,147,483,647. The leading 30L keeps the product long; in int arithmetic it would wrap
        // to -1,702,967,296 and the subtraction below would give a cutoff in the future.
        long monthRange = 30L*24*60*60*1000;
        // Cutoff handed to the DAO: the current time minus 2,592,000,000 ms.
        long monthRangeCal = currentTimestamp - monthRange;
        Timber.d("TimestampCalMonth_ Current : %d , defined : %d, Calculation : %d",
                currentTimestamp, monthRange,monthRangeCal);
        // Same pattern as the weekly load, writing monthly_data; the three queries are independent
        // and may finish in any order.
        Completable.fromAction(()->{
            monthly_data=new ArrayList<>();
            monthly_data=scaleDataDao.getWMYReadings(monthRangeCal);

                    Timber.d("ANALYTICS_monthlyData %s \n Size : %d ", monthly_data, monthly_data.size());

        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    private Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onComplete() {
                        // Completion here only releases the subscription; monthly_data was already
                        // assigned inside the action.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure monthly_data keeps the empty list assigned at the start of
                        // the action, so month charts stay blank.
                        Timber.e(e);
                        disposable.dispose();
                    }
                });

        // 365 days in milliseconds: 31,536,000,000, also beyond int range, so the 365L is needed
        // for the same reason as the monthly window.
        long yearRange = 365L*24*60*60*1000;
        long yearRangeCal = currentTimestamp - yearRange;
        // Yearly load, same pattern as the weekly and monthly ones; yearly_data is only replaced
        // once the DAO returns.
        Completable.fromAction(()->{
            yearly_data=new ArrayList<>();
            yearly_data=scaleDataDao.getWMYReadings(yearRangeCal);
            Timber.d("ANALYTICS_yearlyData : %s \n Size : %d", yearly_data, yearly_data.size());
        } ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    private Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure yearly_data keeps the empty list assigned at the start of the
                        // action, so year charts stay blank.
                        Timber.e(e);
                        disposable.dispose();
                    }
                });

        objDb=new ClubTable(getActivity());
        spf = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        userId = spf.getString("parent_userid","");
        Timber.d("SS_UserID : %s",userId);
        // The chart and the parameter-name view are looked up directly rather than through
        // ButterKnife. mChart must be set before any display path runs, since resetChart,
        // createchart, createchart_bmr and setData all use it.
        mChart = view.findViewById(R.id.linechart1);
        txtParametername = view.findViewById(R.id.paramtername);
        // Kg when no lifting unit is stored; the weight-type display methods also treat an empty
        // value as Kg before comparing.
        UnitVal = spf.getString("lifting", "Kg");
        mChart = view.findViewById(R.id.linechart1);
        return view;

    }

    /**
     * Switches the chart to the weekly list: both flags go false, the week label turns white, and
     * the metric in position is redrawn.
     */
    @OnClick(R.id.txtweek)
    public void WeekClick(){
        // resetChart runs first so the previous period's line is gone even when weekly_data is
        // empty and the display method returns early.
        resetChart();
        // With both flags false every display method falls through to weekly_data.
        flagmonth=false;flagyear=false;
        txtWeek.setTextColor(Color.parseColor("#ffffff"));
        txtMonth.setTextColor(Color.parseColor("#111111"));
        txtYear.setTextColor(Color.parseColor("#111111"));

        // Whole-body metrics are redrawn by calling the display method directly, so position stays
        // as it was and the chart is reset only once.
        if (position == 0) {
            displayWeight();
        } else if (position == 1) {
            displayBMI();
        } else if (position == 2) {
            displayBodyFat();
        } else if (position == 3) {
            displayFatFreeWeight();
        } else if (position == 4) {
            displaySubFat();
        } else if (position == 6) {
            displayVisFat();
        } else if (position == 5) {
            displaBodyWater();
        } else if (position == 7) {
            displaySkeMus();
        } else if (position == 8) {
            displayMusMass();
        } else if (position == 9) {
            displayBoneMass();
        } else if (position == 10) {
            displayProtine();
        } else if (position == 12) {
            displayMetaAge();
        } else if (position == 11) {
            displayBMR();
        } else if (position == 13) {
            disHealthScore();
        } else {
            // The segmental metrics, 14 to 23, are drawn by onMetricsSelected.
            onMetricsSelected(position);
        }
    }

    /**
     * Switches the chart to the monthly list and redraws the metric in position.
     */
    @OnClick(R.id.txtmonth)
    public void monthClick(){

        resetChart();
        // flagyear is cleared as well, because the display methods test it before flagmonth;
        // leaving it set would keep the yearly list.
        flagmonth=true;flagyear=false;
        txtWeek.setTextColor(Color.parseColor("#111111"));
        txtMonth.setTextColor(Color.parseColor("#ffffff"));
        txtYear.setTextColor(Color.parseColor("#111111"));

        // In this chain, 5 and 6 and also 11 and 12 are listed out of order, but pair with the same
        // methods as the switch in onMetricsSelected.
        if (position == 0) {
            displayWeight();
        } else if (position == 1) {
            displayBMI();
        } else if (position == 2) {
            displayBodyFat();
        } else if (position == 3) {
            displayFatFreeWeight();
        } else if (position == 4) {
            displaySubFat();
        } else if (position == 6) {
            displayVisFat();
        } else if (position == 5) {
            displaBodyWater();

        } else if (position == 7) {
            displaySkeMus();

        } else if (position == 8) {
            displayMusMass();
        } else if (position == 9) {
            displayBoneMass();
        } else if (position == 10) {
            displayProtine();
        } else if (position == 12) {
            displayMetaAge();
        } else if (position == 11) {
            displayBMR();
        } else if (position == 13) {
            disHealthScore();
        } else {
            onMetricsSelected(position);
        }

    }
    /**
     * Switches the chart to the yearly list and redraws the metric in position.
     */
    @OnClick(R.id.txtyear)
    public void yearClick(){
        resetChart();
        // Each display method tests flagyear first, so setting it alone selects yearly_data;
        // flagmonth is cleared to keep only one period flag set.
        flagmonth=false;flagyear=true;
        txtWeek.setTextColor(Color.parseColor("#111111"));
        txtMonth.setTextColor(Color.parseColor("#111111"));
        txtYear.setTextColor(Color.parseColor("#ffffff"));
        if (position == 0) {
            displayWeight();
        } else if (position == 1) {
            displayBMI();
        } else if (position == 2) {
            displayBodyFat();
        } else if (position == 3) {
            displayFatFreeWeight();
        } else if (position == 4) {
            displaySubFat();
        } else if (position == 6) {
            displayVisFat();
        } else if (position == 5) {
            displaBodyWater();

        } else if (position == 7) {
            displaySkeMus();

        } else if (position == 8) {
            displayMusMass();

        } else if (position == 9) {
            displayBoneMass();
        } else if (position == 10) {
            displayProtine();
        } else if (position == 12) {
            displayMetaAge();
        } else if (position == 11) {
            displayBMR();
        } else if (position == 13) {
            disHealthScore();
        } else {
            // Segmental metrics go through onMetricsSelected, which stores the same index again
            // and resets the chart a second time before drawing.
            onMetricsSelected(position);
        }
    }
    /**
     * Opens CalenderHistory as a new activity from the host; the Intent carries no extras.
     */
    @OnClick(R.id.imgcalender)
    public void onClick(){
        Intent i=new Intent(getActivity(),CalenderHistory.class);
        startActivity(i);
    }

    /**
     * Styles the chart for metrics on the 0 to 200 scale and attaches the date labels. The display
     * methods call it after clearing yVals and xVals but before filling them, so its setData call
     * installs an empty dataset; the display method's own setData at the end replaces it with the
     * filled one.
     */
    public void createchart(){
        // Any exception while styling is swallowed, leaving the chart in whatever state it had
        // reached.
        try{
            // Right axis off; the left axis is hidden but its range is fixed at 0 to 200.
            mChart.getAxisRight().setEnabled(false);
            YAxis yAxis = mChart.getAxisLeft();
            yAxis.setEnabled(false);
            yAxis.setAxisMaxValue(200f);
            yAxis.setAxisMinValue(0);
            XAxis xAxis = mChart.getXAxis();
            // Labels rotated by -70 degrees at text size 7 so date strings can sit under closely
            // spaced points.
            xAxis.setLabelRotationAngle(-70);
            xAxis.setTextSize(7f);
            xAxis.setEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


            // The formatter is given the same xVals object that the caller fills after this method
            // returns.
            xAxis.setValueFormatter(new GraphXvalueFormatter(xVals));
            setData(yVals);
            mChart.invalidate();

        }catch(Exception e){}
    }

    /**
     * Wraps the given entries in a single LineDataSet, hides the legend and description, and sets
     * the result as the chart's data. Called twice per draw: once with the still-empty list from
     * createchart or createchart_bmr, then again with the filled list.
     */
    private void setData(ArrayList<Entry> yVals) {
        mChart.getLegend().setEnabled(false);
        mChart.setDescription(null);
        LineDataSet set1;
        set1 = new LineDataSet(yVals, "DataSet 1");
        // Fill alpha 110 out of 255 shades the area under the line at partial opacity.
        set1.setFillAlpha(110);
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1.0f);
        set1.setCircleRadius(3f);
        // Solid dots of radius 3 with no hole mark each reading.
        set1.setDrawCircleHole(false);

        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        mChart.setData(data);

    }

    /**
     * Resets any zoom, removes the chart's data and requests a redraw, so the empty-chart state
     * shows until a display method supplies new entries.
     */
    private void resetChart() {
        mChart.fitScreen();
        mChart.clear();
        mChart.invalidate();
    }

    /**
     * Assigned in onCreateView from R.id.linechart1; every chart method in this class draws on it.
     */
    private LineChart mChart;
    TextView txtParametername;

    /**
     * Shared buffers for the current plot: yVals holds one Entry per reading with the reading's
     * list index as x, and xVals holds the matching dd/MM/yyyy labels. Each display method clears
     * both before refilling, so only one metric is ever held.
     */
    ArrayList<Entry> yVals = new ArrayList<Entry>();
    ArrayList<String> xVals = new ArrayList<String>();

    /**
     * Entry point for grid taps and for the delayed first draw. It stores index in position,
     * clears the chart, then calls one display method: 0 to 13 are whole-body metrics and 14 to 23
     * the arm, leg and trunk ones. An index outside 0 to 23 still updates position but leaves the
     * chart empty.
     */
    @Override
    public void onMetricsSelected(int index) {
        // Stored before drawing so that a later week, month or year click redraws this metric.
        position = index;
        resetChart();
        // The period is not changed here; the display method uses whatever flagmonth and flagyear
        // were set by the last period click.
        switch (index){
            case 0:
                setImageIcon();
                displayWeight();
                break;
            case 1:
                setImageIcon();
                displayBMI();
                break;
            case 2:
                setImageIcon();
                displayBodyFat();
                break;
            case 3:
                setImageIcon();
                displayFatFreeWeight();
                break;
            case 4:
                setImageIcon();
                displaySubFat();
                break;
            case 5:
                setImageIcon();
                displaBodyWater();
                break;
            case 6:
                setImageIcon();
                displayVisFat();
                break;
            case 7:
                setImageIcon();
                displaySkeMus();
                break;
            case 8:
                setImageIcon();
                displayMusMass();
                break;
            case 9:
                setImageIcon();
                displayBoneMass();
                break;
            case 10:
                setImageIcon();
                displayProtine();
                break;
            case 11:
                setImageIcon();
                displayBMR();
                break;
            case 12:
                setImageIcon();
                displayMetaAge();
                break;
            case 13:
                setImageIcon();
                disHealthScore();
                break;
            // Segmental cases: 14 and 15 arm fat, 16 and 17 arm muscle, 18 and 19 leg fat, 20 and
            // 21 leg muscle, 22 trunk fat, 23 trunk muscle, each pair left before right.
            case 14:
                setImageIcon();
                displayLHF();
                break;
            case 15:
                setImageIcon();
                displayRHF();
                break;
            case 16:
                setImageIcon();
                displayLHM();
                break;
            case 17:
                setImageIcon();
                displayRHM();
                break;
            case 18:
                setImageIcon();
                displayLLF();
                break;
            case 19:
                setImageIcon();
                displayRLF();
                break;
            case 20:
                setImageIcon();
                displayLLM();
                break;
            case 21:
                setImageIcon();
                displayRLM();
                break;
            case 22:
                setImageIcon();
                displayBTF();
                break;
            case 23:
                setImageIcon();
                displayBTM();
                break;
        }
    }

    /**
     * Plots trunk muscle on the 0 to 2499 scale. Each point is HumalBodyReadingFragment.perToVlaue
     * applied to the reading's total muscle mass and its trunk muscle value, turned into a float
     * through its string form. Logs both buffers after drawing.
     */
    private void displayBTM() {
        yVals.clear();
        xVals.clear();

        // Holds only the latest label; each one is appended to xVals as soon as it is formatted.
        String date="";
        // Period order is year, then month, else week. An empty list returns before
        // createchart_bmr runs, leaving the chart as resetChart cleared it.
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                // x is the index i in the list, not the timestamp, so points are evenly spaced
                // whatever the gap between readings.
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(yearly_data.get(i).getMuscle_mass(), yearly_data.get(i).getBodyTrunkMuscle()))) ));
                // java.sql.Date extends java.util.Date, so DateFormat.format accepts it; the label
                // has two-digit day and month and a four-digit year.
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(monthly_data.get(i).getMuscle_mass(), monthly_data.get(i).getBodyTrunkMuscle())))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(weekly_data.get(i).getMuscle_mass(), weekly_data.get(i).getBodyTrunkMuscle())))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        // Replaces the empty dataset installed by createchart_bmr with the filled entries.
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots trunk fat as stored, without perToVlaue, on the 0 to 2499 scale. If getBodyTrunkFat
     * yields null, String.valueOf gives the text null and parseFloat throws NumberFormatException,
     * which this method does not catch.
     */
    private void displayBTF() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                // One entry per reading, x = i; the label for the same reading is added to xVals
                // right after.
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBodyTrunkFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBodyTrunkFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBodyTrunkFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots right leg muscle on the 0 to 2499 scale, each point being perToVlaue of the reading's
     * total muscle mass and its right leg muscle value.
     */
    private void displayRLM() {
        yVals.clear();
        xVals.clear();

        String date="";
        // Same year, month, week order and empty-list early return as the other display methods.
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(yearly_data.get(i).getMuscle_mass(), yearly_data.get(i).getRightLegMuscle()))) ));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(monthly_data.get(i).getMuscle_mass(), monthly_data.get(i).getRightLegMuscle())))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(weekly_data.get(i).getMuscle_mass(), weekly_data.get(i).getRightLegMuscle())))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots left leg muscle on the 0 to 2499 scale, each point being perToVlaue of the reading's
     * total muscle mass and its left leg muscle value.
     */
    private void displayLLM() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(yearly_data.get(i).getMuscle_mass(), yearly_data.get(i).getLeftLegMuscle()))) ));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(monthly_data.get(i).getMuscle_mass(), monthly_data.get(i).getLeftLegMuscle())))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(weekly_data.get(i).getMuscle_mass(), weekly_data.get(i).getLeftLegMuscle())))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots right arm muscle on the 0 to 2499 scale, each point being perToVlaue of the reading's
     * total muscle mass and its right arm muscle value.
     */
    private void displayRHM() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(yearly_data.get(i).getMuscle_mass(), yearly_data.get(i).getRightArmMuscle()))) ));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(monthly_data.get(i).getMuscle_mass(), monthly_data.get(i).getRightArmMuscle())))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(weekly_data.get(i).getMuscle_mass(), weekly_data.get(i).getRightArmMuscle())))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots left arm muscle on the 0 to 2499 scale, each point being perToVlaue of the reading's
     * total muscle mass and its left arm muscle value.
     */
    private void displayLHM() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(yearly_data.get(i).getMuscle_mass(), yearly_data.get(i).getLeftArmMuscle()))) ));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(monthly_data.get(i).getMuscle_mass(), monthly_data.get(i).getLeftArmMuscle())))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i,
                        Float.parseFloat(String.valueOf(HumalBodyReadingFragment.perToVlaue(weekly_data.get(i).getMuscle_mass(), weekly_data.get(i).getLeftArmMuscle())))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots right leg fat as stored on the 0 to 2499 scale, one point per reading with its index
     * as x.
     */
    private void displayRLF() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {

                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getRightLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getRightLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getRightLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots left leg fat as stored on the 0 to 2499 scale, one point per reading with its index as
     * x.
     */
    private void displayLLF() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getLeftLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getLeftLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getLeftLegFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots right arm fat as stored on the 0 to 2499 scale, one point per reading with its index
     * as x.
     */
    private void displayRHF() {
        yVals.clear();
        xVals.clear();

        String date="";
        if (flagyear) {
            if (yearly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getRightArmFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else if (flagmonth) {
            if (monthly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getRightArmFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        } else {
            if (weekly_data.size() == 0) {
                return;
            }

            createchart_bmr();
            for (int i = 0; i < weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getRightArmFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);
            }
        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());

    }

    /**
     * Plots weight on the 0 to 200 scale, unchanged when UnitVal is Kg and multiplied by
     * Activity_FragmentMeasure.UNIT_VALUE otherwise. The whole body sits in a try, so a parse
     * failure is logged under the tag Exception and the chart keeps whatever dataset it had
     * reached.
     */
    public void displayWeight(){

        try {
            // TextUtils.isEmpty is true for null and for an empty string, so both fall back to Kg
            // and the unscaled branch.
            if (TextUtils.isEmpty(UnitVal))
                UnitVal = "Kg";
            yVals.clear();
            xVals.clear();
            String date="";
            // Only the exact text Kg selects the unscaled branch; any other stored unit goes to
            // the scaled branch.
            if (UnitVal.equals("Kg")) {
                if (flagyear) {
                    if (yearly_data.size() == 0) {
                        return;
                    }
                    // createchart runs only after the non-empty check, so an empty list leaves no
                    // styling or empty dataset behind.
                    createchart();
                    for (int i = 0; i < yearly_data.size(); i++) {
                        yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getWeight()))));
                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(yearly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }
                } else if (flagmonth) {
                    if (monthly_data.size()==0)
                    {
                        return;
                    }

                    createchart();
                    for (int i = 0; i < monthly_data.size(); i++) {

                            yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getWeight()))));

                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(monthly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }
                } else {
                    if (weekly_data.size()==0)
                    {
                        return;
                    }

                    createchart();
                    for (int i = 0; i < weekly_data.size(); i++) {
                        yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getWeight()))));
                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(weekly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }

                }

            } else {

                if (flagyear) {
                    if (yearly_data.size() == 0) {
                        return;
                    }
                    createchart();
                    for (int i = 0; i < yearly_data.size(); i++) {
                        // Each stored weight is parsed to float, multiplied by UNIT_VALUE and cast
                        // back to float for the Entry; a stored 70 plots at 70 times UNIT_VALUE.
                        yVals.add(new Entry(i, (float) (Float.parseFloat((String.valueOf(yearly_data.get(i).getWeight()))) * Activity_FragmentMeasure.UNIT_VALUE)));
                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(yearly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }
                } else if (flagmonth) {
                    if (monthly_data.size() == 0) {
                        return;
                    }
                    createchart();
                    for (int i = 0; i < monthly_data.size(); i++) {
                        yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(monthly_data.get(i).getWeight())) * Activity_FragmentMeasure.UNIT_VALUE)));
                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(monthly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }
                } else {
                    if (weekly_data.size() == 0) {
                        return;
                    }
                    createchart();
                    for (int i = 0; i < weekly_data.size(); i++) {
                        yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(weekly_data.get(i).getWeight())) * Activity_FragmentMeasure.UNIT_VALUE)));
                        date = DateFormat.format("dd/MM/yyyy",
                                new Date(weekly_data.get(i).getTimestamp())).toString();
                        xVals.add(date);
                    }
                }
            }
            // Reached only when the chosen list is non-empty; every early return above skips it.
            setData(yVals);
        }catch (Exception e){
            Log.e("Exception","--"+e);
        }

    }

    /**
     * Plots BMI from the chosen period list on the 0 to 200 scale, one entry per reading with no
     * unit conversion and no exception handling.
     */
    public void displayBMI(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBmi()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBmi()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBmi()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots body fat from the chosen period list on the 0 to 200 scale, one entry per reading with
     * its index as x.
     */
    public void displayBodyFat(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBody_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBody_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBody_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Applies the same unit rule as displayWeight to fat-free weight, but without a surrounding
     * try, so a value that fails to parse throws to the caller.
     */
    public void displayFatFreeWeight(){
        if (TextUtils.isEmpty(UnitVal))
            UnitVal = "Kg";
        yVals.clear();
        xVals.clear();
        String date="";
        // Kg branch: stored fat-free weight plotted unchanged.
        if (UnitVal.equals("Kg")) {
            if (flagyear) {
                if (yearly_data.size() == 0) {
                    return;
                }
                createchart();

                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getFat_free_weight()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else if (flagmonth) {
                if (monthly_data.size() == 0) {
                    return;
                }
                createchart();
                for (int i = 0; i < monthly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getFat_free_weight()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else {
                if (weekly_data.size() == 0) {
                    return;
                }
                createchart();

                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getFat_free_weight()))));

                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }

        }

        else {
            // Non-Kg branch: each value is scaled by Activity_FragmentMeasure.UNIT_VALUE before
            // plotting.
            if (flagyear) {
                if (yearly_data.size()==0)
                {
                    return;
                }
                createchart();
                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(yearly_data.get(i).getFat_free_weight())) * Activity_FragmentMeasure.UNIT_VALUE)));

                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else if(flagmonth){
                if (monthly_data.size()==0)
                {
                    return;
                }
                createchart();
                for (int i = 0; i < monthly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(monthly_data.get(i).getFat_free_weight())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else {
                if (weekly_data.size()==0)
                {
                    return;
                }
                createchart();

                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(weekly_data.get(i).getFat_free_weight())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }
        }
        setData(yVals);
    }

    /**
     * Plots subcutaneous fat from the chosen period list on the 0 to 200 scale, stored values
     * unchanged.
     */
    public void displaySubFat(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getSubcutaneous_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getSubcutaneous_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();

            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getSubcutaneous_fat()))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots visceral fat from the chosen period list on the 0 to 200 scale; reached from index 6
     * in onMetricsSelected.
     */
    public void displayVisFat(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getVisceral_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getVisceral_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getVisceral_fat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots body water from the chosen period list on the 0 to 200 scale; reached from index 5 in
     * onMetricsSelected.
     */
    public void displaBodyWater(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBody_water()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBody_water()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBody_water()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots skeletal muscle from the chosen period list on the 0 to 200 scale, stored values
     * unchanged.
     */
    public void displaySkeMus(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getSkeletal_muscle()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getSkeletal_muscle()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getSkeletal_muscle()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots muscle mass with the same unit rule as displayWeight: unchanged for Kg, scaled by
     * UNIT_VALUE otherwise, on the 0 to 200 scale.
     */
    public void displayMusMass(){
        if (TextUtils.isEmpty(UnitVal))
            UnitVal = "Kg";
        yVals.clear();
        xVals.clear();

        String date="";
        if (UnitVal.equals("Kg")) {
            if (flagyear) {
                if (yearly_data.size()==0)
                {
                    return;
                }

                createchart();

                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getMuscle_mass()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else if (flagmonth) {
                if (monthly_data.size()==0)
                {
                    return;
                }

                createchart();

                for (int i = 0; i < monthly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getMuscle_mass()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else {
                if (weekly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getMuscle_mass()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }


        }
        else {
            // Non-Kg branch: the three period loops multiply each parsed value by UNIT_VALUE.
            if (flagyear) {
                if (yearly_data.size()==0)
                {
                    return;
                }
                createchart();

                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(yearly_data.get(i).getMuscle_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else if(flagmonth){
                if (monthly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < monthly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(monthly_data.get(i).getMuscle_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else {
                if (weekly_data.size()==0)
                {
                    return;
                }

                createchart();

                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(weekly_data.get(i).getMuscle_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }
        }
        setData(yVals);
    }

    /**
     * Plots bone mass with the same unit rule as displayWeight: unchanged for Kg, scaled by
     * UNIT_VALUE otherwise, on the 0 to 200 scale.
     */
    public void displayBoneMass(){
        if (TextUtils.isEmpty(UnitVal))
            UnitVal = "Kg";
        yVals.clear();
        xVals.clear();
        String date="";
        if (UnitVal.equals("Kg")) {

            if (flagyear) {
                if (yearly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBone_mass()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else if (flagmonth) {
                if (monthly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < monthly_data.size(); i++) {

                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBone_mass()))));

                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            } else {
                if (weekly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBone_mass()))));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }

        }

        else {

            if (flagyear) {
                if (yearly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < yearly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(yearly_data.get(i).getBone_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else if(flagmonth){
                if (monthly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < monthly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(monthly_data.get(i).getBone_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }
            }
            else {
                if (weekly_data.size()==0)
                {
                    return;
                }

                createchart();
                for (int i = 0; i < weekly_data.size(); i++) {
                    yVals.add(new Entry(i, (float) (Float.parseFloat(String.valueOf(weekly_data.get(i).getBone_mass())) * Activity_FragmentMeasure.UNIT_VALUE)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);

                }

            }
        }
        setData(yVals);
    }

    /**
     * Plots protein from the chosen period list on the 0 to 200 scale, stored values unchanged.
     */
    public void displayProtine(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getProtein()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getProtein()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getProtein()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
    }

    /**
     * Plots metabolic age from the chosen period list on the 0 to 200 scale; reached from index 12
     * in onMetricsSelected.
     */
    public void displayMetaAge(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getMetabolic_age()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getMetabolic_age()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getMetabolic_age()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        setData(yVals);
    }

    /**
     * Plots left arm fat as stored on the 0 to 2499 scale from createchart_bmr, then logs both
     * buffers.
     */
    public void displayLHF(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<yearly_data.size(); i++) {

                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getLeftArmFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<monthly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getLeftArmFat()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getLeftArmFat()))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }

        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());
    }

    /**
     * Plots BMR on createchart_bmr's fixed 0 to 2499 range rather than the 0 to 200 range of
     * createchart; reached from index 11 in onMetricsSelected.
     */
    public void displayBMR(){
        yVals.clear();
        xVals.clear();
        String date="";
        if (flagyear)
        {
            if (yearly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<yearly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(yearly_data.get(i).getBmr()))));
                date = DateFormat.format("dd/MM/yyyy",
                        new Date(yearly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else if(flagmonth){
            if (monthly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<monthly_data.size(); i++) {

                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(monthly_data.get(i).getBmr()))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(monthly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

            }
        }
        else{
            if (weekly_data.size()==0) {
                return;
            }

            createchart_bmr();
            for(int i=0;i<weekly_data.size(); i++) {
                yVals.add(new Entry(i, Float.parseFloat(String.valueOf(weekly_data.get(i).getBmr()))));

                date = DateFormat.format("dd/MM/yyyy",
                        new Date(weekly_data.get(i).getTimestamp())).toString();
                xVals.add(date);

                // Logs each weekly BMR value as it is plotted; the month and year branches do not.
                Timber.d("weekly_data_BMR : %s",weekly_data.get(i).getBmr().toString());


            }

        }
        setData(yVals);
        Timber.d("yVals " + yVals.toString());
        Timber.d("xVals " + xVals.toString());
    }

    /**
     * Plots the health score rounded to a whole number on the 0 to 200 scale. A period is drawn
     * only if isHaveHealthScore finds at least one usable score in its list; otherwise the method
     * returns with the chart left empty. Kept readings still use their list index i as x.
     */
    public void disHealthScore(){
        yVals.clear();
        xVals.clear();

        if (flagyear)
        {
            // The check runs before createchart, so a list with no usable score leaves the chart
            // without styling or dataset.
            if(!isHaveHealthScore(yearly_data))
            {
                return;
            }

            String date="";
            createchart();
            for(int i=0;i<yearly_data.size(); i++) {
                // Math.round makes the score a whole number before it is turned into text, so a
                // stored 78.6 plots as 79.
                String healthScore=String.valueOf(Math.round(yearly_data.get(i).getHealth_score()));
                // A reading is plotted, and its date label added, only when the rounded text is
                // non-empty and is not the text null.
                if(!TextUtils.isEmpty(healthScore)&&!healthScore.equals("")&&!healthScore.equals("null")) {
                    yVals.add(new Entry(i, Float.parseFloat(healthScore)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(yearly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);
                }
            }
        }
        else if(flagmonth){
            if(!isHaveHealthScore(monthly_data))
            {
                return;
            }

            String date="";
            createchart();
            for(int i=0;i<monthly_data.size(); i++) {
                String healthScore=String.valueOf(Math.round(monthly_data.get(i).getHealth_score()));
                if(!TextUtils.isEmpty(healthScore)&&!healthScore.equals("")&&!healthScore.equals("null")) {
                    yVals.add(new Entry(i, Float.parseFloat(healthScore)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(monthly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);
                }
            }

        }
        else{
            if (!isHaveHealthScore(weekly_data))
            {
                return;
            }

            String date="";
            for (int i=0;i<weekly_data.size();i++)
            {
            }
            createchart();
            for(int i=0;i<weekly_data.size(); i++) {
                String healthScore=String.valueOf(Math.round(weekly_data.get(i).getHealth_score()));
                if(healthScore!=null&&!TextUtils.isEmpty(healthScore)&&!healthScore.equals("")&&!healthScore.equals("null")) {
                    yVals.add(new Entry(i, Float.parseFloat(healthScore)));
                    date = DateFormat.format("dd/MM/yyyy",
                            new Date(weekly_data.get(i).getTimestamp())).toString();
                    xVals.add(date);
                }
            }

        }
        setData(yVals);
    }

    /**
     * Returns true once any reading in list gives a rounded score text that is non-empty and not
     * null; an empty list returns false. The loop scans every reading even after a match, and uses
     * the same test as disHealthScore so both agree on what counts as a score.
     */
    private boolean isHaveHealthScore(List<ScaleDataEntity> list) {
        boolean alreadyScore = false;
        for (int i=0;i<list.size();i++)
        {
            String healthScore=String.valueOf(Math.round(list.get(i).getHealth_score()));
            if (healthScore!=null&&!TextUtils.isEmpty(healthScore)&&!healthScore.equals("")&&!healthScore.equals("null"))
            {
                alreadyScore=true;
            }
        }
        return alreadyScore;
    }

    /**
     * Same styling as createchart but with the hidden left axis fixed at 0 to 2499. It sets no
     * x-axis value formatter, so the x axis keeps any formatter an earlier createchart call
     * installed. Like createchart, it is called before the entries are filled and its setData
     * installs the still-empty list.
     */
    public void createchart_bmr(){
        // Exceptions while styling are swallowed, as in createchart.
        try{
            mChart.getAxisRight().setEnabled(false);
            YAxis yAxis = mChart.getAxisLeft();
            yAxis.setEnabled(false);
            yAxis.setAxisMaxValue(2499f);
            yAxis.setAxisMinValue(0);
            XAxis xAxis = mChart.getXAxis();
            xAxis.setLabelRotationAngle(-70);
            xAxis.setTextSize(7f);
            xAxis.setEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            setData(yVals);
            mChart.invalidate();

        }catch(Exception e){}
    }

    /**
     * Called at the start of every case in onMetricsSelected, before the display method runs.
     */
    public void setImageIcon(){
    }
}
