/*
 * Shows a steps screen: a progress ring for today's steps against a stored goal, weekly, monthly
 * and yearly pagers, and, on one device type, a per-day bar chart for each valid track record.
 * onCreate binds views and starts InitializeAsync, which reads all track records and the
 * valid-step records on a worker thread and hands both lists to provideObjects. That method posts
 * to the UI thread, where an empty record list reveals the empty-state view; any other list leads
 * to the RecyclerView adapter being created. The adapter puts a header at position 0 and, when
 * PhoneHomeActivity.deviceType is 3, one chart row per valid record after it. The adapter and
 * holders are inner classes and share the activity's fields, such as validDataList, the pager
 * adapters and the text colors.
 */
package com.dralerio.phone.lifelog.step;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao;
import com.dralerio.phone.app.room.perHourData.PerHourDao;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.adapter.MonthlyAdapter;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.lifelog.adapter.YearlyAdapter;
import com.dralerio.phone.ui_elements.OnTaskComplete;
import com.dralerio.phone.ui_elements.RecyclerItemClickListener;
import com.dralerio.phone.ui_elements.chart_utils.GraphInflater;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.charts.BarChart;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Implements OnTaskComplete so the background loader can call back with its two lists. The fields
 * below are read and written by the inner adapter and holders directly, not passed to them.
 */
public class StepActivity extends BaseActivity implements OnTaskComplete {
    private static final String TAG = "oxs_StepsActivity";
    @BindView(R.id.ll_par)
    View view;
    @BindView(R.id.rv_daily_calories)
    RecyclerView recyclerViewSteps;
    @BindView(R.id.appBarLogo_ImageView)
    ImageView appBarLogo_ImageView;
    /**
     * Set once when the activity is created; onResumeWork formats it to decide whether a record
     * belongs to today.
     */
    public java.util.Date todayDate = new java.util.Date();
    LifeLogTrackTable lifelogTrackTable;
    LifeLogDetailDao lifeLogDetailDao;
    PerHourDao perHourDao;
    LifeLogDailyActivityDao activityDao;
    List<LifeLogTrack> mergeList, trackEntityList;
    List<LifeLogTrack> validDataList;
    LifeLogCaloriesRecyclerAdapter stepRecyclerAdapter;
    ProgressDialog progressDialog;
    private SharedPreferences spfUser;
    WeeklyAdapter weeklyAdapter;
    MonthlyAdapter monthlyAdapter;
    YearlyAdapter yearlyAdapter;
    int LIMIT = 10;
    /**
     * Acts as a one-shot flag: the header is filled only while it equals 1, and the first fill
     * raises it to 2.
     */
    int callOnResumeWorksOnce = 1;
    /**
     * Last page index reported by the header pager's scroll callback.
     */
    int currentPage = 0;
    int colorSelectedText, colorDefaultText;

    /**
     * Static, so it carries no implicit reference to the activity. The activity is held through a
     * weak reference, while the listener is held strongly.
     */
    static class InitializeAsync extends AsyncTask<String, String, String> {

        WeakReference<StepActivity> weakReference;
        OnTaskComplete onTaskComplete;

        public InitializeAsync(StepActivity instance, StepActivity onTaskCompleteLis) {
            weakReference = new WeakReference<>(instance);
            onTaskComplete = onTaskCompleteLis;
        }

        /**
         * Runs on the thread-pool executor. It builds its own LifeLogTrackTable from the
         * activity's context field and passes all records and the valid-step records to
         * provideObjects, still on the worker thread. The returned value is not read, since no
         * post-execute step is defined.
         */
        @Override
        protected String doInBackground(String... s) {
            if (onTaskComplete != null) {
                StepActivity instance = weakReference.get();
                instance.getApplicationContext();
                LifeLogTrackTable lifelogTrackTable = new LifeLogTrackTable(instance.context);
                onTaskComplete.provideObjects(lifelogTrackTable.getAllData(), lifelogTrackTable.getAllValidSteps());
            }
            return null;
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calory);
        ButterKnife.bind(this);
        initializeObjects();
    }

    /**
     * Colors and preferences are resolved here, before the header can bind. The RecyclerView gets
     * its layout manager now, while its adapter is set later from provideObjects. The progress
     * dialog shown here is dismissed by provideObjects when loading ends.
     */
    private void initializeObjects() {
        colorSelectedText = ContextCompat.getColor(context, R.color.colorDivider);
        colorDefaultText = ContextCompat.getColor(context, R.color.black);

        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
        activityDao = RoomDB.getRoomDB(StepActivity.this).lifeLogDailyActivityDao();

        appBarLogo_ImageView.setImageResource(R.drawable.appbar_logo);
        recyclerViewSteps.setLayoutManager(new LinearLayoutManager(context));
        lifelogTrackTable = new LifeLogTrackTable(context);
        validDataList = new ArrayList<>();
        progressDialog = new ProgressDialog(StepActivity.this);
        progressDialog.show();
        // The activity is passed twice: once as the weakly held instance and once as the callback
        // listener.
        new StepActivity.InitializeAsync(StepActivity.this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from the background task, so only the view updates are posted with runOnUiThread. An
     * empty trackTableAllData shows the empty-state view; otherwise both lists go to
     * setRecyclerViewAdapter.
     */
    @Override
    public void provideObjects(List<LifeLogTrack> trackTableAllData, List<LifeLogTrack> validTrackList) {
        Timber.d("provideObjects : \ntrackTableAllData : %s\nvalidDataList : %s", trackTableAllData, validTrackList);
        progressDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (trackTableAllData.size() == 0) {
                    Timber.d("provideObjects : trackTableAllData No Data : " + trackTableAllData.size());
                    noData();
                } else {
                    setRecyclerViewAdapter(trackTableAllData, validTrackList);
                }
            }
        });
    }

    /**
     * Reveals the view bound to ll_par; nothing in this class hides it again.
     */
    public void noData() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stores both lists in the shared fields the adapter reads: trackEntityList feeds the pagers
     * and validDataList drives the chart rows. It then attaches the adapter and gets the per-hour
     * and detail DAOs from RoomDB. The size check repeats the caller's, so a direct call with an
     * empty list also ends in noData.
     */
    private void setRecyclerViewAdapter(final List<LifeLogTrack> trackTableAllData, final List<LifeLogTrack> validDataList) {
        Timber.d("setRecyclerViewAdapter : \ntrackTableAllData : %s\nvalidDataList : %s", trackTableAllData, validDataList);
        if (trackTableAllData.size() == 0) {
            Timber.d("setRecyclerViewAdapter : trackTableAllData No Data : " + trackTableAllData.size());
            noData();
        } else {
            this.trackEntityList = trackTableAllData;
            this.validDataList = validDataList;
            // The list passed here goes to mergeList. The adapter's item count comes from
            // validDataList, not from this list.
            stepRecyclerAdapter = new LifeLogCaloriesRecyclerAdapter(trackTableAllData, StepActivity.this, 1);
            recyclerViewSteps.setAdapter(stepRecyclerAdapter);
            perHourDao = RoomDB.getRoomDB(context).perHourDao();
            lifeLogDetailDao = RoomDB.getRoomDB(context).lifeLogDetailDao();
            recyclerViewSteps.addOnItemTouchListener(
                    new RecyclerItemClickListener(StepActivity.this, recyclerViewSteps, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int x, int y) {

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
        }
    }

    /**
     * Position 0 is always the header. Later positions exist only when deviceType is 3 and map to
     * validDataList at position minus one. getItemViewType returns only VIEW_TYPE_ITEM or
     * VIEW_TYPE_HEADER.
     */
    class LifeLogCaloriesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private final int VIEW_TYPE_HEADER = 10;
        Context context;
        int valueFilter;

        /**
         * The given list goes into the activity's mergeList field, not into a field of the
         * adapter.
         */
        public LifeLogCaloriesRecyclerAdapter(List<LifeLogTrack> data, Context context, int valueFilter) {
            Timber.d("LifeLogCaloriesRecyclerAdapter : \ndata : %s\nvalueFilter : %d", data, valueFilter);
            mergeList = data;
            Timber.d("LifeLogStepsRecyclerAdapter: before " + mergeList.size());
            this.context = context;
            this.valueFilter = valueFilter;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the header, including VIEW_TYPE_ITEM, gets the chart row
            // layout.
            if (viewType == VIEW_TYPE_HEADER) {
                //Inflate your header layout here
                View itemView = LayoutInflater.from(StepActivity.this).inflate(R.layout.view_lifelog_detail_header, parent, false);
                return new HeaderViewHolder(itemView);
            } else {
                //Inflate your item layout here
                View itemView = getLayoutInflater().inflate(R.layout.item_detail_graph, parent, false);
                return new DetailsGraphHolder(itemView);
            }
        }

        /**
         * Week mode creates a new WeeklyAdapter over trackEntityList and opens it on its cycle
         * page. The month and year buttons later read their cycle index and start/end lists from
         * this adapter.
         */
        private void setpagerWeekAdapter(HeaderViewHolder holder) {
            weeklyAdapter = new WeeklyAdapter(getSupportFragmentManager(), trackEntityList, 1);
            holder.viewPager.setAdapter(weeklyAdapter);
            holder.viewPager.setCurrentItem(weeklyAdapter.cycle);
        }

        /**
         * Opens the month pager on the passed index, which the month button takes from
         * WeeklyAdapter's monthCycle, along with its month boundary lists.
         */
        private void setpagerMonthAdapter(int yearCycle, List<Long> monthStartLongValueList, List<Long> monthEndLongValueList, HeaderViewHolder holder) {
            monthlyAdapter = new MonthlyAdapter(StepActivity.this.getSupportFragmentManager(), trackEntityList, yearCycle, monthStartLongValueList, monthEndLongValueList, 1);
            holder.viewPager.setAdapter(monthlyAdapter);
            holder.viewPager.setCurrentItem(yearCycle);
        }

        /**
         * Works like month mode, but with WeeklyAdapter's yearCycle and its year boundary lists.
         */
        private void setpagerYearAdapter(int yearCycle, List<Long> yearStartLongValueList, List<Long> yearEndLongValueList, HeaderViewHolder holder) {
            yearlyAdapter = new YearlyAdapter(StepActivity.this.getSupportFragmentManager(), trackEntityList, yearCycle, yearStartLongValueList, yearEndLongValueList, 1);
            holder.viewPager.setAdapter(yearlyAdapter);
            holder.viewPager.setCurrentItem(yearCycle);
        }

        /**
         * Each button gives its own text the selected color and the other two the default color,
         * then swaps the pager adapter. Month and year need weeklyAdapter for their cycle and
         * boundary lists; while it is null, only the colors change.
         */
        private void setButtonListener(HeaderViewHolder holder) {
            holder.weekly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.weekly.setTextColor(colorSelectedText);
                    holder.monthly.setTextColor(colorDefaultText);
                    holder.yearly.setTextColor(colorDefaultText);
                    setpagerWeekAdapter(holder);
                }
            });
            holder.monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.weekly.setTextColor(colorDefaultText);
                    holder.monthly.setTextColor(colorSelectedText);
                    holder.yearly.setTextColor(colorDefaultText);
                    if (weeklyAdapter != null) {
                        Timber.d("Month Cycle " + weeklyAdapter.monthCycle + " ");
                        setpagerMonthAdapter(weeklyAdapter.monthCycle, weeklyAdapter.monthStartLongValueList, weeklyAdapter.monthEndLongValueList, holder);
                    }
                }
            });
            holder.yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.weekly.setTextColor(colorDefaultText);
                    holder.monthly.setTextColor(colorDefaultText);
                    holder.yearly.setTextColor(colorSelectedText);
                    if (weeklyAdapter != null) {
                        Timber.d("Year Cycle " + weeklyAdapter.yearCycle + " ");
                        setpagerYearAdapter(weeklyAdapter.yearCycle, weeklyAdapter.yearStartLongValueList, weeklyAdapter.yearEndLongValueList, holder);
                    }
                }
            });
        }

        /**
         * Fills the ring and labels from the last record stored under today's dd/MM/yyyy date
         * string and the TARGET_step goal, which is 10000 when unset. With 12500 steps and that
         * goal, the labels read 2500 extra and 125%, and the trophy is shown. With 4000 steps,
         * they read 6000 to go and 40%.
         */
        private void onResumeWork(HeaderViewHolder holder) {
            float stepGoal = spfUser.getInt("TARGET_step", 10000);
            String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            LifeLogTrack lifeLogTrack = lifelogTrackTable.getLastDataByDate(date);
            // The ring's maximum is the goal, so the animated step value below fills it in
            // proportion.
            holder.progressViewStep.setMaxValue(stepGoal);
            holder.imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.steps_saffron_24));
            // With no record, or with a record that is not today's, the labels show 0 steps and
            // the whole goal left.
            if (lifeLogTrack != null) {
                float steps = Float.parseFloat(lifeLogTrack.getTotalSteps());
                // Compares todayDate, formatted with PhoneHomeActivity.monthYearFormat, to the
                // record's date string.
                if (PhoneHomeActivity.monthYearFormat.format(todayDate).equals(lifeLogTrack.getDate())) {
                    // Steps exactly equal to the goal fall into the to-go branch, which shows 0
                    // left and no trophy.
                    if (steps > stepGoal) {
                        holder.tvStepLeft.setText(PhoneHomeActivity.numberFormat.format(((int) (steps - stepGoal))));
                        holder.tvStepLeftStr.setText(StepActivity.this.getResources().getString(R.string.str_steps_extra));
                        holder.tvStepsTotal.setText("" + PhoneHomeActivity.numberFormat.format((int) steps));
                        holder.imgTrophy.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvStepsTotal.setText("" + PhoneHomeActivity.numberFormat.format((int) steps));
                        holder.tvStepLeft.setText(PhoneHomeActivity.numberFormat.format((int) (stepGoal - steps)));
                        holder.imgTrophy.setVisibility(View.INVISIBLE);
                        holder.tvStepLeftStr.setText(StepActivity.this.getResources().getString(R.string.steps_to_go_str));
                    }
                    // The guard avoids dividing by a zero goal. The cast truncates, so 99.9% shows
                    // as 99%.
                    if (stepGoal > 0) {
                        float percentCompleted = (100 * (steps / stepGoal));
                        holder.tvPercentAchieved.setText(((int) percentCompleted) + "%");
                    }
                    holder.progressViewStep.setValueAnimated((int) steps);
                } else {
                    holder.tvStepsTotal.setText("0");
                    holder.tvStepLeft.setText(PhoneHomeActivity.numberFormat.format((int) stepGoal));
                    holder.imgTrophy.setVisibility(View.INVISIBLE);
                    holder.tvStepLeftStr.setText(StepActivity.this.getResources().getString(R.string.steps_to_go_str));
                }
            } else {
                holder.tvStepsTotal.setText("0");
                holder.tvStepLeft.setText(PhoneHomeActivity.numberFormat.format((int) stepGoal));
                holder.imgTrophy.setVisibility(View.INVISIBLE);
                holder.tvStepLeftStr.setText(StepActivity.this.getResources().getString(R.string.steps_to_go_str));
                holder.progressViewStep.setValueAnimated(0f);
            }
            // The ticker text is set on every path, whatever the record holds.
            holder.tvTicker.setText(Utils.getTodaysQuotes(context, 1));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holderRaw, final int position) {
            if (holderRaw instanceof HeaderViewHolder) {
                // The header is filled only on its first bind; later binds of a header leave its
                // views as they are. The week pager is set before the listeners, so month and year
                // find weeklyAdapter already set.
                if (callOnResumeWorksOnce == 1) {
                    final HeaderViewHolder holder = (HeaderViewHolder) holderRaw;
                    setpagerWeekAdapter(holder);
                    setButtonListener(holder);
                    onResumeWork(holder);
                    callOnResumeWorksOnce += 1;
                }
            } else if (holderRaw instanceof DetailsGraphHolder) {
                DetailsGraphHolder holder = (DetailsGraphHolder) holderRaw;
                // Position 1 is the first valid record, so the index is shifted by one. With three
                // records, positions 1 to 3 read indices 0 to 2.
                LifeLogTrack lifeLogTrack = validDataList.get(position - 1);
                Timber.d("track : %s", lifeLogTrack);
                // The query window spans 24 hours from the record's long date; a start of
                // 1,000,000 ms gives an end of 87,400,000 ms.
                long startOfDayLong = lifeLogTrack.getLongDate();
                // one day in milliseconds
                long endOfDayLong = startOfDayLong + 86400000L;
                holder.header_TextView.setText(TimeToString.convertMillsToFormat(startOfDayLong, "dd MMM yyyy"));
                Timber.d("onBindViewHolder: " + position + " startTime :" + startOfDayLong + " ==> " + TimeToString.convertMillsToFormat(startOfDayLong, "dd/MM/yyyy @ HH:mm:ss"));
                try {
                    // The LiveData observer is tied to the activity lifecycle, not to the holder.
                    // The observer from the holder's previous bind is removed before a new one is
                    // added.
                    if (holder.detailsLiveData != null) {
                        holder.detailsLiveData.removeObservers(StepActivity.this);
                    }
                    // keepLiveData records the new LiveData on the holder before it is observed,
                    // so the next bind of this holder can remove this observer. The chart is drawn
                    // only when the query emits non-null details, on this holder's chart, for the
                    // record captured in this bind.
                    keepLiveData(holder, activityDao.getStepsDetailsForDate(startOfDayLong, endOfDayLong)).observe(StepActivity.this, details -> {
                        if (details != null) {
                            new GraphInflater((ApplicationClass) getApplication(), lifeLogTrack.getLongDate(), holder.barChart)
                                    .inflateStepsView(details);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns its argument unchanged so the call can be chained into observe.
         */
        private <T> LiveData<T> keepLiveData(DetailsGraphHolder holder, LiveData<T> data) {
            holder.detailsLiveData = data;
            return data;
        }

        /**
         * With deviceType 3, position 0 is the header and positions 1 onward are items. With any
         * other deviceType every position is a header, and getItemCount then reports just one.
         */
        @Override
        public int getItemViewType(int position) {
            if (position > 0 && PhoneHomeActivity.deviceType == 3) {
                return VIEW_TYPE_ITEM;
            } else {
                return VIEW_TYPE_HEADER;
            }
        }

        /**
         * With deviceType 3 the count is one extra slot for the header plus one per valid record.
         * With any other deviceType it is the header alone.
         */
        @Override
        public int getItemCount() {
            if (PhoneHomeActivity.deviceType == 3) {
                return validDataList.size() + 1;
            } else {
                return 1;
            }
        }
    }

    /**
     * The constructor looks up every view by id, sets the unit label to steps and starts with
     * weekly highlighted. Its page listener updates the activity's currentPage on each scroll
     * callback, not on page selection.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppBar;
        public ProgressBar progressBar;
        private CircleProgressView progressViewStep;
        TextView tvStepsTotal, tvStepLeft, tvPercentAchieved, tvStepLeftStr, tvDisUnitStr, tvTicker;
        Button weekly, monthly, yearly;
        ViewPager viewPager;
        LinearLayout layoutPercentAchieved;
        ImageView imgTrophy, imgIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            progressViewStep = itemView.findViewById(R.id.deco_calories);
            progressViewStep.setBarColor(ContextCompat.getColor(StepActivity.this, R.color.orange));
            tvStepsTotal = itemView.findViewById(R.id.calorie_count);
            tvStepLeft = itemView.findViewById(R.id.tv_cal_left);
            tvPercentAchieved = itemView.findViewById(R.id.tv_percent_achieve);
            tvStepLeftStr = itemView.findViewById(R.id.tv_cal_left_str);
            tvDisUnitStr = itemView.findViewById(R.id.tv__str_dis_mile);
            tvDisUnitStr.setText(StepActivity.this.getResources().getString(R.string.steps));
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
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    currentPage = position;
                    Timber.d("onPageScrolled: " + currentPage);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
        }
    }

    /**
     * The header and chart fields are filled by this holder's ButterKnife binding class.
     * detailsLiveData holds the query result observed by the latest bind and is null before the
     * first bind.
     */
    class DetailsGraphHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_TextView)
        TextView header_TextView;
        @BindView(R.id.sleep_BarChart)
        BarChart barChart;
        LiveData<?> detailsLiveData;

        public DetailsGraphHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
