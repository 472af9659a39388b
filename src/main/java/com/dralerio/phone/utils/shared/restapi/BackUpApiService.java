/*
 * Bound service that backs up gym sessions: a client binds through LocalBinder and calls
 * executionStuff, which stops if no user id is stored and otherwise runs createSessionBackup. That
 * method reads every summary_table row, loads its exercise_log sets in sequence order, and passes
 * each session with a 1-based index to RestApiSessionLogUtils. The upload callback advances a
 * shared counter that drives a progress notification. When a callback reports the final row,
 * updateProgressComplete broadcasts BACKUP_DONE and reposts a completed notification three times.
 * onHandleIntent is empty, so nothing happens unless executionStuff is called.
 */
package com.dralerio.phone.utils.shared.restapi;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackUpApiService extends IntentService {

    NotificationManager mNotifyManager;
    private static final String TAG = "BackUpApiService";
    /**
     * One notification id is used for progress, completion and cancellation, so each post replaces
     * the previous one instead of stacking.
     */
    final int NOTIFICATION_ID = 54321;
    private final IBinder mBinder = new LocalBinder();
    GymDBHelper gymDbHelper;
    private SQLiteDatabase database;
    NotificationCompat.Builder mBuilder;
    SharedPreferences spfUser;
    String userID;
    String query = "";
    /**
     * percent, current and runCount are shared with the upload callbacks and the completion tasks,
     * which change them as uploads and notifications finish.
     */
    int percent = 0;
    int current = 0;
    int runCount = 0;

    public BackUpApiService() {
        super("HelloIntentService");
    }

    public class LocalBinder extends Binder {
        public BackUpApiService getService() {
            return BackUpApiService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Must be called through the binder; when the stored user id is the empty default, no
     * notification is built and no query runs.
     */
    public void executionStuff() {
        spfUser = getApplicationContext().getSharedPreferences("spf_user", MODE_PRIVATE);
        userID = spfUser.getString("user_id", "");
        if (userID.equals("")) {
            return;
        } else {
            createSessionBackup();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }


    private void createSessionBackup() {
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The builder is only configured here and is first posted by the first upload callback, so
        // no notification appears until one session upload completes.
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("FitApp Backup")
                .setContentText("processing")
                .setSmallIcon(R.drawable.trophy)
                .setProgress(0, 0, false);
        gymDbHelper = GymDBHelper.getInstance(getApplicationContext());
        database = gymDbHelper.getWritableDatabase();


        // A null selection and null arguments fetch every summary row, so each backup resends all
        // sessions instead of only new ones.
        String[] summaryColumns = new String[]{"result_id", "event_name", "date", "start_time",
                "upload_status", "result_status", "hit_url", "duration", "calories", "heart_rate", "hr_values", "event_type"};
        String whereCond = null;
        String[] whereVal = null;
        // The cursor is final because the anonymous upload callback captures it to read the total
        // row count.
        final Cursor cursorMain = database.query("summary_table", summaryColumns, whereCond, whereVal,
                null, null, null, null);

        Log.e(TAG, "createSessionlogBackup count: " + cursorMain.getCount());
        if (cursorMain != null && cursorMain.moveToFirst()) {
            // index numbers the sessions from 1 upward and is the value the completion check
            // compares against the row count.
            int index = 1;
            do {
                VOSummaryDetail voSummaryDetail = new VOSummaryDetail();
                voSummaryDetail.setResultId(cursorMain.getString(cursorMain.getColumnIndex("result_id")));
                voSummaryDetail.setEventName(cursorMain.getString(cursorMain.getColumnIndex("event_name")));
                voSummaryDetail.setEventDate(cursorMain.getString(cursorMain.getColumnIndex("date")));
                voSummaryDetail.setEventTime(cursorMain.getString(cursorMain.getColumnIndex("start_time")));
                voSummaryDetail.setUploadStatus(cursorMain.getString(cursorMain.getColumnIndex("upload_status")));
                voSummaryDetail.setResultStatus(cursorMain.getString(cursorMain.getColumnIndex("result_status")));
                voSummaryDetail.setUrl(cursorMain.getString(cursorMain.getColumnIndex("hit_url")));
                voSummaryDetail.setCalories(cursorMain.getString(cursorMain.getColumnIndex("calories")));
                voSummaryDetail.setHeartRate(cursorMain.getString(cursorMain.getColumnIndex("heart_rate")));
                voSummaryDetail.setHrList(cursorMain.getString(cursorMain.getColumnIndex("hr_values")));
                voSummaryDetail.setDuration(cursorMain.getString(cursorMain.getColumnIndex("duration")));
                // The event type is set to the fixed value Gym rather than read from the
                // event_type column selected above.
                voSummaryDetail.setEventType("Gym");

                ArrayList<VOSet> arrExerciseDetails = new ArrayList<>();
                String[] exLogColumns = new String[]{"muscle_id", "exercise_id", "sequence_number",
                        "set_number", "reps", "cal_burn", "avg_hr", "weight_lifted", "intensity",
                        "orm", "mean_power", "peak_power", "mean_velocity", "peak_velocity",
                        "mean_force", "peak_force", "explosiveness", "work", "start_time", "stop_time",
                        "active_time", "date", "restTime", "result_id", "energy_burnt"};
                String whereCon = "result_id =?";
                String[] whereValu = new String[]{voSummaryDetail.getResultId()};
                String orderBy = "sequence_number";
                // Sets are ordered by sequence_number so the uploaded list keeps the order in
                // which they were performed.
                Cursor mCursor = database.query("exercise_log", exLogColumns, whereCon, whereValu,
                        null, null, orderBy, null);

                SharedPreferences spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
                // The lifting preference is read again for every summary row; the local spfUser
                // hides the field of the same name.
                String units = spfUser.getString("lifting", "");
                float unitMultiplier = 1.0f;
                if (units.equalsIgnoreCase("Lbs")) {
                    // Stored weights are scaled when the preference equals Lbs in any letter case,
                    // e.g. 50 becomes 50 * 2.20462 = 110.231; any other value leaves them
                    // unchanged.
                    unitMultiplier = 2.20462f;
                }
                if (mCursor != null && mCursor.moveToFirst()) {
                    do {
                        VOSet voSet = new VOSet();
                        voSet.setMuscleID(mCursor.getString(mCursor.getColumnIndex("muscle_id")));
                        voSet.setExerciseID(mCursor.getString(mCursor.getColumnIndex("exercise_id")));
                        voSet.setSequenceNumber(mCursor.getInt(mCursor.getColumnIndex("sequence_number")));
                        voSet.setResultID(mCursor.getString(mCursor.getColumnIndex("result_id")));
                        voSet.setSetNumber(mCursor.getInt(mCursor.getColumnIndex("set_number")));
                        voSet.setSetReps(mCursor.getInt(mCursor.getColumnIndex("reps")));
                        voSet.setHeartRate(mCursor.getInt(mCursor.getColumnIndex("avg_hr")));
                        voSet.setCaloriesBurnt(mCursor.getFloat(mCursor.getColumnIndex("cal_burn")));
                        voSet.setIntensity(mCursor.getFloat(mCursor.getColumnIndex("intensity")));
                        voSet.setWeightLifted(mCursor.getFloat(mCursor.getColumnIndex("weight_lifted")) * unitMultiplier);
                        voSet.setMeanForce(mCursor.getString(mCursor.getColumnIndex("mean_force")));
                        voSet.setPeakForce(mCursor.getString(mCursor.getColumnIndex("peak_force")));
                        voSet.setMeanPower(mCursor.getString(mCursor.getColumnIndex("mean_power")));
                        voSet.setPeakPower(mCursor.getString(mCursor.getColumnIndex("peak_power")));
                        voSet.setMeanVelocity(mCursor.getString(mCursor.getColumnIndex("mean_velocity")));
                        voSet.setPeakVelocity(mCursor.getString(mCursor.getColumnIndex("peak_velocity")));
                        voSet.setOrm(mCursor.getFloat(mCursor.getColumnIndex("orm")));
                        voSet.setExplosiveness(mCursor.getString(mCursor.getColumnIndex("explosiveness")));
                        voSet.setWork(mCursor.getString(mCursor.getColumnIndex("work")));
                        voSet.setEnergyBurnt(mCursor.getFloat(mCursor.getColumnIndex("energy_burnt")));
                        voSet.setActiveTime(mCursor.getInt(mCursor.getColumnIndex("active_time")));
                        voSet.setSetStartTime(mCursor.getString(mCursor.getColumnIndex("start_time")));
                        voSet.setSetStopTime(mCursor.getString(mCursor.getColumnIndex("stop_time")));
                        voSet.setDate(mCursor.getString(mCursor.getColumnIndex("date")));
                        int restTime = mCursor.getInt(mCursor.getColumnIndex("restTime"));
                        // Negative rest times are clamped to 0, e.g. a stored -5 is sent as 0.
                        if (restTime > 0) {
                            voSet.setRestingTime(restTime);
                        } else {
                            voSet.setRestingTime(0);
                        }

                        arrExerciseDetails.add(voSet);
                    } while (mCursor.moveToNext());
                }
                // The set cursor is closed before the upload starts because everything it held has
                // already been copied into arrExerciseDetails.
                if (mCursor != null) mCursor.close();
                new RestApiSessionLogUtils(userID, index, voSummaryDetail, arrExerciseDetails,
                        getApplicationContext(), new RestApiSessionLogUtils.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(int statusCode, int row) {
                        current = current + 1;
                        // The multiplication comes before the integer division so precision is
                        // kept, e.g. 3 of 4 sessions gives 3 * 100 / 4 = 75.
                        percent = current * 100 / cursorMain.getCount();

                        Log.e(TAG, "RestApiSessionLogUtils onTaskCompleted:return row " + row + " per " + percent + " cu " + current+" curs "+cursorMain.getCount());
                        mBuilder.setProgress(100, percent, false);
                        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
                        // Completion is taken from the row value the callback reports, not from
                        // the counter, so it fires when the callback's row equals the number of
                        // summary rows.
                        if (row == cursorMain.getCount()) {
                            // Resetting the counter lets the next backup in the same service
                            // instance start again at 0 percent.
                            current = 0;
                            updateProgressComplete();
                        }
                    }
                }).doinBackgroundStuff();
                // The outer loop stops only when moveToNext fails, and it closes the summary
                // cursor at that point; index grows after each row so the first session is sent as
                // 1.
                if (!cursorMain.moveToNext()) {
                    cursorMain.close();
                    break;
                }
                index++;
            } while (true);
        } else {
            // Runs when the summary table is empty, clearing any notification left over under the
            // shared id.
            mNotifyManager.cancel(NOTIFICATION_ID);
        }


    }

    private void updateProgressComplete() {
        Intent intent = new Intent();
        // Listeners registered for the BACKUP_DONE action learn the backup finished; the intent
        // carries no extras.
        intent.setAction("BACKUP_DONE");
        sendBroadcast(intent);

        // The scheduler only sets the timing and hands each tick to the cached pool, which does
        // the notification work.
        final ExecutorService executorService = Executors.newCachedThreadPool();
        final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        // Shows the completed notification every 3 seconds, stopping after the third time
        Runnable runnable = new Runnable() {
            public void run() {
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        runCount = runCount + 1;
                        Log.e(TAG, " check runs: ");
                        mBuilder
                                .setContentText("Backup Complete.")
                                .setProgress(0, 0, false);
                        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
                        // On the third post both executors are shut down, which stops further
                        // periodic ticks; runCount goes back to 0 so a later backup again shows
                        // three posts.
                        if (runCount == 3) {
                            runCount = 0;
                            executorService.shutdown();
                            scheduledExecutorService.shutdown();
                        }
                    }
                });
            }
        };

        // The first run starts at once, then one every 3 seconds, so the completed notification is
        // posted at 0, 3 and 6 seconds.
        scheduledExecutorService.scheduleAtFixedRate(runnable, 0, 3, TimeUnit.SECONDS);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returning a value directly, without calling the IntentService implementation, means
        // started intents are never queued to onHandleIntent.
        return START_REDELIVER_INTENT;
    }

}
