/*
 * Shows a calorie summary screen built as a RecyclerView that holds exactly one header row. On
 * create, the views are bound and a background task opens the lifelog track table and loads all of
 * its rows. Back on the UI thread, the code either reveals the empty-state view or installs the
 * adapter. The header shows today's calories against the stored target in a circular progress view
 * and text labels. It also hosts a ViewPager whose page adapter three buttons swap among weekly,
 * monthly and yearly ones. The inner adapter and view holder share the activity's fields: the
 * table, the loaded list, the one-shot set-up flag and the current page.
 */
package com.dralerio.phone.lifelog.calories;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.adapter.MonthlyAdapter;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.lifelog.adapter.YearlyAdapter;
import com.dralerio.phone.ui_elements.OnLoadMoreListener;
import com.dralerio.phone.ui_elements.RecyclerItemClickListener;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity whose list is a single header row, set up once from data loaded off the main thread.
 */
public class CaloriesActivity extends AppCompatActivity {
    
    @BindView(R.id.rv_daily_calories)
    RecyclerView recyclerViewCalories;
    /**
     * Built by setRecyclerViewAdapter; it always reports one item, the header.
     */
    LifeLogCaloriesRecyclerAdapter caloriesRecyclerAdapter;
    /**
     * Installed on the header's first bind. Its month and year cycle and range lists feed the
     * monthly and yearly adapters, so those buttons only recolour themselves while it is null.
     */
    WeeklyAdapter weeklyAdapter;
    MonthlyAdapter monthlyAdapter;
    YearlyAdapter yearlyAdapter;
    /**
     * Set only once loading returns a non-empty list. fetch5DaysData and the adapter's scroll
     * listener read it, so they must not run before then.
     */
    public LifeLogTrackTable lifelogTrackTable;
    /**
     * Fixed when the activity is constructed. onResumeWork formats this instant, not the current
     * time, to decide whether the stored row is today's.
     */
    public Date todayDate = new Date();
    /**
     * The same list object as trackEntityList, assigned by the adapter constructor. The scroll
     * listener reads its last element.
     */
    List<LifeLogTrack> mergeList;
    List<LifeLogTrack> trackEntityList;
    /**
     * Moved by fetch5DaysData to index + 5; for example, index 10 makes it 15.
     */
    int LIMIT = 10;
    /**
     * One-shot flag kept on the activity. The header is set up while it equals 1, and it is then
     * raised to 2, so later binds, even by a new adapter, skip set-up.
     */
    int callOnResumeWorksOnce = 1;
    private Context context;
    SharedPreferences spfUser;
    
    /**
     * Holds the page most recently returned by fetch5DaysData.
     */
    List<LifeLogTrack> latest5DaysList;
    private static final String TAG = "CaloriesActivity";
    /**
     * Empty-state view that noData makes visible.
     */
    @BindView(R.id.ll_par)
    View view;
    @BindView(R.id.appBarLogo_ImageView)
    ImageView appBarLogo_ImageView;
    /**
     * Overwritten on every scroll callback of the header pager.
     */
    int currentPage = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calory);
        // Binding must come before initializeObjects, which uses the bound recycler and logo
        // fields.
        ButterKnife.bind(this);
        // Kept for the background task, which opens the table with it, and for the quote lookup.
        context = this;
        initializeObjects();
    }
    
    private void initializeObjects() {
        // Set before any adapter exists, because the adapter constructor casts this manager to
        // LinearLayoutManager for its scroll listener.
        recyclerViewCalories.setLayoutManager(new LinearLayoutManager(context));
        // Holds the "target_cal" value that onResumeWork reads.
        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
       
        appBarLogo_ImageView.setImageResource(R.drawable.appbar_logo);
        // Shown until the load callback dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The callback is invoked from doInBackground on a worker thread, so view changes are
        // posted with runOnUiThread.
        CaloriesActivity.InitializeAsync initializeAsync = new CaloriesActivity.InitializeAsync(this, new CaloriesActivity.InitializeAsync.OnTaskComplete() {
            @Override
            public void provideObjects(LifeLogTrackTable ammHistoryTable, List<LifeLogTrack> lifeLogTrackList) {
                Log.e(TAG, "provideObjects: " + String.valueOf(ammHistoryTable) + " list size " + lifeLogTrackList.size());
                progressDialog.dismiss();
                runOnUiThread(() -> {
                    // An empty result only reveals the empty-state view; the list gets no adapter.
                    if (lifeLogTrackList.size() == 0) {
                        noData();
                    } else {
                        setRecyclerViewAdapter(ammHistoryTable, lifeLogTrackList);
                    }
                });
            }
        });
        // Runs on the shared thread pool rather than AsyncTask's default serial executor.
        initializeAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    /**
     * Only makes the empty-state view visible; it does not hide the list.
     */
    public void noData() {
        view.setVisibility(View.VISIBLE);
    }
    
    /**
     * Repeats the callback's empty check, then keeps the table and list on the activity for the
     * adapter and paging code.
     */
    private void setRecyclerViewAdapter(LifeLogTrackTable lifeLogTrackTable, List<LifeLogTrack> trackEntityListInput) {
        if (trackEntityListInput.size() == 0) {
            noData();
            return;
        }
        this.lifelogTrackTable = lifeLogTrackTable;
        this.trackEntityList = trackEntityListInput;
        Log.e(TAG, "setRecyclerViewAdapter: " + lifelogTrackTable);
        // The value 3 becomes valueFilter. The weekly, monthly and yearly page adapters and the
        // quote lookup receive the same 3.
        caloriesRecyclerAdapter = new LifeLogCaloriesRecyclerAdapter(this.trackEntityList, this, 3);
        recyclerViewCalories.setAdapter(caloriesRecyclerAdapter);
        // Both handlers are empty, so taps on the row itself do nothing beyond what its child
        // views handle.
        recyclerViewCalories.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerViewCalories, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int hierarchy, int distance) {
            
            }
            
            @Override
            public void onItemLongClick(View view, int position) {
            
            }
        }));
    }
    
    /**
     * Asks the table for 5 rows starting at index, keeps them in latest5DaysList and moves LIMIT
     * past them. It needs lifelogTrackTable to be set.
     */
    public List<LifeLogTrack> fetch5DaysData(int index) {
        latest5DaysList = lifelogTrackTable.getNextFiveDaysData(index, 5);
        LIMIT = index + 5;
        return latest5DaysList;
    }
    
    private void setDeco(float target, float cal, float calLeft, boolean showTrophy, HeaderViewHolder holder) {
    }
    
    /**
     * Holds the activity through a WeakReference so the pending task does not keep it reachable.
     * It delivers its result through the callback instead of onPostExecute and always returns
     * null.
     */
    static class InitializeAsync extends AsyncTask<String, String, String> {
        WeakReference<CaloriesActivity> weakReference;
        OnTaskComplete onTaskComplete;
        
        public InitializeAsync(CaloriesActivity caloriesActivity, OnTaskComplete onTaskComplete) {
            this.weakReference = new WeakReference<>(caloriesActivity);
            this.onTaskComplete = onTaskComplete;
        }
        
        @Override
        protected String doInBackground(String... strings) {
            // With no callback, nothing is loaded and the progress dialog is never dismissed.
            if (null != onTaskComplete) {
                CaloriesActivity caloriesActivity = weakReference.get();
                LifeLogTrackTable lifelogTrackTable = new LifeLogTrackTable(caloriesActivity.context);
                // Both getAllData and the callback run here on the worker thread.
                onTaskComplete.provideObjects(lifelogTrackTable, lifelogTrackTable.getAllData());
            }
            return null;
        }
        
        /**
         * Receives the opened table and all of its rows.
         */
        interface OnTaskComplete {
            void provideObjects(LifeLogTrackTable ammHistoryTable, List<LifeLogTrack> list);
        }
    }
    
    /**
     * Inner adapter that reads and writes the activity's fields directly: the list, the table, the
     * one-shot flag and the page adapters.
     */
    class LifeLogCaloriesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        String strFilter;
        int valueFilter;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        /**
         * getItemViewType returns only this type, and onCreateViewHolder inflates a view only for
         * it.
         */
        private final int VIEW_TYPE_HEADER = 10;
        Context context;
        
        /**
         * Called when scrolling nears the end of the list and the table holds rows past the last
         * loaded date.
         */
        private OnLoadMoreListener mOnLoadMoreListener;
        /**
         * Stops the scroll listener from firing again until setLoaded clears it.
         */
        private boolean isLoading;
        /**
         * Number of items from the end at which loading more is triggered.
         */
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;
        XAxis xAxis;
        /**
         * Last element of mergeList at the moment loading was triggered.
         */
        LifeLogTrack lastListInLoadingOfDatabaseVo;
        
        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }
        
        /**
         * Each construction adds another scroll listener to the shared RecyclerView.
         */
        public LifeLogCaloriesRecyclerAdapter(List<LifeLogTrack> list, Context context, int valueFilter) {
            CaloriesActivity.this.mergeList = list;
            Log.e(TAG, "LifeLogDistanceRecyclerAdapter: before "+  CaloriesActivity.this. mergeList.size() );
            this.context = context;
            this.valueFilter = valueFilter;
            //add the scroll listener to recycler
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewCalories.getLayoutManager();
            // Runs on every scroll step, so the isLoading guard keeps the check from repeating.
            recyclerViewCalories.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With one header item, totalItemCount is 1 and lastVisibleItem is 0, so 1 <=
                    // 0 + 5 holds on the first scroll.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // mergeList is non-empty here, because the adapter is only built after the
                        // empty check.
                        lastListInLoadingOfDatabaseVo = mergeList.get(mergeList.size() - 1);
                        String lastDate = lastListInLoadingOfDatabaseVo.getDate();
                        // If the last loaded date matches the table's last row, there is nothing
                        // more to fetch. isLoading is set true in both branches.
                        if (lifelogTrackTable.getLifeLogTrackLastRow().getDate().equals(lastDate)) {
                            Log.e(TAG, "onScrolled: last data ");
                        } else if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }
        
        /**
         * Sets up a bar chart with no zoom except horizontal scaling, hidden axis labels and
         * legend, a left axis fixed to 0..15 and a disabled right axis. It stores the x axis in
         * the xAxis field.
         */
        void setBarChart(BarChart mChart) {
            mChart.setDrawBarShadow(false);
            mChart.setDrawValueAboveBar(false);
            mChart.setDrawGridBackground(false);
            mChart.setOnChartValueSelectedListener(null);
            mChart.setNoDataText("Please wait fetching Data....");
            mChart.getAxisRight().setDrawLabels(false);
            mChart.getAxisRight().setDrawAxisLine(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setScaleEnabled(true);
            mChart.setScaleYEnabled(false);
            mChart.setMaxVisibleValueCount(6);
            mChart.getLegend().setEnabled(false);
            xAxis = mChart.getXAxis();
            xAxis.setAxisMinValue(0f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawLimitLinesBehindData(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            xAxis.setTextSize(8);
            xAxis.setLabelCount(12);
            xAxis.setGranularity(4f);
            YAxis yAxis = mChart.getAxisLeft();
            yAxis.setDrawGridLines(false);
            yAxis.setAxisMinValue(0f);
            yAxis.setDrawAxisLine(true);
            yAxis.setEnabled(true);
            yAxis.setAxisMaxValue(15f);
            yAxis.setDrawLimitLinesBehindData(false);
            yAxis.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            YAxis rightYAxis = mChart.getAxisRight();
            rightYAxis.setDrawGridLines(false);
            rightYAxis.setDrawLimitLinesBehindData(false);
            rightYAxis.setDrawAxisLine(false);
            rightYAxis.setEnabled(false);
            mChart.setGridBackgroundColor(Color.TRANSPARENT);
            mChart.getAxisLeft().setDrawLabels(false);
            mChart.getAxisLeft().setDrawAxisLine(false);
            mChart.getAxisLeft().setDrawLimitLinesBehindData(false);
            mChart.getXAxis().setDrawLabels(false);
            mChart.getXAxis().setDrawAxisLine(true);
            mChart.getXAxis().setDrawLimitLinesBehindData(false);
            mChart.setHighlightFullBarEnabled(false);
            mChart.setTouchEnabled(true);
            mChart.setFitBars(true);
            
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Stays null for any type other than the header; getItemViewType never returns another
            // type.
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == VIEW_TYPE_HEADER) {
                View itemView = LayoutInflater.from(CaloriesActivity.this).inflate(R.layout.view_lifelog_detail_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(itemView);
            }
            return viewHolder;
        }
        
        /**
         * Builds the weekly adapter from the whole loaded list and opens the page that the
         * adapter's cycle names.
         */
        private void setpagerWeekAdapter(HeaderViewHolder headerViewHolder) {
            weeklyAdapter = new WeeklyAdapter(getSupportFragmentManager(), trackEntityList, 3);
            headerViewHolder.viewPager.setAdapter(weeklyAdapter);
            headerViewHolder.viewPager.setCurrentItem(weeklyAdapter.cycle);
        }
        
        /**
         * The cycle passed in is both given to the adapter and used as the starting page.
         */
        private void setpagerMonthAdapter(int cycle, List<Long> startLongs, List<Long> endLongs, HeaderViewHolder headerViewHolder) {
            monthlyAdapter = new MonthlyAdapter(getSupportFragmentManager(), trackEntityList, cycle, startLongs, endLongs, 3);
            headerViewHolder.viewPager.setAdapter(monthlyAdapter);
            headerViewHolder.viewPager.setCurrentItem(cycle);
        }
        
        private void setpagerYearAdapter(int cycle, List<Long> startLongs, List<Long> endLongs, HeaderViewHolder headerViewHolder) {
            yearlyAdapter = new YearlyAdapter(getSupportFragmentManager(), trackEntityList, cycle, startLongs, endLongs, 3);
            headerViewHolder.viewPager.setAdapter(yearlyAdapter);
            headerViewHolder.viewPager.setCurrentItem(cycle);
        }
        
        /**
         * Each button highlights itself, resets the other two to black and swaps the pager's
         * adapter.
         */
        private void setButtonListener(HeaderViewHolder headerViewHolder) {
            headerViewHolder.weekly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.weekly.setTextColor(Color.parseColor("#0170C1"));
                    headerViewHolder.monthly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    headerViewHolder.yearly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    setpagerWeekAdapter(headerViewHolder);
                }
            });
            
            headerViewHolder.monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.weekly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    headerViewHolder.monthly.setTextColor(Color.parseColor("#0170C1"));
                    headerViewHolder.yearly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    // The monthly ranges come from the weekly adapter, so this needs
                    // setpagerWeekAdapter to have run.
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Month Cycle " + weeklyAdapter.monthCycle + " ");
                        setpagerMonthAdapter(weeklyAdapter.monthCycle, weeklyAdapter.monthStartLongValueList, weeklyAdapter.monthEndLongValueList, headerViewHolder);
                    }
                }
            });
            
            headerViewHolder.yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.weekly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    headerViewHolder.monthly.setTextColor(ContextCompat.getColor(CaloriesActivity.this, R.color.black));
                    headerViewHolder.yearly.setTextColor(Color.parseColor("#0170C1"));
                    // The same dependency as the monthly button, using the yearly cycle and
                    // ranges.
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Year Cycle " + weeklyAdapter.yearCycle + " ");
                        setpagerYearAdapter(weeklyAdapter.yearCycle, weeklyAdapter.yearStartLongValueList, weeklyAdapter.yearEndLongValueList, headerViewHolder);
                    }
                }
            });
        }
        
        /**
         * Fills the header from the stored target, 2500 if unset, and the latest row whose date
         * matches today's dd/MM/yyyy string.
         */
        private void onResumeWork(HeaderViewHolder holder) {
            float caloriesTarget = spfUser.getInt("target_cal", 2500);
            // Formatted with Locale.ENGLISH so the string does not depend on the device locale.
            String todaysDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            LifeLogTrack lastTodayIndex = new LifeLogTrackTable(CaloriesActivity.this).getLastDataByDate(todaysDate);
            holder.circleProgressViewCal.setMaxValue(spfUser.getInt("target_cal", 2500));
            if (lastTodayIndex != null) {
                // The stored total is a string; a non-numeric value makes parseFloat throw
                // NumberFormatException.
                float currentSteps = Float.parseFloat(lastTodayIndex.getTotalCalories());
                Log.e(TAG, "ll getTodays Date " + lastTodayIndex.getDate());
                // A second check compares todayDate formatted with
                // PhoneHomeActivity.monthYearFormat against the row's date. A mismatch shows zero
                // progress.
                if (PhoneHomeActivity.monthYearFormat.format(todayDate).equals(lastTodayIndex.getDate())) {
                    // Example: target 2500 and total 3000 give 500 "extra", a visible trophy and
                    // 120%. A total of 1800 gives 700 to go and 72%.
                    if (currentSteps > caloriesTarget) {
                        float stepsLeft = currentSteps - caloriesTarget;
                        // The int cast truncates, so 500.7 shows as 500.
                        holder.tvCalLeft.setText(PhoneHomeActivity.numberFormat.format((int) stepsLeft));
                        holder.tvCalLeftStr.setText(getResources().getString(R.string.str_cal_extra));
                        holder.tvCaloryTotal.setText(""+PhoneHomeActivity.numberFormat.format((int) currentSteps));
                        setDeco(caloriesTarget, currentSteps, stepsLeft, true, holder);
                        holder.imgTrophy.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvCaloryTotal.setText("" + PhoneHomeActivity.numberFormat.format((int) currentSteps));
                        setDeco(caloriesTarget, currentSteps, 0, false, holder);
                        holder.tvCalLeft.setText(PhoneHomeActivity.numberFormat.format((int) (caloriesTarget - currentSteps)));
                        holder.imgTrophy.setVisibility(View.INVISIBLE);
                        holder.tvCalLeftStr.setText(getResources().getString(R.string.cal_to_go_str));
                    }
                    // Skipped when the target is 0 or less, which avoids dividing by zero; the
                    // percent text then stays unchanged.
                    if (caloriesTarget > 0) {
                        holder.tvPercentAchieved.setText((int) ((currentSteps / caloriesTarget) * 100) + "%");
                    }
                    // Today's value is animated, while the other branches set 0 immediately.
                    holder.circleProgressViewCal.setValueAnimated((int) currentSteps);
                } else {
                    setDeco(caloriesTarget, 0, 0, false, holder);
                    holder.tvCalLeft.setText(PhoneHomeActivity.numberFormat.format((int) caloriesTarget));
                    holder.tvCaloryTotal.setText("0");
                    holder.imgTrophy.setVisibility(View.INVISIBLE);
                    holder.tvCalLeftStr.setText(getResources().getString(R.string.cal_to_go_str));
                    holder.circleProgressViewCal.setValue(0);
                }
                holder.layoutPercentAchieved.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                setDeco(caloriesTarget, 0, 0, false, holder);
                holder.tvCalLeft.setText(PhoneHomeActivity.numberFormat.format((int) caloriesTarget));
                holder.tvCaloryTotal.setText("0");
                holder.imgTrophy.setVisibility(View.INVISIBLE);
                holder.tvCalLeftStr.setText(getResources().getString(R.string.cal_to_go_str));
                holder.circleProgressViewCal.setValue(0);
            }
            // Runs in every branch, so the quote appears even without data.
            holder.tvTicker.setText(Utils.getTodaysQuotes(context, 3));
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // the header is set up only on its first bind
            if (viewHolder instanceof HeaderViewHolder) {
                // The flag is an activity field and is never reset, so a recreated header holder
                // is bound without being filled.
                if (callOnResumeWorksOnce == 1) {
                    final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                    setpagerWeekAdapter(headerViewHolder);
                    setButtonListener(headerViewHolder);
                    onResumeWork(headerViewHolder);
                    callOnResumeWorksOnce++;
                }
            }
        }
        
        @Override
        public int getItemViewType(int position) {
            // Every position is the header; with an item count of 1, the list is a single header
            // row.
            return VIEW_TYPE_HEADER;
        }
        
        /**
         * Lets the scroll listener trigger the next load.
         */
        public void setLoaded() {
            isLoading = false;
        }
        
        @Override
        public int getItemCount() {
            return 1;
        }
    }
    
    /**
     * Looks up the header's views by id and sets the unit label once.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleProgressView circleProgressViewCal;
        TextView tvCaloryTotal, tvCalLeft, tvPercentAchieved, tvCalLeftStr, tvDisUnitStr, tvTicker;
        ViewPager viewPager;
        public ProgressBar progressBar;
        ImageView imgTrophy, imgAppBar;
        LinearLayout layoutPercentAchieved;
        Button weekly, monthly, yearly;
        
        public HeaderViewHolder(View itemView) {
            super(itemView);
            circleProgressViewCal = itemView.findViewById(R.id.deco_calories);
            tvCaloryTotal = itemView.findViewById(R.id.calorie_count);
            tvCalLeft = itemView.findViewById(R.id.tv_cal_left);
            tvPercentAchieved = itemView.findViewById(R.id.tv_percent_achieve);
            tvCalLeftStr = itemView.findViewById(R.id.tv_cal_left_str);
            tvDisUnitStr = itemView.findViewById(R.id.tv__str_dis_mile);
            tvDisUnitStr.setText(getResources().getString(R.string.cal));
            tvTicker = itemView.findViewById(R.id.tv_ticker);
            viewPager = itemView.findViewById(R.id.view_pager_weekly);
            layoutPercentAchieved = itemView.findViewById(R.id.ll_percent_achieved);
            weekly = itemView.findViewById(R.id.calorie_weekly);
            monthly = itemView.findViewById(R.id.calorie_monthly);
            yearly = itemView.findViewById(R.id.calorie_yearly);
            imgTrophy = itemView.findViewById(R.id.iv_trophy_in_deco);
            // Weekly starts highlighted to match setpagerWeekAdapter on the first bind.
            weekly.setTextColor(Color.parseColor("#0170C1"));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Reports the leftmost visible page while dragging, so currentPage changes
                    // before a page is settled.
                    currentPage = position;
                    Log.e(TAG, "onPageScrolled: "+currentPage);
                }
                
                @Override
                public void onPageSelected(int position) {
                }
                
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
}
