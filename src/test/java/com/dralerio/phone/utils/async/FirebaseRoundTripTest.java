package com.dralerio.phone.utils.async;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.fcm.NotificationBroadcastReceiver;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;

/**
 * A strength result the app uploaded to the cloud copy comes back, on a wiped phone, into the Room
 * session log when a "result" push names it (NotificationBroadcastReceiver -> InsertSessionFromFirebase).
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseRoundTripTest {

    private static final String ID = "20240309101500";
    private final DatabaseReference cloud = FirebaseDatabase.getInstance().getReference()
            .child("user").child(WorkoutStores.USER).child("result").child(ID);

    @After
    public void tearDown() {
        cloud.setValue(null);
    }

    @Test
    public void uploadedResultIsReadBack() {
        // AsyncTask's serial queue is static: a task an earlier test left blocked would hold these up
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        WorkoutStores.fresh(4);
        WorkoutStores.strengthSession(ID, 112, new String[]{"101", "10", "20"}, new String[]{"501", "8", "40"});
        // what BackupResultWorker runs for a finished result
        FDBResultUploadAsync upload = new FDBResultUploadAsync(WorkoutStores.app(), ID);
        upload.execute();
        Await.until("uploaded", () -> upload.getStatus() == AsyncTask.Status.FINISHED);

        // the session type goes up as the summary's text ("5") and comes back as the number
        assertEquals("5 FreeStyle 0.1 112 1200 100,110,120", readBack());

        // a result without a session type is stored as type 0
        cloud.child("Session_Log").child("session_type").setValue(null);
        assertEquals("0 FreeStyle 0.1 112 1200 100,110,120", readBack());
    }

    /** A wiped phone gets the "result" push for ID; the session log row it then holds. */
    private static String readBack() {
        WorkoutStores.wipe();
        WorkoutStores.app().sendBroadcast(new Intent(NotificationBroadcastReceiver.FCM_ACTION)
                .setClass(WorkoutStores.app(), NotificationBroadcastReceiver.class)
                .putExtra("fcm_dralerio_action", "result").putExtra(NotificationBroadcastReceiver.RESULT_ID, ID));
        String[] row = new String[1];
        Await.until("read back", () -> {
            WorkoutStores.bg(() -> {
                try (Cursor c = RoomDB.getRoomDB(WorkoutStores.app()).getOpenHelper().getReadableDatabase().query(
                        "SELECT event_type, event_name, calories, heart_rate, duration, hr_values FROM session_log"
                                + " WHERE result_id = ?", new Object[]{ID})) {
                    row[0] = c.moveToFirst() ? c.getInt(0) + " " + c.getString(1) + " " + c.getFloat(2) + " "
                            + c.getInt(3) + " " + c.getInt(4) + " " + c.getString(5) : null;
                }
            });
            return row[0] != null;
        });
        return row[0];
    }
}
