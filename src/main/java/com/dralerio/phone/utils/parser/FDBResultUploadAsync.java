/*
 * Uploads one stored workout result to the Firebase Realtime Database under
 * user/<userId>/result/<resultID>, as one node per set under Ex_Log and a single Session_Log node.
 * onPreExecute runs on the main thread, reads the user id from the "spf_user" preferences and
 * builds the three references. doInBackground then loads the sets from the local result database
 * and the summary from the summary table, and writes each field with its own setValue call. The
 * userId field links the two phases: when it is null, no reference exists and the background step
 * returns "failed" before any write.
 */
package com.dralerio.phone.utils.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class FDBResultUploadAsync extends AsyncTask<String, String, String> {
    private static final String TAG = "oxs FDBResultUpload";
    Context context;
    String resultID;
    String userId;

    /**
     * The result node and its two children; all three stay null when no user id was found, so they
     * may only be used after the null check on userId.
     */
    DatabaseReference databaseReference, exLogReference, sessionReference;
    SharedPreferences sharedPreferences;

    public FDBResultUploadAsync(Context context, String resultID) {
        this.context = context;
        this.resultID = resultID;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        sharedPreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // A null default means a missing "user_id" entry leaves userId null rather than empty,
        // which is what both phases test.
        userId = sharedPreferences.getString("user_id", null);
        if (userId != null) {
            // For user "u1" and result "r7", the node is user/u1/result/r7, with Ex_Log and
            // Session_Log directly beneath it.
            databaseReference = FirebaseDatabase.getInstance().getReference().child("user").child(userId).child("result").child(resultID);
            exLogReference = databaseReference.child("Ex_Log");
            sessionReference = databaseReference.child("Session_Log");
        } else {
            Log.e(TAG, "onPreExecute: failed");
            onPostExecute("failed");
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        // no user, so the database references were never set up
        if (userId == null) {
            return "failed";
        }
        //write exlog
        ArrayList<VOSet> voSetArrayList = new GymResultDatabase(context).getSetsArrayList(resultID);
        writeExlog(voSetArrayList);
        //write session log
        writeSessionLog();
        // "done" only means every setValue was issued: setValue returns at once and the server
        // write finishes later.
        return "done";
    }

    private void writeSessionLog() {
        // When no summary row matches resultID, Session_Log is left unwritten while the Ex_Log
        // writes above still stand.
        VOSummaryDetail summary = new SummaryTable(context, null).getDataByResultID(resultID);

        if (summary != null) {
            sessionReference.child("url").setValue(summary.getUrl());
            sessionReference.child("hrValues").setValue(summary.getHrList());
            sessionReference.child("avgHR").setValue(summary.getHeartRate());
            sessionReference.child("totalDuration").setValue(summary.getDuration());
            // ex_groups, Worker_List_Count, status and totalCalories get fixed values here, not
            // values from the summary.
            sessionReference.child("ex_groups").setValue(9999);
            sessionReference.child("Worker_List_Count").setValue(0);
            sessionReference.child("status").setValue("done");
            sessionReference.child("totalCalories").setValue(0.1f);
            sessionReference.child("session_name").setValue(summary.getEventName());
            sessionReference.child("session_type").setValue(summary.getEventType());
            sessionReference.child("session_end_time").setValue(summary.getStopTime());
        }
    }

    private void writeExlog(ArrayList<VOSet> voSetArrayList) {
        for (VOSet set : voSetArrayList) {
            // Each set is keyed by its sequence number as a string, so sequence 3 lands at
            // Ex_Log/3, and two sets sharing a sequence number write into the same node, the later
            // one overwriting matching fields.
            DatabaseReference setRef = exLogReference.child("" + set.getSequenceNumber());
            setRef.child("Avg_Hr").setValue(set.getHeartRate());
            setRef.child("Cal_Burn").setValue(set.getCaloriesBurnt());
            setRef.child("excr_id").setValue(set.getExerciseID());
            setRef.child("Intensity").setValue(set.getIntensity());
            setRef.child("Reps").setValue(set.getSetReps());
            setRef.child("Set_Num").setValue(set.getSetNumber());
            setRef.child("Set_Start").setValue(set.getSetStartTime());
            setRef.child("Set_Stop").setValue(set.getSetStopTime());
            setRef.child("Weight_Lifted").setValue(set.getWeightLifted());
            setRef.child("active_time_secs").setValue(set.getActiveTime());
            setRef.child("energy_burnt").setValue(set.getEnergyBurnt());
            // ex_predictions receives the same exercise id that is written to excr_id.
            setRef.child("ex_predictions").setValue(set.getExerciseID());
            setRef.child("explosiveness").setValue(set.getExplosiveness());
            setRef.child("mean_force").setValue(set.getMeanForce());
            setRef.child("mean_power").setValue(set.getMeanPower());
            setRef.child("mean_velocity").setValue(set.getMeanVelocity());
            setRef.child("muscle_id").setValue(set.getMuscleID());
            setRef.child("orm").setValue(set.getOrm());
            setRef.child("peak_force").setValue(set.getPeakForce());
            setRef.child("peak_power").setValue(set.getPeakPower());
            setRef.child("peak_velocity").setValue(set.getPeakVelocity());
            setRef.child("prediction_percentage").setValue(set.getPrediction_percentage());
            // Every uploaded set is marked "OK" regardless of its values.
            setRef.child("status").setValue("OK");
            setRef.child("work").setValue(set.getWork());
            setRef.child("TUT").setValue(set.getTUT());
            setRef.child("repSpeed").setValue(set.getRepSpeed());
            setRef.child("ROM").setValue(set.getROM());
            setRef.child("tempoRise").setValue(set.getTempoRise());
            setRef.child("tempoFall").setValue(set.getTempoFall());
        }
    }
}
