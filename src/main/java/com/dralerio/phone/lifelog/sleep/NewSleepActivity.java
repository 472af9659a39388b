/*
 * Shows a sleep screen that loads valid sleep tracks from a local table on a worker thread, then
 * feeds them to one view pager whose adapter switches between weekly, monthly and yearly views. A
 * calendar gets one dot per date the view model emits, and tapping a day asks the view model for
 * that day's sleep. Room live data fills a date-keyed map of sleep entities while the activity is
 * alive. Order matters: the DAOs must exist before their live data is observed, and the weekly
 * adapter must be built before the monthly and yearly buttons are wired, because those views take
 * their cycle and ranges from it.
 */
package com.dralerio.phone.lifelog.sleep;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.databinding.ItemSleepHeaderBinding;
import com.dralerio.phone.lifelog.adapter.MonthlyAdapter;
import com.dralerio.phone.lifelog.adapter.WeeklyAdapter;
import com.dralerio.phone.lifelog.adapter.YearlyAdapter;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class NewSleepActivity extends BaseActivity {

    private SleepViewModel viewModel;
    private ItemSleepHeaderBinding binding;
    private CompositeDisposable compositeDisposable;
    /**
     * Resolved once in onCreate and reused as the colour of every calendar event dot.
     */
    private int calenderDotColor;
    /**
     * Shown before the background load starts and dismissed both by the load callback and by
     * onDestroy.
     */
    private ProgressDialog progressDialog;

    APIInterface apiInterface;
    SleepDao sleepDao;
    SleepDetailDao sleepDetailDao;
    MonthlyAdapter monthlyAdapter;
    WeeklyAdapter weeklyAdapter;
    YearlyAdapter yearlyAdapter;
    /**
     * Starts as an empty list and is replaced on the UI thread by the loaded tracks; every pager
     * adapter receives this same list.
     */
    List<LifeLogTrack> sleepTrack;
    String userid;
    /**
     * Keyed by each entity's date, so a later entity with the same date overwrites the earlier
     * one.
     */
    HashMap<Long, SleepEntity> sleepEntityHashMap;
    List<SleepDetailEntity> sleepDetailEntities;

    String strTotal, strDeep, strLight, strWake, sleepUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached, and the lifecycle owner lets
        // live data in the layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.item_sleep_header);
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        compositeDisposable = new CompositeDisposable();

        calenderDotColor = ContextCompat.getColor(this, R.color.sleep_calendar);

        //server
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        userid = spfUser.getString("user_id", "");

        // The DAOs are assigned here because setRecyclerViewAdapter, called next, observes
        // sleepDao immediately.
        RoomDB roomDB = RoomDB.getRoomDB(context);
        sleepDao = roomDB.sleepDao();
        sleepDetailDao = roomDB.sleepDetailDao();

        setRecyclerViewAdapter();

        strTotal = getString(R.string.total_sleep);
        strDeep = getString(R.string.deep_sleep);
        strLight = getString(R.string.light_sleep);
        strWake = getString(R.string.awake);
        sleepUnit = getString(R.string.hrs);

        SleepBindingUtils.printSleepQuote(binding.messageTextView, "");

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.loading_sleep_data);
        progressDialog.show();

        // Runs on the thread pool executor, so it does not wait behind other tasks on the default
        // serial executor. The callback runs on the worker thread, which is why the view work is
        // posted with runOnUiThread.
        new InitializeAsync(this, list -> {
            progressDialog.dismiss();
            runOnUiThread(() -> {
                // A screen left before the load returned builds no pagers.
                if (isDestroyed()) return;
                sleepTrack = list;
                Timber.d("SleepView Track.size: %s", sleepTrack.size());
                viewModel.getLastSleep();
                // The weekly pager is built before the buttons are wired, so the monthly and
                // yearly handlers find a weekly adapter to read from.
                setpagerWeekAdapter();
                setButtonListener();
            });
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Each tap flips between the calendar and the message, so only one of them is visible
        // after a tap.
        binding.dateTextView.setOnClickListener(view -> {
            boolean isCalendarVisible = binding.calendarLL.getVisibility() == View.VISIBLE;
            if (isCalendarVisible) {
                binding.calendarLL.setVisibility(View.GONE);
                binding.messageTextView.setVisibility(View.VISIBLE);
            } else {
                binding.calendarLL.setVisibility(View.VISIBLE);
                binding.messageTextView.setVisibility(View.GONE);
            }
        });

        binding.goBackImageView.setOnClickListener(view -> onBackPressed());
        binding.sleepInfoImageView.setOnClickListener(view -> {
            showSleepInfoDialog();
        });

        // The header month starts at today and follows the calendar as it scrolls.
        binding.selectedMonthTextView.setText(DateTimeUtil.getDateWithMonthName(new Date().getTime()));
        binding.compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                viewModel.getLastSleepForDay(dateClicked.getTime());
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                binding.selectedMonthTextView.setText(DateTimeUtil.getDateWithMonthName(firstDayOfNewMonth.getTime()));
            }
        });

        // Each date becomes a one-dot calendar event in the sleep colour; the subscription is held
        // in the composite disposable, which onDestroy disposes.
        compositeDisposable.add(viewModel.getSleepCalenderEvents()
                .subscribe(sleepCalenderEvents -> {
                    for (Long dateInLong : sleepCalenderEvents) {
                        // The same millisecond value is passed as the event's time and as its
                        // attached data, so a list of three dates adds three dots.
                        Event ev = new Event(calenderDotColor, dateInLong, dateInLong);
                        binding.compactCalendarView.addEvent(ev);
                    }
                }, Timber::e));
    }

    @Override
    protected void onDestroy() {
        // Ends the calendar-event subscription and closes the loading dialog, so a late result no
        // longer reaches this screen.
        compositeDisposable.dispose();
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void showSleepInfoDialog() {
        new AlertDialog.Builder(NewSleepActivity.this, R.style.MyAlertDialog)
                .setTitle(R.string.sleep_info_title)
                .setMessage(R.string.sleep_info_message)
                .setCancelable(true).show();
    }

    /**
     * Creates the track list, entity map and detail list, then observes sleep live data for as
     * long as the activity lives; it sets no adapter itself.
     */
    private void setRecyclerViewAdapter() {

        sleepTrack = new ArrayList<LifeLogTrack>();
        sleepEntityHashMap = new HashMap<Long, SleepEntity>();
        sleepDetailEntities = new ArrayList<SleepDetailEntity>();


        sleepDao.getLiveData().observe(this, sleepEntities -> {
            // Null or empty emissions are ignored, and the map keeps whatever it already holds.
            if (sleepEntities != null && sleepEntities.size() > 0) {
                Timber.d("setRecyclerViewAdapter Size : %s \n sleepEntities \n: %s", sleepEntities.size(), sleepEntities);
                for (SleepEntity entity : sleepEntities) {
                    long date = entity.getDate();
                    sleepEntityHashMap.put(date, entity);
                }
            }
        });
    }

    private void setpagerWeekAdapter() {
        // With no tracks the mapVlaue view is hidden, but the weekly adapter is still built from
        // the empty list.
        if (sleepTrack.size() < 1) {
            binding.mapVlaue.setVisibility(View.GONE);
        }
        weeklyAdapter = new WeeklyAdapter(getSupportFragmentManager(), sleepTrack, 5);
        binding.viewPagerWeekly.setAdapter(weeklyAdapter);
        // Opens the pager at the page the adapter reports as its cycle, not at page zero.
        binding.viewPagerWeekly.setCurrentItem(weeklyAdapter.cycle);
    }

    private void setpagerMonthAdapter(int cycle, List<Long> startMsList, List<Long> endMsList) {
        // Replaces the weekly adapter on the same pager; the cycle given is both passed to the
        // adapter and used as the starting page.
        monthlyAdapter = new MonthlyAdapter(getSupportFragmentManager(), sleepTrack, cycle, startMsList, endMsList, 5);
        binding.viewPagerWeekly.setAdapter(monthlyAdapter);
        binding.viewPagerWeekly.setCurrentItem(cycle);
    }

    private void setpagerYearAdapter(int cycle, List<Long> startMsList, List<Long> endMsList) {
        yearlyAdapter = new YearlyAdapter(getSupportFragmentManager(), sleepTrack, cycle, startMsList, endMsList, 5);
        binding.viewPagerWeekly.setAdapter(yearlyAdapter);
        binding.viewPagerWeekly.setCurrentItem(cycle);
    }

    private void setButtonListener() {

        // Each of the three buttons colours itself with colorWarmUp and resets the other two to
        // black, so exactly one period label is highlighted.
        binding.calorieWeekly.setOnClickListener(view -> {
            binding.calorieWeekly.setTextColor(ContextCompat.getColor(this, R.color.colorWarmUp));
            binding.calorieMonthly.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.calorieYearly.setTextColor(ContextCompat.getColor(this, R.color.black));


            setpagerWeekAdapter();
        });

        binding.calorieMonthly.setOnClickListener(view -> {
            binding.calorieWeekly.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.calorieMonthly.setTextColor(ContextCompat.getColor(this, R.color.colorWarmUp));
            binding.calorieYearly.setTextColor(ContextCompat.getColor(this, R.color.black));

            // The month cycle and the month start and end lists come from the weekly adapter, so
            // without one a tap only recolours the labels.
            if (weeklyAdapter != null) {
                int monthlyCycle = weeklyAdapter.monthCycle;
                setpagerMonthAdapter(weeklyAdapter.monthCycle, weeklyAdapter.monthStartLongValueList, weeklyAdapter.monthEndLongValueList);
            }
        });

        binding.calorieYearly.setOnClickListener(view -> {
            binding.calorieWeekly.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.calorieMonthly.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.calorieYearly.setTextColor(ContextCompat.getColor(this, R.color.colorWarmUp));

            // Year data likewise come from the weekly adapter's year cycle and year start and end
            // lists.
            if (weeklyAdapter != null) {
                int yearCycle = weeklyAdapter.yearCycle;
                setpagerYearAdapter(weeklyAdapter.yearCycle, weeklyAdapter.yearStartLongValueList, weeklyAdapter.yearEndLongValueList);
            }
        });
    }

    /**
     * Holds the context only through a weak reference, so the pending task does not keep the
     * activity reachable.
     */
    static class InitializeAsync extends AsyncTask<String, String, String> {

        WeakReference<Context> weakReference;
        OnTaskComplete onTaskComplete;

        public InitializeAsync(Context context, OnTaskComplete onTaskComplete) {
            this.weakReference = new WeakReference<>(context);
            this.onTaskComplete = onTaskComplete;
        }


        @Override
        protected String doInBackground(String... strings) {
            // Without a callback no query runs, since the loaded list would have nowhere to go.
            if (onTaskComplete != null) {
                LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(weakReference.get());
                // The list is handed over directly from the worker thread; onPostExecute is not
                // overridden, so the callback is the only way results leave the task.
                onTaskComplete.provideObjects(lifeLogTrackTable.getAllValidSleep());
            }
            // The task's own result is unused.
            return null;
        }

        /**
         * Receives the loaded sleep tracks.
         */
        interface OnTaskComplete {
            void provideObjects(List<LifeLogTrack> sleepTrack);
        }
    }


}
