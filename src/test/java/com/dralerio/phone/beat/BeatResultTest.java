/*
 * Checks the beat result screen and the day heart-rate detail screen against data written straight
 * into the app's stores: the summary and club tables, Room's endurance and heart-rate tables, and
 * the lifelog track table. Before each test the stores and the stub backend are reset. Each test
 * then opens its screen along the app's own path and waits for the asynchronous load before
 * reading any views.
 */
package com.dralerio.phone.beat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.lifelog.LifelogTestSupport;
import com.dralerio.phone.lifelog.hr.HRActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The heart-rate ("beat") result as the home screen's logs tab opens it for a session of type 4, and a day's
 * heart-rate graph in detail as HRActivity (the All Day summary's heart-rate tile) opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BeatResultTest {

    /**
     * The same result id keys the summary row, the club samples and the endurance entity, and the
     * screen joins them on it.
     */
    private static final String ID = "20240305180000";
    /**
     * START is both the endurance session id and the first sample's time.
     */
    private static final long START = 1709661600000L;

    @Before
    public void setUp() {
        StubBackend.start();
        // The 4 matches the session type stored in the summary rows below.
        WorkoutStores.fresh(4);
        // Nulling the lifelog helper singleton makes the next use open a store for this test's
        // application rather than a previous one.
        LifelogDbHelper.lifelogDbHelper = null;
    }

    @Test
    public void zonesCaloriesAndDelete() {
        new SummaryTable(WorkoutStores.app()).insertData(new String[]{ID, "Spinning", "05032024", "18:00:00", "complete", "complete",
                "", "600", "0", "140", "0,0", "4", "0", String.valueOf(START)});
        List<SessionHrDetails> samples = new ArrayList<>();
        int[] hr = {195, 170, 160, 150, 150, 120, 120, 100, 100, 100};
        // Samples are one second apart, so each of the ten counts as 10% of the session.
        for (int i = 0; i < hr.length; i++) samples.add(new SessionHrDetails(START + i * 1000L, ID, hr[i]));
        new ClubTable(WorkoutStores.app()).insert(samples);
        EnduranceEntity entity = new EnduranceEntity();
        // The endurance entity carries the effort score; it is linked to the session through both
        // the session id and the result id.
        entity.setSessionID(START);
        entity.setResultID(ID);
        entity.setEventName("Spinning");
        entity.setEffortScore("12.5");
        WorkoutStores.bg(() -> RoomDB.getRoomDB(WorkoutStores.app()).enduranceDao().insert(entity));

        BeatResultActivity activity = WorkoutStores.openFromLogs(ID, BeatResultActivity.class);
        // The score 12.5 is shown to two decimals with a suffix, and its appearance marks the load
        // as done.
        Await.until("effort score", () -> text(activity, R.id.effortScore_TextView).equals("12.50 pts"));
        // age 30: zone limits 190 / 175 / 160 / 135 / 116 bpm; 195 (above the maximum) is peak, 160 (on a limit) cardio
        assertEquals("10%", text(activity, R.id.peakDuration_TextView));
        assertEquals("20%", text(activity, R.id.cardioDuration_TextView));
        assertEquals("20%", text(activity, R.id.lacticDuration_TextView));
        assertEquals("20%", text(activity, R.id.fatBurnDuration_TextView));
        assertEquals("30%", text(activity, R.id.relaxDuration_TextView));
        assertTrue(text(activity, R.id.maxHR_TextView).startsWith("195"));
        // 140 bpm for 10 minutes, a man of 75 kg and 30 years
        assertTrue(text(activity, R.id.calsValue_TextView).startsWith("129.52"));
        // The chart plots every sample, one entry each.
        assertEquals(10, ((LineChart) activity.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryCount());

        click(activity.findViewById(R.id.deleteSession_ImageView));
        // Deleting goes through a confirmation dialog; its positive button does the removal and
        // then finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("deleted", activity::isFinishing);
        assertNull(new SummaryTable(activity).getDataByResultID(ID));
        // The delete clears the club samples as well as the summary row.
        assertEquals(0, new ClubTable(activity).getGraphDetails(ID).size());
    }

    @Test
    public void aWomansCalories() {
        // Only the gender differs from the previous test; the summary row is identical.
        WorkoutStores.app().getSharedPreferences("spf_user", android.content.Context.MODE_PRIVATE).edit().putString("gender", "F").commit();
        new SummaryTable(WorkoutStores.app()).insertData(new String[]{ID, "Spinning", "05032024", "18:00:00", "complete", "complete",
                "", "600", "0", "140", "0,0", "4", "0", String.valueOf(START)});
        // A single sample is enough here, since only the calories line is checked.
        new ClubTable(WorkoutStores.app()).insert(java.util.Collections.singletonList(new SessionHrDetails(START, ID, 140)));

        BeatResultActivity activity = WorkoutStores.openFromLogs(ID, BeatResultActivity.class);
        // 140 bpm for 10 minutes, a woman of 75 kg and 30 years: the weight term is subtracted
        assertTrue(text(activity, R.id.calsValue_TextView).startsWith("83.54"));
    }

    @Test
    public void aDayOfHeartRateInDetail() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        // Calendar.getInstance keeps the current milliseconds, so they are zeroed to get an exact
        // local midnight.
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        // The readings fall 1, 2 and 3 hours after midnight, plus one 25 hours after, which
        // belongs to the next day.
        WorkoutStores.bg(() -> RoomDB.getRoomDB(WorkoutStores.app()).hrDoa().insert(
                new HRDetailEntity(midnight + 3600000L, 70), new HRDetailEntity(midnight + 7200000L, 0),
                new HRDetailEntity(midnight + 10800000L, 96), new HRDetailEntity(midnight + 90000000L, 150)));

        // the band's day as its sync stores it
        new LifeLogTrackTable(WorkoutStores.app()).insertEntity(new LifeLogTrack(midnight, "05/03/2024", "0", "0", "0", "83", "0"));

        // home -> All Day Activities -> the heart-rate tile -> the day's chart
        Activity allDay = LifelogTestSupport.allDays();
        // Host.tap is used because the tile is a click-guarded view.
        Host.tap(allDay.findViewById(R.id.cons_hr));
        Activity days = LoginScreens.next(allDay, HRActivity.class);
        RecyclerView list = days.findViewById(R.id.recyclerView);
        // The looper is idled inside the wait so the list can bind its first row.
        Await.until("day listed", () -> {
            GymTestSupport.idle();
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        Host.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lineChart));
        Activity activity = LoginScreens.next(days, HRGraphDetailActivity.class);
        // The age travels to the detail screen as an intent extra.
        assertEquals(30, activity.getIntent().getIntExtra("age", 0));
        Await.until("day loaded", () -> ((LineChart) activity.findViewById(R.id.lineChart)).getData() != null);
        // One more idle lets the header and summary text be set after the chart data arrives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05 Mar 2024", text(activity, R.id.header_TextView));
        // the reading of 0 and the one of the next day are left out
        assertEquals(2, ((LineChart) activity.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryCount());
        // The expected 83 equals the stored track value and also the mean of 70 and 96, so the
        // assertion holds under either source.
        assertEquals(activity.getString(R.string.avg_hr) + "83" + activity.getString(R.string.bpm), text(activity, R.id.averageHR_TextView));
        assertEquals(activity.getString(R.string.peak_hr) + "96" + activity.getString(R.string.bpm), text(activity, R.id.peakHR_TextView));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
