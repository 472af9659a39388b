/*
 * Shows a sleep history screen as one RecyclerView. Its first row is a header holding a
 * week/month/year chart pager and a quote, and each further row belongs to one valid sleep track
 * read from a local table. onCreate opens the Room DAOs, builds the adapter, and starts
 * InitializeAsync, which reads the tracks on a pool thread and passes them back; the list swap and
 * header setup then run on the UI thread. Daily summaries arrive separately from sleepDao LiveData
 * into sleepEntityHashMap, and each detail row looks up its track's date there. Rows that find a
 * summary also observe sleepDetailDao to draw their chart.
 */
package com.dralerio.phone.lifelog.sleep;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.dralerio.phone.databinding.ItemSleepHeaderBinding;
import com.dralerio.phone.lifelog.adapter.MonthlyAdapter;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.lifelog.adapter.YearlyAdapter;
import com.dralerio.phone.ui_elements.RecyclerItemClickListener;
import com.dralerio.phone.ui_elements.chart_utils.SleepGraphInflater;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.charts.LineChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SleepActivity extends BaseActivity {

    public Date todayDate = new Date();

    private static final String TAG = "sss_SleepAct";

    SharedPreferences spfUser;
    String userid;

    List<SleepDetailEntity> sleepDetailEntities;
    List<LifeLogTrack> sleepTrack;
    /**
     * Label prefixes and the unit suffix are read once in onCreate and joined around each
     * formatted duration in the detail rows.
     */
    String strTotal, strDeep, strLight, strWake, sleepUnit;

    /**
     * Daily summaries keyed by SleepEntity.getDate(). A row shows data only when its track's
     * getLongDate() equals a key exactly. A later entity with the same date replaces the earlier
     * one, and entries are never removed.
     */
    HashMap<Long, SleepEntity> sleepEntityHashMap;
    @BindView(com.dralerio.phone.R.id.recyclerView)
    RecyclerView recyclerView;
    WeeklyAdapter weeklyAdapter;
    MonthlyAdapter monthlyAdapter;
    YearlyAdapter yearlyAdapter;
    /**
     * Set to the page index reported by the header pager's scroll callback.
     */
    int currentPage = 0;
    /**
     * Set true when the tracks arrive and cleared on the first header bind after that. The pager
     * adapter and button listeners are therefore built once per load, not each time the header row
     * is rebound, for example when it is scrolled back into view.
     */
    boolean callOnResumeWorksOnce;

    @BindView(R.id.ProgressBar_Constraint)
    ConstraintLayout ProgressBar_Constraint;
    private SleepViewModel viewModel;
    SleepDetailsAdapter adapter;
    APIInterface apiInterface;
    SleepDao sleepDao;
    SleepDetailDao sleepDetailDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycler_view);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);

        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        apiInterface = com.dralerio.phone.app.retrofit.APIClient.getClubClient().create(com.dralerio.phone.app.retrofit.APIInterface.class);
        // Falls back to an empty string when no user id has been saved.
        userid = spfUser.getString("user_id", "");
        RoomDB roomDB = RoomDB.getRoomDB(context);
        sleepDao = roomDB.sleepDao();
        sleepDetailDao = roomDB.sleepDetailDao();

        // This call needs sleepDao already assigned, because it observes sleepDao.getLiveData().
        // It must also come before InitializeAsync starts, because the task's callback calls
        // adapter.notifyDataSetChanged().
        setRecyclerViewAdapter();

        /*Create Strings*/
        strTotal = getString(R.string.total_sleep);
        strDeep = getString(R.string.deep_sleep);
        strLight = getString(R.string.light_sleep);
        strWake = getString(R.string.awake);
        sleepUnit = getString(R.string.hrs);

        // Stays on screen until the track list has been handed back by the task below.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();

        // provideObjects is called from inside doInBackground, so it runs on the executor thread.
        // The UI state changes are therefore posted with runOnUiThread.
        new InitializeAsync(this, new InitializeAsync.OnTaskComplete() {
            @Override
            public void provideObjects(List<LifeLogTrack> track_from_local_db) {
                Log.e("sss_SleepAct", "provideObjects: list size " + track_from_local_db.size());
                dialog.dismiss();
                runOnUiThread(() -> {
                    // Must be set before notifyDataSetChanged so that the header's rebind builds
                    // the pager over the new list.
                    callOnResumeWorksOnce = true;
                    sleepTrack = track_from_local_db;
                    adapter.notifyDataSetChanged();
                    Timber.d("SleepView Track.size: %s", sleepTrack.size());
                    // The view model is asked for the last sleep only when at least one track was
                    // loaded.
                    if (sleepTrack.size() > 0) {
                        viewModel.getLastSleep();
                    }
                });
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public void noData() {
        Toast.makeText(this, "No Data", Toast.LENGTH_SHORT).show();
    }


    /**
     * The collections are created before the adapter because its constructor and getItemCount read
     * sleepTrack. An empty list yields just the header row.
     */
    private void setRecyclerViewAdapter() {

        sleepTrack = new ArrayList<>();
        sleepEntityHashMap = new HashMap<>();
        sleepDetailEntities = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        adapter = new SleepDetailsAdapter(context, 5);
        recyclerView.setAdapter(adapter);


        // This runs on every change to the sleep table and adds or replaces map entries by date. A
        // null or empty list leaves the map and the rows as they were.
        sleepDao.getLiveData().observe(this, sleepEntities -> {
            if (sleepEntities != null && sleepEntities.size() > 0) {
                Timber.d("setRecyclerViewAdapter Size : %s \n sleepEntities \n: %s", sleepEntities.size(), sleepEntities);
                for (SleepEntity entity : sleepEntities) {
                    long date = entity.getDate();
                    sleepEntityHashMap.put(date, entity);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Both callbacks are empty; row taps go to DetailsGraphHolder.onClick.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int x, int y) {

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Builds the weekly pager over the current tracks and opens it at the adapter's cycle page.
     * The monthly and yearly buttons later take their cycle index and start/end lists from this
     * weeklyAdapter.
     */
    private void setpagerWeekAdapter(HeaderViewHolder holder) {
        Timber.d("setpagerWeekAdapter: " + sleepTrack.toString());
        weeklyAdapter = new WeeklyAdapter(getSupportFragmentManager(), sleepTrack, 5);
        holder.viewPager.setAdapter(weeklyAdapter);
        holder.viewPager.setCurrentItem(weeklyAdapter.cycle);
    }

    /**
     * Reuses the month boundaries that the weekly adapter worked out and opens the pager at page
     * cycle.
     */
    private void setpagerMonthAdapter(int cycle, List<Long> startList, List<Long> endList, HeaderViewHolder holder) {
        monthlyAdapter = new MonthlyAdapter(getSupportFragmentManager(), sleepTrack, cycle, startList, endList, 5);
        holder.viewPager.setAdapter(monthlyAdapter);
        holder.viewPager.setCurrentItem(cycle);
    }

    private void setpagerYearAdapter(int cycle, List<Long> startList, List<Long> endList, HeaderViewHolder holder) {
        yearlyAdapter = new YearlyAdapter(getSupportFragmentManager(), sleepTrack, cycle, startList, endList, 5);
        holder.viewPager.setAdapter(yearlyAdapter);
        holder.viewPager.setCurrentItem(cycle);
    }


    /**
     * Position 0 is the header, and position n > 0 shows sleepTrack.get(n - 1). For example, three
     * tracks give four items, and position 2 shows the track at index 1.
     */
    class SleepDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        private final int VIEW_TYPE_HEADER = 10, VIEW_TYPE_LIST = 11;
        int valueFilter;


        public SleepDetailsAdapter(Context context, int value) {
            Log.e(TAG, "LifeLogDistanceRecyclerAdapter: before " + sleepTrack.size());
            this.context = context;
            this.valueFilter = value;

        }

        /**
         * Header rows are inflated with a data binding so the view model can be attached; every
         * other type gets the graph row layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                View rowView = LayoutInflater.from(SleepActivity.this).inflate(R.layout.item_sleep_header, parent, false);
                ItemSleepHeaderBinding binding = DataBindingUtil.bind(rowView);
                return new HeaderViewHolder(rowView, binding);
            }
            View headerView = getLayoutInflater().inflate(R.layout.list_item_sleep_graph, parent, false);
            return new DetailsGraphHolder(headerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A header bound while the flag is false keeps whatever pager and listeners it already
            // has.
            if (holder instanceof HeaderViewHolder) {
                if (callOnResumeWorksOnce) {
                    callOnResumeWorksOnce = false;
                    Timber.d("onBindViewHolder: " + position + " ==> " + sleepTrack.size());
                    setpagerWeekAdapter(((HeaderViewHolder) holder));
                    setButtonListener(((HeaderViewHolder) holder));
                    ((HeaderViewHolder) holder).binding.setViewModel(viewModel);
                    onResumeWork(((HeaderViewHolder) holder).binding);
                }
            } else if (holder instanceof DetailsGraphHolder) {
                // Subtracting 1 skips the header row; see getItemCount.
                long ms = sleepTrack.get((position - 1)).getLongDate();
                String date = TimeToString.getDateFromMills(ms);

                // Days with a track entry but no SleepEntity get only the "not detected" header
                // with cleared stats and chart.
                if (((DetailsGraphHolder) holder).detailLiveData != null) {
                    ((DetailsGraphHolder) holder).detailLiveData.removeObservers(SleepActivity.this);
                    ((DetailsGraphHolder) holder).detailLiveData = null;
                }
                if (sleepEntityHashMap.containsKey(ms)) {

                    SleepEntity entity = sleepEntityHashMap.get(ms);
                    long start = entity.getStartTime();
                    // The header reads the start time as a "dd MMM yyyy" date, then " at ", then
                    // the 12-hour clock time with AM/PM.
                    String header = TimeToString.convertMillsToFormat(start, "dd MMM yyyy") + " at " + TimeToString.convertMillsToFormat(entity.getStartTime(), "hh:mm a");
                    ((DetailsGraphHolder) holder).header_TextView.setText(header);

                    String strTotalSleep = strTotal + TimeToString.minutesToTime(entity.getTotal()) + sleepUnit;
                    String strDeepSleep = strDeep + TimeToString.minutesToTime(entity.getDeep()) + sleepUnit;
                    String strLightSleep = strLight + TimeToString.minutesToTime(entity.getLight()) + sleepUnit;
                    String strAwake = strWake + TimeToString.minutesToTime(entity.getWake()) + sleepUnit;

                    ((DetailsGraphHolder) holder).totalSleep_TextView.setText(strTotalSleep);
                    ((DetailsGraphHolder) holder).deepSleep_TextView.setText(strDeepSleep);
                    ((DetailsGraphHolder) holder).lightSleep_TextView.setText(strLightSleep);
                    ((DetailsGraphHolder) holder).awake_TextView.setText(strAwake);


                    // The holder keeps the observed LiveData so the observer is removed when the
                    // holder is bound again.
                    ((DetailsGraphHolder) holder).detailLiveData = observeDetail(sleepDetailDao.getSleepForDate(start), detailEntities -> {
                        // Each emission for the start time builds a new SleepGraphInflater over
                        // this row's chart and the track's date. A null list leaves the chart as
                        // it was.
                        if (detailEntities != null) {
                            SleepGraphInflater sleepGraphInflater = new SleepGraphInflater((ApplicationClass) getApplication(),
                                    ms, ((DetailsGraphHolder) holder).sleep_LineChart);
                            sleepGraphInflater.setSleepData(detailEntities);
                        }
                    });
                } else {
                    ((DetailsGraphHolder) holder).header_TextView.setText("Sleep for " + date + " not detected.");
                    ((DetailsGraphHolder) holder).totalSleep_TextView.setText("");
                    ((DetailsGraphHolder) holder).deepSleep_TextView.setText("");
                    ((DetailsGraphHolder) holder).lightSleep_TextView.setText("");
                    ((DetailsGraphHolder) holder).awake_TextView.setText("");
                    ((DetailsGraphHolder) holder).sleep_LineChart.clear();
                }
            }
        }

        /**
         * Observes data for as long as the activity's lifecycle lasts and returns the same
         * LiveData, so the caller can keep it on the holder and remove the observer when the
         * holder is rebound.
         */
        private <T> LiveData<T> observeDetail(LiveData<T> data, Observer<T> observer) {
            data.observe(SleepActivity.this, observer);
            return data;
        }

        /**
         * Each button marks itself with colorWarmUp and the other two with black, then swaps the
         * pager adapter. Month and year only change colours if the weekly adapter has not been
         * built yet.
         */
        private void setButtonListener(HeaderViewHolder holder) {
            holder.weekly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.weekly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.colorWarmUp));
                    holder.monthly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    holder.yearly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    setpagerWeekAdapter(holder);
                }
            });

            holder.monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.weekly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    holder.monthly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.colorWarmUp));
                    holder.yearly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Month Cycle " + weeklyAdapter.monthCycle + " ");
                        setpagerMonthAdapter(weeklyAdapter.monthCycle, weeklyAdapter.monthStartLongValueList, weeklyAdapter.monthEndLongValueList, holder);
                    }
                }
            });

            holder.yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.weekly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    holder.monthly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.black));
                    holder.yearly.setTextColor(ContextCompat.getColor(SleepActivity.this, R.color.colorWarmUp));
                    if (weeklyAdapter != null) {
                        Log.e(TAG, "Year Cycle " + weeklyAdapter.yearCycle + " ");
                        setpagerYearAdapter(weeklyAdapter.yearCycle, weeklyAdapter.yearStartLongValueList, weeklyAdapter.yearEndLongValueList, holder);
                    }
                }
            });
        }


        /**
         * Fills the header's message text with the day's quote.
         */
        private void onResumeWork(ItemSleepHeaderBinding binding) {
            SleepBindingUtils.printSleepQuote(binding.messageTextView, "");
        }


        /**
         * The list always has at least one item, even when there are no tracks.
         */
        @Override
        public int getItemCount() {
            // One header row followed by one detail row per sleep track.
            return sleepTrack.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_LIST;

        }

    }

    /**
     * Holds the views of one day's row and the LiveData it currently observes. That LiveData is
     * null when the row shows no summary.
     */
    class DetailsGraphHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.header_TextView)
        TextView header_TextView;
        @BindView(R.id.sleep_LineChart)
        LineChart sleep_LineChart;
        @BindView(R.id.totalSleep_TextView)
        TextView totalSleep_TextView;
        @BindView(R.id.deepSleep_TextView)
        TextView deepSleep_TextView;
        @BindView(R.id.lightSleep_TextView)
        TextView lightSleep_TextView;
        @BindView(R.id.awake_TextView)
        TextView awake_TextView;
        LiveData<?> detailLiveData;

        public DetailsGraphHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION arrives when the row is being removed or the adapter data has changed
            // since layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            long ms = sleepTrack.get(position - 1).getLongDate();
            if (sleepEntityHashMap.containsKey(ms)) {
                SleepEntity entity = sleepEntityHashMap.get(ms);
            }
        }
    }

    /**
     * Looks up the pager and the three range buttons by id. The weekly button starts with the
     * selected colour because the weekly pager is the first one built.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        Button weekly, monthly, yearly;
        ItemSleepHeaderBinding binding;

        public HeaderViewHolder(View itemView, ItemSleepHeaderBinding binding) {
            super(itemView);
            this.binding = binding;
            viewPager = itemView.findViewById(R.id.view_pager_weekly);
            weekly = itemView.findViewById(R.id.calorie_weekly);
            monthly = itemView.findViewById(R.id.calorie_monthly);
            yearly = itemView.findViewById(R.id.calorie_yearly);
            weekly.setTextColor(Color.parseColor("#0170C1"));

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    currentPage = position;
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

    /**
     * Holds the context only through a WeakReference and calls back from doInBackground itself.
     * onPostExecute is not overridden, so the result is delivered on the executor thread.
     */
    static class InitializeAsync extends AsyncTask<String, String, String> {
        WeakReference<Context> weakReference;
        OnTaskComplete onTaskComplete;

        interface OnTaskComplete {
            void provideObjects(List<LifeLogTrack> track_from_local_db);
        }

        public InitializeAsync(Context context, OnTaskComplete onTaskComplete) {
            weakReference = new WeakReference<>(context);
            this.onTaskComplete = onTaskComplete;
        }


        @Override
        protected String doInBackground(String... params) {
            if (onTaskComplete != null) {
                LifeLogTrackTable db = new LifeLogTrackTable(weakReference.get());
                // The callback is skipped entirely when none was given, and in that case the table
                // is not read.
                onTaskComplete.provideObjects(db.getAllValidSleep());
            }


            return null;
        }


    }

}
