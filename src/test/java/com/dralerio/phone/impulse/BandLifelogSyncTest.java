/*
 * Runs the band day sync end to end under Robolectric: a GattTransport band is given per-day
 * records, PhoneHomeActivity is built with LifeLogService bound behind its band card, and
 * BandLink.reconnect connects the saved band so the service reads the days. Results are checked in
 * SummaryTable, LifeLogTrackTable and Room. After the enqueued upload workers are run by hand,
 * they are also checked on the backend through the app's own Retrofit interfaces. setUp resets the
 * static database helpers, PhoneHomeActivity's static device type and number format, the workout
 * flag and the user preferences, so no test inherits another's state. Await.until polls each
 * result because syncing and storing finish asynchronously.
 */
package com.dralerio.phone.impulse;

import com.dralerio.phone.testing.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.pojo.ResultGetEnduranceSession;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.BandConnectionBar_Fragment;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.lifelog.Response.ActivityLogData;
import com.dralerio.phone.lifelog.addUpdateWorker;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.dralerio.phone.utils.workers.UploadEnduranceResultWorker;
import com.melsavia.blemidautumn.bluetooth.impl.GattTransport;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Job 2: the paired band's days (steps, heart, sleep, a workout) pulled through the band SDK by LifeLogService, which
 * the dashboard's band card binds; stored in the lifelog tables and the workout as a session, then uploaded by the
 * workers the service schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class BandLifelogSyncTest {

    /**
     * User id written to spf_user and later used to query the uploaded activity log.
     */
    private static final String USER = "u-band";
    /**
     * Mail under which the uploaded HR sessions are listed on the backend.
     */
    private static final String MAIL = "band@example.com";

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Fixed once per test instance, so every day offset in one test counts from the same midnight.
     */
    private final long midnight = midnight();
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<PhoneHomeActivity> home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        StubBackend.start();
        BandLink.screens();
        // The Room helper is private and static, so reflection sets it to null; together with
        // LifelogDbHelper cleared, both are built again on next use in this test.
        Field room = RoomDB.class.getDeclaredField("roomDBHelper");
        room.setAccessible(true);
        room.set(null, null);
        LifelogDbHelper.lifelogDbHelper = null;
        // Type 3 is the Impulse band, the same value stored as device_type below and by
        // BandLink.save.
        PhoneHomeActivity.deviceType = 3;
        // Fixes the static number format to English so values are not formatted by the host
        // locale.
        PhoneHomeActivity.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        // no workout running: a band that (re)connects is synced
        SplashScreenActivity.START_TIME = 0;
        // The user id and mail written here are the keys the backend is queried with after the
        // uploads.
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("user_id", USER)
                .putString("mail", MAIL).putString("name", "Ann").putString("fcm_token", "t").putString("height", "170")
                .putString("dob", "01/01/1990").putInt("device_type", 3)
                // last synced an hour ago: only today is asked for
                .putLong("sync_time", System.currentTimeMillis() - 3600_000L).commit();
    }

    /** The card's service stops listening and the band's last broadcasts are delivered before the next test. */
    @After
    public void tearDown() {
        // home is null when a test fails before bandCard has built the activity.
        if (home != null) home.pause().stop().destroy();
        GattTransport.getInstance().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        // A workout flag left at 1 by the last test would hold back the sync in every later test.
        SplashScreenActivity.START_TIME = 0;
    }

    @Test
    public void bandDayIsSyncedStoredAndUploaded() throws Exception {
        GattTransport.Band band = BandLink.addBand();
        GattTransport.Day day = band.day(0);
        // Minutes 420 to 479 (07:00 to 07:59) at 50 steps each: 60 × 50 = 3000 steps, the day
        // total asserted below.
        Arrays.fill(day.minuteSteps, 420, 480, 50);
        day.calories = 250;
        day.distance = 2100;
        day.minuteHeart = new int[]{0, 70, 80, 90};
        // Sleep starts an hour before today's midnight in epoch seconds and lasts 340 minutes,
        // deep 140 plus light 200.
        day.sleepStart = (int) (midnight / 1000 - 3600);
        day.sleepEnd = day.sleepStart + 340 * 60;
        day.deepSleep = 140;
        day.lightSleep = 200;
        // The two segments split the 340 minutes at minute 140, the same split as deep and light
        // sleep.
        day.sleepSegments.add(new int[]{0, 140, 4});
        day.sleepSegments.add(new int[]{140, 340, 6});
        // cycling 06:30-07:00: 3200 steps, 2500 m, 210.5 kcal, heart avg 120 max 150, one value a minute
        day.sports.add(new int[]{2, 390, 420, 30, 3200, 2500, 2105, 120, 150, 110, 120, 130});
        BandConnectionBar_Fragment card = bandCard();
        // the saved band reconnects at start; its announcement makes the card's service pull the day
        BandLink.reconnect(band);

        // The workout starts at minute 390 (06:30), so its start is midnight + 390 × 60 000 ms,
        // and the result id is derived from that instant.
        long start = midnight + 390 * 60_000L;
        String resultID = TimeToString.millisToResultID(start);
        Await.until("workout stored", () -> new SummaryTable(app).getDataByResultID(resultID) != null);
        assertEquals("Cycling", new SummaryTable(app).getDataByResultID(resultID).getEventName());
        LifeLogTrack track = track(0);
        // 3000 is the minute steps alone; the workout's 3200 steps are not added to the day total.
        assertEquals("3000", track.getTotalSteps());
        // Distance is the day's 2100 m, not the workout's 2500.
        assertEquals("2100", track.getTotalDistance());
        // the service adds 60 kcal for each hour of the day gone by
        int calories = 250 + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
        // For example, with the clock at 14:xx the expected total is 250 + 14 × 60 = 1090.
        assertEquals(String.valueOf(calories), track.getTotalCalories());
        Await.until("card shows the day", () -> "3000".equals(
                ((TextView) card.getView().findViewById(R.id.steps_TextView)).getText().toString()));
        // getSleepData is keyed by the sleep start in milliseconds, hence the seconds value times
        // 1000.
        Await.until("night stored", () -> onRoom(db -> db.sleepDao().getSleepData(day.sleepStart * 1000L)) != null);
        // The Room minute rows must add up to the same 3000 steps as the daily total.
        Await.until("minutes stored", () -> 3000 == onRoom(db -> db.lifeLogDetailDao().getAllData().stream()
                .mapToInt(m -> m.getSteps()).sum()));

        // both uploads are scheduled (periodic / delayed work that WorkManager runs later): the test runs them
        run(addUpdateWorker::new, "AddUpdateLifeLogData");
        // The workout's upload work is tagged with its result id, so this tag names exactly this
        // session.
        run(UploadEnduranceResultWorker::new, "UploadResultWorker_" + resultID);

        Map<String, Object> me = new HashMap<>();
        me.put("user_uid", USER);
        // Exactly one uploaded day is expected, dated by today's midnight in milliseconds.
        List<ActivityLogData> days = APIClient.getClubClient().create(APIInterface.class).getActivityLog(me).execute().body().getData();
        assertEquals(1, days.size());
        assertEquals(String.valueOf(midnight), days.get(0).getDate());
        assertEquals(Integer.valueOf(3000), days.get(0).getTotalSteps());
        assertEquals(calories, days.get(0).getTotalCalories(), 0.0);
        ApiInterfaceClub club = APIClient.getClubClient().create(ApiInterfaceClub.class);
        // The first HR session listed for the mail is taken; this test uploads only one.
        String id = club.getHRSessionList(MAIL).execute().body().getResults().get(0).get_id();
        ResultGetEnduranceSession.Data session = club.getEnduranceSession(id).execute().body().getData();
        assertEquals(start, session.getSession_id());
        // 1800 s is the 30 minutes from minute 390 to 420.
        assertEquals(1800, session.getSession_duration());
        // The record's 2105 comes back as 210.5 kcal, so the value is held in tenths.
        assertEquals(210.5f, session.getTotal_cal(), 0.01f);
        assertEquals("Cycling", session.getGroup_name());
        assertEquals(120, session.getAvg_hr());
        // each heart value of the workout counts in one zone
        assertEquals(3, session.getZone1() + session.getZone2() + session.getZone3() + session.getZone4() + session.getZone5());
    }

    @Test
    public void syncAsksForTheDaysSinceTheLastAndUpdatesAStoredDay() {
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putLong("sync_time", System.currentTimeMillis() - 30 * 3600_000L).commit();
        GattTransport.Band band = BandLink.addBand();
        Arrays.fill(band.day(0).minuteSteps, 420, 480, 50);
        // Yesterday walks minutes 600 to 659 at 40 steps: 60 × 40 = 2400, the total asserted for
        // day 1.
        Arrays.fill(band.day(1).minuteSteps, 600, 660, 40);
        BandConnectionBar_Fragment card = bandCard();
        BandLink.reconnect(band);

        // last sync 30 hours ago: today and yesterday
        Await.until("both days stored", () -> track(1) != null && track(0) != null && BackgroundThreadManager.getInstance().getQueueSize() == 0);
        assertEquals("2400", track(1).getTotalSteps());
        // Counts from command 0, so the days of the first sync only.
        assertEquals(new TreeSet<>(Arrays.asList(0, 1)), daysAskedFor(band, 0));

        // the band walked on; the card's sync button asks again, now only for today, whose row is replaced
        Arrays.fill(band.day(0).minuteSteps, 420, 480, 60);
        // Commands before this index belong to the first sync; with today refilled at 60 steps a
        // minute its total becomes 60 × 60 = 3600.
        int asked = band.received.size();
        card.getView().findViewById(R.id.deviceConnection_ImageView).performClick();
        Await.until("today updated", () -> "3600".equals(track(0).getTotalSteps()));
        assertEquals(Collections.singleton(0), daysAskedFor(band, asked));
        Await.until("daily row replaced", () -> {
            // A range from midnight to midnight selects only today's rows; one row of 3600 shows
            // the second sync replaced the stored row instead of adding one.
            List<LifeLogDailyActivityEntity> rows = onRoom(db -> db.lifeLogDailyActivityDao().getLLDailyData_Between(midnight, midnight));
            return rows.size() == 1 && rows.get(0).getTotalSteps() == 3600;
        });
    }

    @Test
    public void workoutWithoutHeartAndTheDaysLastMinuteAreStored() {
        GattTransport.Band band = BandLink.addBand();
        // Index 1439 is minute 23:59, the last of the day's 24 × 60 minutes.
        band.day(0).minuteSteps[1439] = 40;
        // walking 06:30-07:00, no heart samples
        band.day(0).sports.add(new int[]{1, 390, 420, 30, 3200, 2500, 2105, 0, 0});
        bandCard();
        BandLink.reconnect(band);

        String resultID = TimeToString.millisToResultID(midnight + 390 * 60_000L);
        Await.until("workout stored", () -> new SummaryTable(app).getDataByResultID(resultID) != null);
        // Only that one minute has steps, so the sum of the minute rows is exactly 40.
        Await.until("last minute stored", () -> 40 == onRoom(db -> db.lifeLogDetailDao().getAllData().stream()
                .mapToInt(m -> m.getSteps()).sum()));
    }

    @Test
    public void bandOutOfReachIsLookedForAndAWorkoutHoldsTheSyncBack() {
        GattTransport.Band band = BandLink.addBand();
        // An unconnectable band cannot answer, so the connect attempt started by the click finds
        // nothing.
        band.connectable = false;
        // Saved without reconnecting, so the card has a stored band to look for.
        BandLink.save();
        BandConnectionBar_Fragment card = bandCard();
        TextView status = card.getView().findViewById(R.id.deviceStatus_TextView);
        card.getView().findViewById(R.id.deviceConnection_ImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While no band is connected the status text shows looking_for_band.
        assertEquals(app.getString(R.string.looking_for_band), status.getText().toString());
        assertNull(GattTransport.getInstance().getConnectedBand());

        // during a workout the band that comes back gets the clock, profile and targets, but no day is read
        SplashScreenActivity.START_TIME = 1;
        band.connectable = true;
        BandLink.reconnect(band);
        // Waiting for command 0x06 and an empty queue ensures every command of the reconnect has
        // been sent before the checks.
        Await.until("settings written", () -> sent(band, 0x06) && BackgroundThreadManager.getInstance().getQueueSize() == 0);
        assertTrue(sent(band, 0x02));
        // No 0x09 read was sent and no track row exists for today, so the days were held back.
        assertFalse(sent(band, 0x09));
        assertNull(track(0));
    }

    private BandConnectionBar_Fragment bandCard() {
        // The service is created by hand and registered for binding, because Robolectric starts no
        // bound service; the activity built next binds this instance.
        LifeLogService service = Robolectric.buildService(LifeLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LifeLogService.class), service.onBind(null));
        home = Robolectric.buildActivity(PhoneHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The band card is the fragment under the tag ImpulseLifeLogFragment.
        return (BandConnectionBar_Fragment) home.get().getSupportFragmentManager().findFragmentByTag("ImpulseLifeLogFragment");
    }

    private LifeLogTrack track(int daysAgo) {
        // Noon of the asked day is formatted rather than midnight, so a one-hour daylight-saving
        // shift still yields that day's dd/MM/yyyy date.
        return new LifeLogTrackTable(app).getLastDataByDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                .format(midnight - daysAgo * 86_400_000L + 12 * 3600_000L));
    }

    /** The day offsets of the totals read commands (0x09, kind 0) the band got from the from-th command on. */
    private static Set<Integer> daysAskedFor(GattTransport.Band band, int from) {
        Set<Integer> days = new TreeSet<>();
        // A copy is iterated, so commands arriving while the loop runs do not change the list
        // being read.
        List<byte[]> got = new ArrayList<>(band.received);
        for (byte[] cmd : got.subList(from, got.size())) {
            // The low nibble of the second byte is the kind and the high nibble the day offset;
            // for 0x10 the kind is 0 and the day is (0x10 & 0xf0) >> 4 = 1.
            if (cmd[0] == 0x09 && (cmd[1] & 0x0f) == 0) days.add((cmd[1] & 0xf0) >> 4);
        }
        return days;
    }

    private static boolean sent(GattTransport.Band band, int command) {
        return new ArrayList<>(band.received).stream().anyMatch(cmd -> cmd[0] == command);
    }

    private static long midnight() {
        return Host.midnight();
    }

    /** Runs Room work off the main thread (Room refuses main-thread queries). */
    private <T> T onRoom(Function<RoomDB, T> query) {
        // A one-slot list carries the result out of the lambda, which cannot assign a local; join
        // makes the thread's write visible here.
        List<T> out = new ArrayList<>(Collections.singletonList(null));
        Thread t = new Thread(() -> out.set(0, query.apply(RoomDB.getRoomDB(app))));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than returning a missing result.
            throw new AssertionError(e);
        }
        return out.get(0);
    }

    /** Waits for the work the app enqueued under tag and runs its worker once, with the input the app gave it. */
    private void run(BiFunction<Context, WorkerParameters, Worker> worker, String tag) {
        // One-slot array so the polling lambda can hand back the input it found.
        Data[] input = new Data[1];
        Await.until(tag + " scheduled", () -> {
            try {
                // Only ENQUEUED work counts; its input is read from the WorkSpec in WorkManager's
                // own database, off the main thread through onRoom.
                for (WorkInfo w : WorkManager.getInstance(app).getWorkInfosByTag(tag).get()) {
                    if (w.getState() == WorkInfo.State.ENQUEUED) {
                        input[0] = onRoom(db -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                                .getWorkSpec(w.getId().toString()).input);
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The worker gets a fresh id, the scheduled input and a direct executor (Runnable::run),
        // and runs synchronously off the main thread; its doWork must return success.
        ListenableWorker.Result result = onRoom(db -> worker.apply(app, new WorkerParameters(UUID.randomUUID(), input[0],
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork());
        assertTrue(result instanceof ListenableWorker.Result.Success);
    }
}
