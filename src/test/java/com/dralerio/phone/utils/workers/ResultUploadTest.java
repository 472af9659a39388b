package com.dralerio.phone.utils.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * A finished result leaves the phone through the upload worker the home screen queues when a result
 * arrives: a strength result's sets and summary into the cloud copy, a cardio session to the club
 * backend (stub server), where the club download worker reads it back on a wiped phone and the
 * delete worker removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultUploadTest {

    private static final String ID = "20240307100000";
    private static final long START = 1709661600000L;
    /** the result id the app derives from the session's start */
    private static final String CARDIO_ID = TimeToString.millisToResultID(START);

    @Before
    public void setUp() throws ReflectiveOperationException {
        StubBackend.start();
        // WorkManager 2.3's constraint trackers are a static singleton bound to the first test's application
        // (its ConnectivityManager): an earlier test's network state would keep every network-constrained
        // worker here waiting, so the trackers and WorkManager are made again for this application.
        Trackers.setInstance(null);
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // AsyncTask's serial queue is static too: a task an earlier test left blocked would hold up the uploads
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        WorkoutStores.fresh(4);
        WorkManager.initialize(WorkoutStores.app(), new Configuration.Builder().build());
    }

    @Test
    public void strengthResultGoesToTheCloudCopy() {
        WorkoutStores.strengthSession(ID, 112, new String[]{"101", "10", "20"}, new String[]{"501", "8", "40"});
        new WorkCreator().createUploadResultWorker(WorkoutStores.app(), ID, WorkoutStores.USER, true);
        Await.until("sets uploaded", () -> WorkoutStores.cloud(ID, "Session_Log/session_name") != null);
        assertEquals(10, ((Number) WorkoutStores.cloud(ID, "Ex_Log/1001/Reps")).intValue());
        assertEquals("501", WorkoutStores.cloud(ID, "Ex_Log/1002/excr_id"));
        assertEquals("FreeStyle", WorkoutStores.cloud(ID, "Session_Log/session_name"));
        assertEquals("112", String.valueOf(WorkoutStores.cloud(ID, "Session_Log/avgHR")));

        // without a signed-in user nothing is written
        String other = WorkoutStores.strengthSession("20240308100000", 100, new String[]{"101", "5", "10"});
        WorkoutStores.app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().remove("user_id").commit();
        FDBResultUploadAsync task = new FDBResultUploadAsync(WorkoutStores.app(), other);
        task.execute();
        Await.until("task done", () -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertNull(WorkoutStores.cloud(other, "Session_Log"));
    }

    @Test
    public void cardioSessionUploadedReadBackAndDeleted() {
        new SummaryTable(WorkoutStores.app()).insertData(new String[]{CARDIO_ID, "Running", "05032024", "18:00", "complete",
                "complete", "", "600", "95.5", "130", "120,130,140", "4", "0", String.valueOf(START)});
        EnduranceEntity session = new EnduranceEntity();
        session.setSessionID(START);
        session.setResultID(CARDIO_ID);
        session.setEventName("Running");
        session.setEventType(11);
        session.setAvgHR(130);
        session.setMaxHR(140);
        session.setCalories(95.5f);
        session.setZone3(400);
        session.setZone4(200);
        session.setEffortScore("8.5");
        WorkoutStores.bg(() -> RoomDB.getRoomDB(WorkoutStores.app()).enduranceDao().insert(session));

        // the upload the home screen queues when a result arrives
        new WorkCreator().createUploadResultWorker(WorkoutStores.app(), CARDIO_ID, WorkoutStores.USER, false);
        Await.until("stored on the server", () -> StubBackend.get("/dralerio_club/hr_session/list?email=" + WorkoutStores.MAIL)
                .contains(String.valueOf(START)));

        // an earlier session of the same member, recorded on another phone
        StubBackend.post("/session/upload", "{\"user_email\":\"" + WorkoutStores.MAIL + "\",\"session_id\":"
                + (START - 86400000L) + ",\"activity_type\":11,\"hr_list\":\"90,95\"}");
        WorkoutStores.wipe();
        new WorkCreator().createDownloadClubApiWorker(WorkoutStores.app(), WorkoutStores.MAIL, 0);
        Await.until("read back", () -> new SummaryTable(WorkoutStores.app()).getDataByResultID(CARDIO_ID) != null);
        EnduranceEntity back = stored();
        assertEquals(130, back.getAvgHR());
        assertEquals(140, back.getMaxHR());
        assertEquals(95.5f, back.getCalories(), 0.01f);
        assertEquals(400, back.getZone3());
        assertEquals(200, back.getZone4());
        assertEquals(11, back.getEventType());
        List<SessionHrDetails> samples = new ClubTable(WorkoutStores.app()).getGraphDetails(CARDIO_ID);
        assertEquals(3, samples.size());
        assertEquals(140, samples.get(2).getHr());
        VOSummaryDetail summary = new SummaryTable(WorkoutStores.app()).getDataByResultID(CARDIO_ID);
        // club activity types above 9 are listed as type 4
        assertEquals("4", summary.getEventType());
        // each session's own heart-rate list only, comma-separated
        assertEquals("0,0,120,130,140,0", summary.getHrList());

        new WorkCreator().deleteClubSession(WorkoutStores.app(), "fcm-1", START, CARDIO_ID);
        Await.until("deleted", () -> stored() == null);
        assertFalse(StubBackend.get("/dralerio_club/hr_session/list?email=" + WorkoutStores.MAIL).contains(String.valueOf(START)));
    }

    private static EnduranceEntity stored() {
        EnduranceEntity[] e = new EnduranceEntity[1];
        WorkoutStores.bg(() -> e[0] = RoomDB.getRoomDB(WorkoutStores.app()).enduranceDao().getEnduranceSessionByResultID(CARDIO_ID));
        return e[0];
    }

}
