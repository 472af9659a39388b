/*
 * Drives today's summary and the steps, distance and sleep detail screens under Robolectric, with
 * data written straight into the stores. setUp signs in, resets the stores and saves the step,
 * sleep and calorie targets the screens read. storeToday writes the same day into both the Room
 * daily table and the SQLite track table. The last two tests hold the sleep detail's background
 * loads, destroy the activity and then release the loads, to check what happens after the screen
 * is gone.
 */
package com.dralerio.phone.lifelog;

import static com.dralerio.phone.lifelog.LifelogTestSupport.app;
import static com.dralerio.phone.lifelog.LifelogTestSupport.bg;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayKey;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayMidnight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.databinding.ItemSleepHeaderBinding;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.lifelog.adapter.MonthlyAdapter;
import com.dralerio.phone.lifelog.distance.DistanceActivity;
import com.dralerio.phone.lifelog.sleep.NewSleepActivity;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Today's summary, the steps detail with its hourly chart and period pagers, and the sleep detail. */
@RunWith(RobolectricTestRunner.class)
public class LifelogScreensTest {

    @Before
    public void setUp() {
        HomeTestData.signedIn(app());
        LifelogTestSupport.freshStores(3);
        // Targets shared by every test: 7000 steps, 8 hours of sleep and 1500 kcal. Individual
        // tests overwrite single keys after this.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putInt("TARGET_step", 7000).putInt("target_sleep", 8).putInt("target_cal", 1500).commit();
    }

    /**
     * Writes one day into two stores: a Room daily entity, which carries the hourly step list
     * (null when a test needs none), and a LifeLogTrack row keyed by today's dd/MM/yyyy string.
     * Distance 4350, calories 800 and heart rate 72 are the same in both, so either source gives
     * the same totals.
     */
    private static void storeToday(int steps, List<Integer> hourly) {
        LifeLogDailyActivityEntity day = new LifeLogDailyActivityEntity();
        day.setTimeStamp(todayMidnight());
        day.setTotalSteps(steps);
        day.setTotalDistance(4350);
        day.setTotalCalories(800);
        day.setAvgHR(72);
        day.setStepsList(hourly);
        day.setHrList(new ArrayList<>());
        // Room refuses main-thread inserts, so the write goes through bg.
        bg(() -> RoomDB.getRoomDB(app()).lifeLogDailyActivityDao().Insert(day));
        new LifeLogTrackTable(app()).insertEntity(new LifeLogTrack(todayMidnight(), todayKey(),
                String.valueOf(steps), "4350", "800", "72", "60"));
    }

    @Test
    public void todaysSummaryShowsTotalsAgainstTargets() {
        storeToday(5000, null);
        long now = System.currentTimeMillis();
        // A 420-minute night ending now, filed under today's midnight; it should show as 07:00
        // Hrs.
        bg(() -> RoomDB.getRoomDB(app()).sleepDao().insert(
                new SleepEntity(now - 420 * 60000L, now, todayMidnight(), 420, 140, 200, 80)));

        Activity_AllDays a = LifelogTestSupport.allDays();
        TextView steps = a.findViewById(R.id.txtsteps);
        TextView sleep = a.findViewById(R.id.txtsleeps);
        // The totals load asynchronously, so the test waits for both texts before reading the rest
        // of the screen.
        Await.until("today's totals", () -> steps.getText().toString().equals("5000 Steps")
                && sleep.getText().toString().equals("07:00 Hrs"));

        // The stored distance of 4350 is shown as 4350 / 1000 = 4.35 km.
        assertEquals("4.35 km", ((TextView) a.findViewById(R.id.txtdistance)).getText().toString());
        assertEquals("800.0 Kcal", ((TextView) a.findViewById(R.id.txtcalories)).getText().toString());
        assertEquals("72 bpm", ((TextView) a.findViewById(R.id.txthrs)).getText().toString());
        ProgressBar stepBar = a.findViewById(R.id.progress_steps);
        // The bar's maximum is the 7000-step target and its progress is the 5000 stored steps.
        assertEquals(7000, stepBar.getMax());
        assertEquals(5000, stepBar.getProgress());
        // The sleep bar counts minutes: an 8-hour target gives 8 × 60 = 480.
        assertEquals(480, ((ProgressBar) a.findViewById(R.id.progress_sleep)).getMax());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cons_hr).getVisibility());
    }

    /** The summary's steps tile opens the steps detail; its list (header, today) scrolled to the day's row. */
    private static StepActivity stepsDetailAtTheDay() {
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cons_steps));
        StepActivity a = LoginScreens.next(summary, StepActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_daily_calories);
        // Two items means the header plus one row for today. The wait covers the asynchronous
        // fill.
        Await.until("step rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Scrolling makes the list bind the day's row, so its view holder can be found.
        list.scrollToPosition(1);
        return a;
    }

    @Test
    public void stepsDetailChartsTheHoursAndTotalsTheWeek() {
        List<Integer> hourly = new ArrayList<>();
        // Builds 24 hourly counts: 3000 at hour 8, 4500 at hour 18 and zero elsewhere, adding up
        // to 7500.
        for (int h = 0; h < 24; h++) hourly.add(h == 8 ? 3000 : h == 18 ? 4500 : 0);
        storeToday(7500, hourly);

        StepActivity a = stepsDetailAtTheDay();
        RecyclerView list = a.findViewById(R.id.rv_daily_calories);
        Await.until("the day's chart", () -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            return row != null && ((BarChart) row.itemView.findViewById(R.id.sleep_BarChart)).getData() != null;
        });

        // The chart holds what GraphInflater computed: a 0 at each end and one bar per hour.
        BarChart chart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sleep_BarChart);
        IDataSet<?> bars = chart.getData().getDataSetByIndex(0);
        // There are 24 hourly bars plus a zero bar at each end, giving 26 entries.
        assertEquals(26, bars.getEntryCount());
        // Because of the leading zero bar, each hour sits at index hour + 1, so hour 8 is entry 9
        // with x = 9.
        assertEquals(9f, bars.getEntryForIndex(9).getX(), 0f);
        assertEquals(3000f, bars.getEntryForIndex(9).getY(), 0f);
        // The x-axis formatter undoes that shift, so x = 9 is labelled 08:00.
        assertEquals("08:00", chart.getXAxis().getValueFormatter().getFormattedValue(9f, chart.getXAxis()));
        // Hour 18 sits at index 19.
        assertEquals(4500f, bars.getEntryForIndex(19).getY(), 0f);

        // Header: 7500 of the 7000 target is 500 extra; the week page totals the day.
        list.scrollToPosition(0);
        Await.until("header", () -> list.findViewHolderForAdapterPosition(0) != null);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        // Counts use the English grouped number format set up by freshStores, so 7500 reads as
        // 7,500.
        assertEquals("7,500", ((TextView) header.findViewById(R.id.calorie_count)).getText().toString());
        // 7500 steps minus the 7000 target leaves 500 over.
        assertEquals("500", ((TextView) header.findViewById(R.id.tv_cal_left)).getText().toString());
        // 7500 / 7000 is about 1.071, shown as 107%.
        assertEquals("107%", ((TextView) header.findViewById(R.id.tv_percent_achieve)).getText().toString());
        // Only today holds steps, so the week's total equals the day's 7,500.
        Await.until("week total", () -> {
            TextView total = a.findViewById(R.id.tv_total_week);
            return total != null && total.getText().toString().startsWith("7,500");
        });

        // The monthly button swaps the header pager to a MonthlyAdapter. Idling the main looper
        // lets the click's posted work run before the check.
        header.findViewById(R.id.calorie_monthly).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((ViewPager) header.findViewById(R.id.view_pager_weekly)).getAdapter() instanceof MonthlyAdapter);
        // The month page also totals to the single stored day.
        Await.until("month total", () -> {
            TextView total = a.findViewById(R.id.tv_month_total);
            return total != null && total.getText().toString().startsWith("7,500");
        });
    }

    @Test
    public void aDayWithoutHourlyRecordsShowsAnEmptyChart() {
        // Only the track row is written; no Room entity exists, so there are no hourly counts for
        // the day.
        new LifeLogTrackTable(app()).insertEntity(new LifeLogTrack(todayMidnight(), todayKey(), "5000", "4350", "800", "72", "60"));
        RecyclerView list = stepsDetailAtTheDay().findViewById(R.id.rv_daily_calories);
        Await.until("the day's row", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Runs the paused clock two seconds ahead so any delayed chart load has a chance to run.
        // The chart must still hold no data after that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, ((BarChart) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sleep_BarChart)).getData());
    }

    @Test
    public void aSundayCountsInItsOwnWeek() {
        Calendar sunday = Calendar.getInstance();
        sunday.setTimeInMillis(todayMidnight());
        // Goes back seven days and then on to the previous Sunday, so the stored day is 7 to 13
        // days before today, in an earlier week.
        sunday.add(Calendar.DATE, -7);
        while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) sunday.add(Calendar.DATE, -1);
        // The row's key uses the same dd/MM/yyyy form as todayKey.
        new LifeLogTrackTable(app()).insertEntity(new LifeLogTrack(sunday.getTimeInMillis(),
                new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(sunday.getTime()), "5000", "4350", "800", "72", "60"));
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cons_steps));
        StepActivity a = LoginScreens.next(summary, StepActivity.class);
        // The wait passes only once a shown week total starts with the Sunday's 5,000 steps.
        Await.until("week total", () -> {
            TextView total = a.findViewById(R.id.tv_total_week);
            return total != null && total.getText().toString().startsWith("5,000");
        });
    }

    @Test
    public void stepAxesOfWeekAndMonthShowThousands() {
        // Lowers the step target to 5000 before the screens read it.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("TARGET_step", 5000).commit();
        storeToday(5000, null);
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cons_steps));
        StepActivity a = LoginScreens.next(summary, StepActivity.class);
        // a goal of 5000 gives an axis up to 7000 steps
        Await.until("week chart", () -> a.findViewById(R.id.mpBarChartCalories) != null
                && ((BarChart) a.findViewById(R.id.mpBarChartCalories)).getData() != null);
        // The left-axis formatter writes 7000 as 7k.
        assertEquals("7k", ((BarChart) a.findViewById(R.id.mpBarChartCalories)).getAxisLeft().getFormattedLabel(7000f));

        RecyclerView list = a.findViewById(R.id.rv_daily_calories);
        // The header's monthly button brings up the month chart, which is checked for the same 7k
        // label.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.calorie_monthly).performClick();
        Await.until("month chart", () -> a.findViewById(R.id.monthly_bar_chart) != null
                && ((BarChart) a.findViewById(R.id.monthly_bar_chart)).getData() != null);
        assertEquals("7k", ((BarChart) a.findViewById(R.id.monthly_bar_chart)).getAxisLeft().getFormattedLabel(7000f));
    }

    @Test
    public void distanceBarInMilesFillsAsTheShownValue() {
        // Setting length to 1 switches the screens to miles.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("length", 1).commit();
        storeToday(5000, null);
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Await.until("today's totals", () -> ((TextView) summary.findViewById(R.id.txtsteps)).getText().toString().equals("5000 Steps"));
        // 4.35 km is 2.70 miles against a goal of 5 km, 3.11 miles
        ProgressBar bar = summary.findViewById(R.id.progress_distance);
        // The bar holds integers, so both values are truncated: 3.11 becomes 3 and 2.70 becomes 2
        // (rounding would have given 3).
        assertEquals(3, bar.getMax());
        assertEquals(2, bar.getProgress());
    }

    @Test
    public void distanceRingInMilesFollowsTheShownValue() {
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putFloat("target_dist", 5.7f).putInt("length", 1).commit();
        storeToday(5000, null);
        Activity_AllDays summary = LifelogTestSupport.allDays();
        // This tile opens the distance detail.
        Host.tap(summary.findViewById(R.id.dist_Destance));
        DistanceActivity a = LoginScreens.next(summary, DistanceActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_daily_calories);
        Await.until("header", () -> list.findViewHolderForAdapterPosition(0) != null);
        CircleProgressView ring = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deco_calories);
        // Runs the paused clock five seconds ahead so any delayed updates to the ring have run
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The target is used as it stands, scaled by 1000: 5.7 × 1000 = 5700.
        assertEquals(5700f, ring.getMaxValue(), 0f);
        // 4.35 km is 2.70 miles
        assertEquals(2703f, ring.getCurrentValue(), 1f);
    }

    @Test
    public void sleepDetailShowsTheNightAgainstTheGoal() {
        // The night ends at 06:00 today, so the sleep detail files it under today.
        long end = todayMidnight() + 6 * 3600000L;
        bg(() -> RoomDB.getRoomDB(app()).sleepDao().insert(
                new SleepEntity(end - 420 * 60000L, end, todayMidnight(), 420, 140, 200, 80)));

        // The summary's sleep tile opens the sleep detail.
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cos_Sleep));
        NewSleepActivity a = LoginScreens.next(summary, NewSleepActivity.class);
        // The content view's first child holds the sleep header's data binding, so its fields can
        // be read directly.
        ItemSleepHeaderBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // Data-binding rebinds wait for the next frame. Against the 8-hour (480-minute) target,
        // 480 − 420 = 60 minutes, which is shown as missed by 01:00 Hrs.
        Await.until("sleep goal", () -> LifelogTestSupport.frame()
                && b.goalStatusTextView.getText().toString().equals("Goal Missed by 01:00 Hrs"));
        // 420 / 480 = 0.875, shown as 87.50%.
        assertEquals("87.50%", b.goalAchievedTextView.getText().toString());
        assertEquals("Today", b.dateTextView.getText().toString());
    }

    @Test
    public void leavingTheSleepDetailDropsItsPendingCalendarLoad() {
        bg(() -> RoomDB.getRoomDB(app()).sleepDao().insert(
                new SleepEntity(todayMidnight(), todayMidnight() + 3600000L, todayMidnight(), 60, 20, 30, 10)));
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cos_Sleep));
        // Replaces RxJava's io scheduler with a TestScheduler, so io work queues and runs only
        // when triggerActions is called.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            // The user leaves the sleep detail before its calendar dots have loaded.
            ActivityController<NewSleepActivity> c = Robolectric.buildActivity(
                    NewSleepActivity.class, shadowOf(summary).getNextStartedActivity()).setup();
            ItemSleepHeaderBinding b = DataBindingUtil.getBinding(
                    ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0));
            // The activity is destroyed while its calendar query is still queued.
            c.destroy();
            // Releases the queued io work off the main thread. The frame then delivers anything it
            // posted back.
            Host.bg(io::triggerActions);
            LifelogTestSupport.frame();
            // Today's calendar has no event, so the result of the dropped load never reached the
            // view.
            assertTrue(b.compactCalendarView.getEvents(todayMidnight()).isEmpty());
        } finally {
            // Restores the default io scheduler so later tests are not left on the TestScheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void leavingTheSleepDetailWhileItLoadsClosesItsDialog() {
        LifeLogTrack night = new LifeLogTrack(todayMidnight(), todayKey(), "5000", "4350", "800", "72", "60");
        // Gives the stored day a sleep value, so the sleep detail has a night to load.
        night.setSleep("420");
        new LifeLogTrackTable(app()).insertEntity(night);
        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cos_Sleep));
        List<Runnable> loads = new ArrayList<>();
        // Holds AsyncTask work in a list instead of running it, so the loading dialog is still up
        // when the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        try {
            // The user leaves the sleep detail before its stored nights have loaded.
            ActivityController<NewSleepActivity> c = Robolectric.buildActivity(
                    NewSleepActivity.class, shadowOf(summary).getNextStartedActivity()).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            c.destroy();
            // Destroying the activity must have dismissed its loading dialog.
            assertFalse(loading.isShowing());
            // Runs the held loads off the main thread, then idles the main looper to deliver their
            // results to the destroyed activity. The test fails if that delivery throws.
            for (Runnable load : loads) Host.bg(load);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Puts back the default AsyncTask executor for later tests.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }
}
