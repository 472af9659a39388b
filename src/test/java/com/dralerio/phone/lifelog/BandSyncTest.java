/*
 * A band day is pushed through LifeLogService, then the test checks the local stores and the stub
 * lifelog server. Before each test the stub backend starts and the stores are reset. The service's
 * listener receives band frames as local broadcasts: type 91 for the day's heart rates, 89 for
 * daily totals and 92 for a night's sleep. The test polls Room and LifeLogTrackTable until rows
 * appear, runs the upload worker itself, and reads the results back through the server API. A
 * second test checks that a total dated two days ahead is never stored.
 */
package com.dralerio.phone.lifelog;

import static com.dralerio.phone.lifelog.LifelogTestSupport.app;
import static com.dralerio.phone.lifelog.LifelogTestSupport.bg;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayKey;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayMidnight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.lifelog.Response.ActivityLogData;
import com.dralerio.phone.lifelog.Response.Sleep.SleepData;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A band day through LifeLogService into the stores, and up to the lifelog server (read back with its own calls). */
@RunWith(RobolectricTestRunner.class)
public class BandSyncTest {

    /**
     * The same client the app uploads through, used here to read back what reached the server.
     */
    private final APIInterface api = APIClient.getClubClient().create(APIInterface.class);

    @Before
    public void setUp() {
        StubBackend.start();
        LifelogTestSupport.freshStores(3);
    }

    @Test
    public void bandDayIsStoredAndUploaded() throws Exception {
        LifeLogService service = Robolectric.buildService(LifeLogService.class).create().get();
        // The listener must be registered before any frame is sent, because a local broadcast goes
        // only to receivers already registered.
        service.startListener();

        // Four heart values become four Room rows, but the 0 is left out of the upload, so the
        // server later holds [70, 80, 90].
        BandFrames.send(91, "{" + BandFrames.today() + ",\"staticHeart\":[0,70,80,90]}");
        Await.until("heart rows", () -> hrRows() == 4);
        BandFrames.send(89, "{" + BandFrames.today() + ",\"step\":6400,\"calorie\":300,\"distance\":4100,"
                + "\"exerciseMinutes\":30,\"sleepMinutes\":0,\"latestHeart\":80}");
        // The expected stored calories are the band's 300 plus 60 for each hour so far today. For
        // example, at 14:xx that is 300 + 14 × 60 = 1140.
        int calories = 300 + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
        Await.until("today's lifelog row", () -> {
            LifeLogTrack t = new LifeLogTrackTable(app()).getLastDataByDate(todayKey());
            return t != null && t.getTotalSteps().equals("6400");
        });
        assertEquals(String.valueOf(calories), new LifeLogTrackTable(app()).getLastDataByDate(todayKey()).getTotalCalories());

        // The daily row goes to the server by the periodic worker the service schedules; WorkManager
        // runs it about every 15 minutes, so the test runs that worker once itself.
        Await.until("upload scheduled", () -> scheduled("AddUpdateLifeLogData"));
        // The worker is built with an inline executor and its doWork is called directly, so the
        // upload runs without waiting for the schedule.
        bg(() -> new addUpdateWorker(app(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork());
        Map<String, Object> me = new HashMap<>();
        me.put("user_uid", "u-lifelog");
        List<ActivityLogData> days = api.getActivityLog(me).execute().body().getData();
        assertEquals(1, days.size());
        // The server dates the day by its midnight in milliseconds, the same value the row was
        // keyed with.
        assertEquals(String.valueOf(todayMidnight()), days.get(0).getDate());
        assertEquals(Integer.valueOf(6400), days.get(0).getTotalSteps());
        assertEquals(calories, days.get(0).getTotalCalories(), 0.0);
        assertEquals(Arrays.asList(70, 80, 90), days.get(0).getHeartrate());

        // A night: stored in Room and sent to the server with the band's stage codes mapped (4 deep -> 2, 6 light -> 1).
        long start = todayMidnight() / 1000 - 3600;
        BandFrames.send(92, "{" + BandFrames.today() + ",\"startTime\":" + start + ",\"endTime\":" + (start + 340 * 60)
                + ",\"totalSleep\":340,\"deepSleep\":140,\"lightSleep\":200,\"wakeSleep\":0,"
                + "\"data\":[{\"st\":0,\"et\":140,\"type\":4},{\"st\":140,\"et\":340,\"type\":6}]}");
        List<SleepData> nights = new ArrayList<>();
        Await.until("night uploaded", () -> {
            // Cleared on each poll so that retries don't pile up copies of the same night.
            nights.clear();
            try {
                nights.addAll(api.getSleepData(me).execute().body().getData());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return !nights.isEmpty();
        });
        assertEquals(140, nights.get(0).getTotalDeepSleep());
        // Seconds from the band become milliseconds on the server: start × 1000.
        assertEquals(start * 1000, nights.get(0).getStartTime());
        assertEquals(2, nights.get(0).getSleepLog().size());
        assertEquals(2, (int) nights.get(0).getSleepLog().get(0).getSleepType());
        assertEquals(1, (int) nights.get(0).getSleepLog().get(1).getSleepType());
        // Room keys the night by the same start in milliseconds.
        Await.until("night stored", () -> sleepStored(start * 1000));
    }

    @Test
    public void futureDatedTotalIsDropped() {
        LifeLogService service = Robolectric.buildService(LifeLogService.class).create().get();
        service.startListener();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_YEAR, 2);
        BandFrames.send(89, "{\"year\":" + next.get(Calendar.YEAR) + ",\"month\":" + (next.get(Calendar.MONTH) + 1)
                + ",\"day\":" + next.get(Calendar.DAY_OF_MONTH) + ",\"step\":999,\"calorie\":1,\"distance\":1,\"latestHeart\":1}");
        Await.until("frame handled", () -> true);
        // Looks the day up by its dd/MM/yyyy key, and no row may exist for that future date.
        assertFalse(new LifeLogTrackTable(app()).isDataByDateAvailable(
                new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(next.getTime())));
    }

    private static int hrRows() {
        // A one-element array lets the lambda hand its count back out.
        int[] n = new int[1];
        bg(() -> n[0] = RoomDB.getRoomDB(app()).hrDoa().getHRListBetweenTime(todayMidnight(), todayMidnight() + 86400000L).size());
        return n[0];
    }

    private static boolean sleepStored(long startMs) {
        boolean[] found = new boolean[1];
        bg(() -> found[0] = RoomDB.getRoomDB(app()).sleepDao().getSleepData(startMs) != null);
        return found[0];
    }

    /**
     * Only work still ENQUEUED counts as scheduled. Any failure of the future is turned into a
     * test failure.
     */
    private static boolean scheduled(String tag) {
        try {
            for (WorkInfo w : WorkManager.getInstance(app()).getWorkInfosByTag(tag).get()) {
                if (w.getState() == WorkInfo.State.ENQUEUED) return true;
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
