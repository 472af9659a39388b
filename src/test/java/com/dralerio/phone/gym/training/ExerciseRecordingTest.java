/*
 * Records custom exercise "102" twice through TrainingAsyncTask and checks its training status in
 * the training table after each run. It then deletes the exercise through TrainingActivity's list
 * and confirms that the status returns to "Record". setUp must run first, because status() reads
 * the exercise list loaded there.
 */
package com.dralerio.phone.gym.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.phoneprocessing.TrainingAsyncTask;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A custom exercise recorded from the sensor rows the phone collects (TrainingAsyncTask trains the
 * native model and marks the exercise "Recorded"), then deleted again from the workout videos list
 * (TrainingActivity: only the settings' WORKOUT_VIDEOS case starts it, and setSettingList never adds
 * that row, so it is started directly).
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRecordingTest {

    @Before
    public void setUp() {
        WorkoutStores.fresh(3);
        WorkoutStores.loadExercises();
    }

    @Test
    public void recordThenDeleteAnExercise() {
        // a recording without a readable sample row teaches nothing: the exercise stays to be recorded
        record("ax,ay,az,gx,gy,gz,hr\n");
        assertEquals("Record", status("102"));
        StringBuilder rows = new StringBuilder();
        // Sixty rows in which the second column swings between about 8.7 and 10.7 (9.7 plus a sine
        // of i/3) and the other columns stay constant; unlike the header-only run, this recording
        // moves the status to "Recorded".
        for (int i = 0; i < 60; i++) {
            rows.append(0.1).append(',').append(9.7 + Math.sin(i / 3.0)).append(',').append(0.4).append(",0.01,0.02,0.03,0\n");
        }
        record(rows.toString());
        assertEquals("Recorded", status("102"));

        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = activity.findViewById(R.id.training_ExpandableListView);
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The row view is built straight from the adapter, so no layout pass is needed; child 1 of
        // group 0 is the curl, as the name check confirms before its status icon is tapped.
        View curl = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("Dumbbell Curl", ((TextView) curl.findViewById(R.id.exerciseName_TextView)).getText().toString());
        // The tap opens a confirmation dialog; pressing its positive button and then idling the
        // looper runs the deletion before the status is read again.
        curl.findViewById(R.id.img_status).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Record", status("102"));
    }

    private static void record(String rows) {
        // A result id is committed to spf_freestyle before each run, so it is already in the
        // preferences when the task starts.
        WorkoutStores.app().getSharedPreferences("spf_freestyle", 0).edit().putString("result_id", "20240305100000").commit();
        TrainingAsyncTask task = new TrainingAsyncTask();
        task.execute("102", rows);
        // AsyncTask reports FINISHED only after onPostExecute has run, so whatever the task writes
        // is in the table once the wait ends.
        Await.until("recorded", () -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    private static String status(String exerciseId) {
        for (com.dralerio.phone.utils.shared.vo.VOExList muscle : new TrainingDatabase(WorkoutStores.app()).getTrainingExList()) {
            // Muscle groups with no exercise list are skipped. The first exercise whose id matches
            // gives the status, and null means the id is absent.
            if (muscle.getExListArrayList() == null) continue;
            for (com.dralerio.phone.utils.shared.vo.VOExList ex : muscle.getExListArrayList()) {
                if (ex.getExerciseId().equals(exerciseId)) return ex.getTrainingStatus();
            }
        }
        return null;
    }
}
