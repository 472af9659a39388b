/*
 * Shows a distance screen whose only list row is a header: a progress ring with today's distance
 * against a stored target, and a ViewPager that switches between weekly, monthly and yearly
 * adapters. onCreate binds the views and starts InitializeAsync on the thread-pool executor. That
 * task loads every record through LifeLogTrackTable, rescales the distances when a non-zero length
 * unit is stored, and hands the table and list back through OnTaskComplete. The callback posts to
 * the UI thread, where an empty list reveals the placeholder view and any other list installs the
 * adapter. The header is filled on its first bind only, and the monthly and yearly views reuse the
 * cycle and range lists computed by the weekly adapter.
 */
package com.dralerio.phone.lifelog.distance;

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
import com.dralerio.phone.ui_elements.RecyclerItemClickListener;
import com.dralerio.phone.ui_elements.chart_utils.CaloriesXValueFormatter;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DistanceActivity extends AppCompatActivity {

    private static final String TAG = "CaloriesActivity";
    @BindView(R.id.rv_daily_calories)
    RecyclerView recyclerViewDistance;
    /**
     * Index into R.array.length_unit_array, read from the "length" preference. 0 leaves distances
     * unscaled and picks the kilometre texts; any other value takes the miles path. It is read
     * before the background task starts, and the task relies on that.
     */
    int mLengthSelected;
    public Date todayDate = new Date();
    /**
     * fetch5DaysData sets this to the end of the last window it fetched; it holds 10 until then.
     */
    int LIMIT = 10;
    @BindView(R.id.ll_par)
    View view;
    List<LifeLogTrack> latest5DaysList;
    List<LifeLogTrack> trackEntityList;
    /**
     * Assigned by the adapter constructor to the same list object the adapter receives.
     */
    List<LifeLogTrack> mergeList;
    @BindView(R.id.appBarLogo_ImageView)
    ImageView appBarLogo_ImageView;
    /**
     * Guard for onBindViewHolder: it is 1 until the header is first filled, then incremented.
     * Later binds, such as a rebind of a recycled header, therefore skip rebuilding the pager and
     * listeners. Nothing in this class resets it.
     */
    int callOnResumeWorksOnce = 1;
    /**
     * Updated by the pager's onPageScrolled with the index of the page being scrolled.
     */
    int currentPage = 0;
    private Context context;
    LifeLogDistanceRecyclerAdapter distanceRecyclerAdapter;
    WeeklyAdapter weeklyAdapter;
    MonthlyAdapter monthlyAdapter;
    YearlyAdapter yearlyAdapter;
    /**
     * Set only in setRecyclerViewAdapter. onResumeWork and fetch5DaysData dereference it, so both
     * need the load to have finished first.
     */
    LifeLogTrackTable lifelogTrackTable;
    private SharedPreferences spfUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calory);
        ButterKnife.bind(this);
        initializeObjects();
    }

    private void initializeObjects() {
        // Assigned first because InitializeAsync reads activity.context to open the table.
        context = this;
        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
        appBarLogo_ImageView.setImageResource(R.drawable.appbar_logo);
        recyclerViewDistance.setLayoutManager(new LinearLayoutManager(context));
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Must be read before the task is started, since doInBackground checks it to decide
        // whether to rescale distances.
        mLengthSelected = spfUser.getInt("length", 0);
        progressDialog.show();
        // THREAD_POOL_EXECUTOR runs the load in parallel with other AsyncTasks rather than in the
        // default serial queue. The callback is invoked from doInBackground, so it runs on the
        // worker thread.
        InitializeAsync initializeAsync = (InitializeAsync) new InitializeAsync(this, new InitializeAsync.OnTaskComplete() {
            @Override
            public void provideObjects(LifeLogTrackTable trackTableSteps, List<LifeLogTrack> trackTableAllData) {
                Log.e(TAG, "provideObjects: " + trackTableSteps + " list size " + trackTableAllData.size());
                progressDialog.dismiss();
                // Views may only be changed on the UI thread, which is why the result is posted
                // here instead of being handled directly in the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty table shows the ll_par placeholder and leaves the list without
                        // an adapter.
                        if (trackTableAllData.size() == 0) {
                            noData();
                        } else {
                            setRecyclerViewAdapter(trackTableSteps, trackTableAllData);
                        }

                    }
                });
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only reveals the placeholder; nothing in this class hides it again.
     */
    public void noData() {
        view.setVisibility(View.VISIBLE);
    }

    private void setRecyclerViewAdapter(LifeLogTrackTable lifeLogTrackTable, List<LifeLogTrack> lifeLogTrackList) {
        // Checks for emptiness again so the method also holds when called directly with an empty
        // list.
        if (lifeLogTrackList.size() == 0) {
            noData();
        } else {
            this.lifelogTrackTable = lifeLogTrackTable;
            this.trackEntityList = lifeLogTrackList;
            Log.e(TAG, "setRecyclerViewAdapter: " + lifelogTrackTable);

            // The adapter always has exactly one header row. The records reach the header's pagers
            // through trackEntityList, not through adapter rows.
            distanceRecyclerAdapter = new LifeLogDistanceRecyclerAdapter(lifeLogTrackList, this, 2);
            recyclerViewDistance.setAdapter(distanceRecyclerAdapter);


            // Both click callbacks are empty, so taps in the header are handled only by the
            // buttons inside it.
            recyclerViewDistance.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, recyclerViewDistance, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position, int relX, int relY) {
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
        }
    }

    /**
     * Reads up to five days starting at offset and moves LIMIT to the end of that window; for
     * example, offset 10 sets LIMIT to 15. Requires lifelogTrackTable, which stays null until
     * setRecyclerViewAdapter has run.
     */
    public List<LifeLogTrack> fetch5DaysData(int offset) {
        latest5DaysList = lifelogTrackTable.getNextFiveDaysData(offset, 5);
        LIMIT = offset + 5;
        return latest5DaysList;
    }

    /**
     * Adapter with a single item. getItemCount and getItemViewType are constant, so
     * onCreateViewHolder only ever takes its header branch.
     */
    class LifeLogDistanceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        XAxis xAxis;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private final int VIEW_TYPE_HEADER = 10;
        Context context;
        int valueFilter;
        LifeLogTrack lastListInLoadingOfDatabaseVo;
        String strFilter;
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;
        private boolean isLoading;

        public LifeLogDistanceRecyclerAdapter(List<LifeLogTrack> totalMergeList, Context context
                , int valueFilter) {
            mergeList = totalMergeList;
            Log.e(TAG, "LifeLogStepsRecyclerAdapter: before " + mergeList.size());
            this.context = context;
            this.valueFilter = valueFilter;
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewDistance.getLayoutManager();


        }

        /**
         * Turns each array value into a bar at its own index, so {3, 5} becomes bars (0, 3) and
         * (1, 5). Values are not drawn on the bars, every bar uses colorAccent, and each bar takes
         * 0.8 of its slot. The axis formatter is replaced with one built from the same array, so
         * labels follow the bar indices.
         */
        public BarData getBarData(float[] barEntry, XAxis xAxis) {

            ArrayList<BarEntry> values = new ArrayList<>();

            for (int i = 0; i < barEntry.length; i++) {
                float val = barEntry[i];
                values.add(new BarEntry(i, val));
            }

            BarDataSet barDataSet = new BarDataSet(values, "");
            barDataSet.setDrawValues(false);

            barDataSet.setColor(ContextCompat.getColor(context, R.color.colorAccent));

            BarData barData = new BarData(barDataSet);
            barData.setBarWidth(0.8f);

            xAxis.setValueFormatter(new CaloriesXValueFormatter(barEntry));
            return barData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any other view type yields null. With getItemViewType fixed at VIEW_TYPE_HEADER,
            // that branch is not reached.
            if (viewType == VIEW_TYPE_HEADER) {
                View view = LayoutInflater.from(DistanceActivity.this).inflate(R.layout.view_lifelog_detail_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                return null;
            }
        }

        /**
         * Replaces the pager's adapter with a new WeeklyAdapter over all records and opens the
         * page given by its cycle field. This also refreshes weeklyAdapter, whose lists the month
         * and year buttons read.
         */
        private void setpagerWeekAdapter(HeaderViewHolder headerHolder) {
            weeklyAdapter = new WeeklyAdapter(getSupportFragmentManager(), trackEntityList, 2);
            headerHolder.viewPager.setAdapter(weeklyAdapter);
            headerHolder.viewPager.setCurrentItem(weeklyAdapter.cycle);
        }

        /**
         * Takes its cycle and month boundary lists from the caller; the monthly button supplies
         * them from the current WeeklyAdapter. The pager opens on that cycle page.
         */
        private void setpagerMonthAdapter(int cycle, List<Long> monthStartLongValues, List<Long> monthEndLongValues, HeaderViewHolder headerHolder) {
            monthlyAdapter = new MonthlyAdapter(getSupportFragmentManager(), trackEntityList,
                    cycle, monthStartLongValues, monthEndLongValues, 2);
            headerHolder.viewPager.setAdapter(monthlyAdapter);
            headerHolder.viewPager.setCurrentItem(cycle);
        }

        /**
         * Works like the monthly version, but with the year cycle and year boundary lists.
         */
        private void setpagerYearAdapter(int cycle, List<Long> yearStartLongValueList, List<Long> yearEndLongValueList, HeaderViewHolder headerHolder) {
            yearlyAdapter = new YearlyAdapter(getSupportFragmentManager(), trackEntityList,
                    cycle, yearStartLongValueList, yearEndLongValueList, 2);
            headerHolder.viewPager.setAdapter(yearlyAdapter);
            headerHolder.viewPager.setCurrentItem(cycle);
        }

        /**
         * Each button colours itself with the highlight colour and the other two black, then swaps
         * the pager adapter.
         */
        private void setButtonListener(HeaderViewHolder headerHolder) {

            headerHolder.weekly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerHolder.weekly.setTextColor(Color.parseColor("#0170C1"));
                    headerHolder.monthly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));
                    headerHolder.yearly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));
                    setpagerWeekAdapter(headerHolder);
                }
            });


            headerHolder.monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerHolder.weekly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));
                    headerHolder.monthly.setTextColor(Color.parseColor("#0170C1"));
                    headerHolder.yearly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));

                    // The month view depends on lists computed by the weekly adapter. Without one,
                    // the button only changes colours; the first bind normally creates it.
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Month Cycle " + weeklyAdapter.monthCycle + " ");
                        setpagerMonthAdapter(weeklyAdapter.monthCycle, weeklyAdapter.monthStartLongValueList,
                                weeklyAdapter.monthEndLongValueList, headerHolder);
                    }
                }
            });

            headerHolder.yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    headerHolder.weekly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));
                    headerHolder.monthly.setTextColor(ContextCompat.getColor(DistanceActivity.this, R.color.black));
                    headerHolder.yearly.setTextColor(Color.parseColor("#0170C1"));
                    // The year view uses the year cycle and year ranges from the same weekly
                    // adapter, under the same condition.
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Year Cycle " + weeklyAdapter.yearCycle + " ");
                        setpagerYearAdapter(weeklyAdapter.yearCycle, weeklyAdapter.yearStartLongValueList, weeklyAdapter.yearEndLongValueList,
                                headerHolder);
                    }
                }
            });
        }

        /**
         * Fills the ring, texts and trophy for today. The lookup key is today's date as two-digit
         * day, two-digit month and four-digit year, formatted in the English locale.
         */
        private void onResumeWork(HeaderViewHolder headerHolder) {
            headerHolder.imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.distance_green_24));
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            String givenDateString = sdf.format(Calendar.getInstance().getTime());

            // The multiply applies before the cast, so the fractional part of the target is kept.
            // A target of 5.7 gives a maximum of 5700.
            headerHolder.circleProgressViewDis.setMaxValue((int) (spfUser.getFloat("target_dist", 5.0f) * 1000));
            // This local variable shadows the field of the same name. It holds the last record
            // stored for today's key, or null when there is none.
            LifeLogTrack lifelogTrackTable = DistanceActivity.this.lifelogTrackTable.getLastDataByDate(givenDateString);

            // The target defaults to 5.0 and is compared with the distance after any unit scaling
            // below.
            float targetDistance = spfUser.getFloat("target_dist", 5.0f);
            // The stored length index picks the unit label, so it must lie within the bounds of
            // that array.
            String unit = DistanceActivity.this.getResources().getStringArray(R.array.length_unit_array)[spfUser.getInt("length", 0)];

            if (lifelogTrackTable != null) {
                Log.e(TAG, "refreshLifelog: " + (spfUser.getFloat("target_dist", 5.1f) * 1000)
                        + " database " + lifelogTrackTable.getTotalDistance());
                // Divides the stored distance by 1000; for example, "8000" gives 8.0. parseFloat
                // throws if the stored text is not a number.
                float distance = Float.parseFloat(lifelogTrackTable.getTotalDistance()) / 1000;
                Log.e(TAG, "ll getTodays Date " + lifelogTrackTable.getDate());
                // A returned record counts only when its date matches today formatted with
                // PhoneHomeActivity.monthYearFormat; otherwise the zero state is shown.
                if (PhoneHomeActivity.monthYearFormat.format(todayDate).equals(lifelogTrackTable.getDate())) {
                    if (mLengthSelected == 0) {

                        // The comparison is strict, so exactly reaching the target shows 0.00 to
                        // go and no trophy. With a target of 5, a distance of 8.0 shows 3.00 extra
                        // plus the trophy, and 3.2 shows 1.80 to go.
                        if (distance > targetDistance) {
                            headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.str_km_extra));
                            headerHolder.tvMilesLeftValue.setText(String.format(Locale.ENGLISH, "%.2f", (distance - targetDistance)));
                            headerHolder.tvDisTotal.setText(String.format("%.2f", distance));
                            headerHolder.imgTrophy.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.tvDisTotal.setText(String.format("%.2f", distance));
                            headerHolder.tvMilesLeftValue.setText(String.format("%.2f", targetDistance - distance));
                            headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.km_to_go_str));
                            headerHolder.imgTrophy.setVisibility(View.INVISIBLE);
                        }
                        headerHolder.tvDisUnitStr.setText(unit);

                    } else {
                        // Scales by the miles factor before comparing, so 8.0 becomes about 4.97
                        // and, against a target of 5, shows about 0.03 to go. Miles values are
                        // formatted with PhoneHomeActivity.df rather than "%.2f".
                        distance *= 0.621371f;
                        if (distance > targetDistance) {
                            headerHolder.tvMilesLeftValue.setText(PhoneHomeActivity.df.format(distance - targetDistance));
                            headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.str_miles_extra));
                            headerHolder.tvDisTotal.setText(PhoneHomeActivity.df.format(distance));
                            headerHolder.imgTrophy.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.tvDisTotal.setText(PhoneHomeActivity.df.format(distance));
                            headerHolder.tvMilesLeftValue.setText(PhoneHomeActivity.df.format(targetDistance - distance));
                            headerHolder.imgTrophy.setVisibility(View.INVISIBLE);
                            headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.miles_to_go_str));
                        }
                        headerHolder.tvDisUnitStr.setText(unit);
                    }

                    // Requiring a positive target avoids dividing by zero. The result is
                    // truncated, so 4.97 of 5 shows 99%. With no positive target, the percent text
                    // is not updated.
                    if (targetDistance > 0) {
                        float percentageVal = (distance / targetDistance) * 100;
                        headerHolder.tvPercentAchieved.setText((int) percentageVal + "%");
                    }

                    // The ring uses the displayed distance times 1000, truncated to int, on the
                    // same scale as its maximum of target*1000.
                    headerHolder.circleProgressViewDis.setValueAnimated(
                            ((int) (distance * 1000)));
                } else {

                    // The record exists but belongs to another day. The screen shows 0 with the
                    // whole target remaining, and this branch does not set the ring value.
                    if (mLengthSelected == 0) {
                        headerHolder.tvDisUnitStr.setText(unit);
                        headerHolder.tvDisTotal.setText("0 ");
                        headerHolder.tvMilesLeftValue.setText(String.format("%.2f", targetDistance));
                        headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.km_to_go_str));
                    } else {
                        headerHolder.tvMilesLeftValue.setText(String.format("%.2f", targetDistance));
                        headerHolder.tvDisTotal.setText("0 ");
                        headerHolder.tvDisUnitStr.setText(unit);
                        headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.miles_to_go_str));
                    }
                    headerHolder.imgTrophy.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no record at all, the same zero texts appear and the ring is animated to 0.
                if (mLengthSelected == 0) {
                    headerHolder.tvDisUnitStr.setText(unit);
                    headerHolder.tvDisTotal.setText("0 ");
                    headerHolder.tvMilesLeftValue.setText(String.format("%.2f", targetDistance));
                    headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.km_to_go_str));
                } else {
                    headerHolder.tvMilesLeftValue.setText(String.format("%.2f", targetDistance));
                    headerHolder.tvDisTotal.setText("0 ");
                    headerHolder.tvDisUnitStr.setText(unit);
                    headerHolder.tvMilesLeftStr.setText(getResources().getString(R.string.miles_to_go_str));
                }
                headerHolder.imgTrophy.setVisibility(View.INVISIBLE);
                headerHolder.circleProgressViewDis.setValueAnimated(0f);
            }
            headerHolder.tvTicker.setText(Utils.getTodaysQuotes(context, 2));

        }

        /**
         * Fills the header only on its first bind. The weekly pager is built first, so
         * weeklyAdapter exists before the month and year buttons can read it; then come the
         * listeners, then the ring and texts.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof HeaderViewHolder) {
                if (callOnResumeWorksOnce == 1) {
                    final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                    setpagerWeekAdapter(headerHolder);
                    setButtonListener(headerHolder);
                    onResumeWork(headerHolder);

                    callOnResumeWorksOnce++;
                }
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }


        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_HEADER;
        }

    }

    /**
     * Holds the header views found by id. The constructor also colours the ring, highlights the
     * weekly button as the default, and tracks pager scrolling.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        private CircleProgressView circleProgressViewDis;
        TextView tvDisTotal, tvMilesLeftValue, tvPercentAchieved, tvMilesLeftStr, tvDisUnitStr, tvTicker;
        ViewPager viewPager;
        LinearLayout layoutPercentAchieved;
        Button weekly, monthly, yearly;
        ImageView imgTrophy, imgAppBar, imgIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            circleProgressViewDis = itemView.findViewById(R.id.deco_calories);
            circleProgressViewDis.setBarColor(ContextCompat.getColor(DistanceActivity.this, R.color.light_green));
            tvDisTotal = itemView.findViewById(R.id.calorie_count);
            tvMilesLeftValue = itemView.findViewById(R.id.tv_cal_left);
            tvPercentAchieved = itemView.findViewById(R.id.tv_percent_achieve);
            tvMilesLeftStr = itemView.findViewById(R.id.tv_cal_left_str);
            tvDisUnitStr = itemView.findViewById(R.id.tv__str_dis_mile);
            // Initial unit text, which onResumeWork replaces with the selected length label.
            tvDisUnitStr.setText(getResources().getString(R.string.cal));
            tvTicker = itemView.findViewById(R.id.tv_ticker);
            viewPager = itemView.findViewById(R.id.view_pager_weekly);
            layoutPercentAchieved = itemView.findViewById(R.id.ll_percent_achieved);
            weekly = itemView.findViewById(R.id.calorie_weekly);
            monthly = itemView.findViewById(R.id.calorie_monthly);
            yearly = itemView.findViewById(R.id.calorie_yearly);
            imgTrophy = itemView.findViewById(R.id.iv_trophy_in_deco);
            imgIcon = itemView.findViewById(R.id.im_cal);
            weekly.setTextColor(Color.parseColor("#0170C1"));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Called repeatedly while a scroll is in progress, so currentPage follows the
                    // pager as it moves.
                    currentPage = i;
                    Log.e(TAG, "onPageScrolled: " + currentPage);
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Loads records off the UI thread. The activity is held through a WeakReference, so the task
     * alone does not keep it reachable; the callback is held strongly.
     */
    static class InitializeAsync extends AsyncTask<String, String, String> {
        OnTaskComplete onTaskComplete;
        WeakReference<DistanceActivity> weakReference;

        public InitializeAsync(DistanceActivity activity, OnTaskComplete onTaskComplete) {
            weakReference = new WeakReference<>(activity);
            this.onTaskComplete = onTaskComplete;
        }

        @Override
        protected String doInBackground(String... strings) {

            // Without a callback, the whole load is skipped.
            if (onTaskComplete != null) {
                DistanceActivity activity = weakReference.get();
                activity.getApplicationContext();
                final LifeLogTrackTable trackTableSteps = new LifeLogTrackTable(activity.context);
                final List<LifeLogTrack> trackTableAllData = trackTableSteps.getAllData();

                boolean isMiles;
                // Any non-zero length index selects miles.
                if (activity.mLengthSelected == 0) {
                    isMiles = false;
                } else {
                    isMiles = true;
                }

                if (isMiles) {
                    // Rewrites each record in place: the stored text is parsed as an integer and
                    // scaled by the miles factor. For example, "1000" becomes "621.371".
                    for (int i = 0; i < trackTableAllData.size(); i++) {
                        float distance = Integer.parseInt(trackTableAllData.get(i).getTotalDistance()) * 0.621371f;
                        trackTableAllData.get(i).setTotalDistance("" + distance);
                    }
                }

                // Runs on the worker thread, so receivers must post view work to the UI thread
                // themselves, as initializeObjects does.
                onTaskComplete.provideObjects(trackTableSteps, trackTableAllData);
            }

            // There is no onPostExecute, so completion is signalled only through the callback.
            return null;
        }

        /**
         * Receives the opened table and the full record list, rescaled when miles are selected.
         */
        interface OnTaskComplete {
            void provideObjects(LifeLogTrackTable trackTableSteps, List<LifeLogTrack> trackTableAllData);
        }
    }

}
