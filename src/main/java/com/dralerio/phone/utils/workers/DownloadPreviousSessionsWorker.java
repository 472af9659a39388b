/*
 * Downloads the signed-in Firebase user's past workout sessions and their exercise logs from the
 * API and writes each log as a summary row. doWork fails at once when no user is signed in;
 * otherwise getWorkoutSessions lists sessions by user uid and calls sessionLogs for each, which
 * fetches that session's logs and inserts one SummaryTable row per log. Both methods wrap blocking
 * calls in Completable.fromAction and subscribe with no scheduler, so the work runs synchronously
 * on the worker thread. Any error sets the shared failed flag, which turns the result into a
 * retry. insertDataForSnapshot builds a summary row and exercise sets from a Firebase snapshot.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.home.summary.Response.ExerciseLogsEntity;
import com.dralerio.phone.home.summary.Response.GetExerciseLogs;
import com.dralerio.phone.home.summary.Response.GetWorkoutSession;
import com.dralerio.phone.home.summary.Response.WorkoutSessionEntity;
import com.dralerio.phone.utils.parser.FDBResultParser;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class DownloadPreviousSessionsWorker extends Worker {

    APIInterface apiInterface;
    /**
     * Set by the error handler of either request chain and never cleared within an instance, so
     * one failed session is enough for a retry.
     */
    private boolean failed;

    public DownloadPreviousSessionsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            Timber.e("NULL USER => DownloadPreviousSessionsWorker Failed");
            // Returns failure rather than retry, since nothing can be requested without a user.
            return Result.failure();
        }
        String userUid = firebaseUser.getUid();
        getWorkoutSessions(userUid);
        // The calls run on this worker thread before this returns, so a failed request
        // leads to a retry.
        return failed ? Result.retry() : Result.success();
    }

    /**
     * Posts the uid in a map body; an unsuccessful response is skipped without setting failed, so
     * only thrown errors trigger a retry.
     */
    public void getWorkoutSessions(String userUid) {
        Completable
                .fromAction(() -> {
                    Map<String, Object> requestBody = new HashMap<>();
                    requestBody.put("user_uid", userUid);
                    retrofit2.Response<GetWorkoutSession> response = apiInterface.getWorkoutSession(requestBody).execute();
                    if (response.isSuccessful()) {
                        List<WorkoutSessionEntity> dataList = response.body().getData();
                        for (WorkoutSessionEntity session : dataList) {
                            String sessionID = session.getId();
                            String eventName = session.getEventName();
                            // Joins the session's HR values with commas; for example 70 and 85
                            // give "70,85".
                            String hrValueString = TextUtils.join(",", session.getHrValues());
                            int eventType = session.getEventType();
                            // Makes a separate request for each session, one after another.
                            sessionLogs(sessionID, eventName, hrValueString, eventType);
                        }
                    }
                }).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        failed = true;
                        Timber.e(e);
                    }
                });
    }

    /**
     * Fetches one session's logs and inserts a summary row per log, with the session's name, HR
     * list and type repeated on every row. Because it subscribes its own observer, an error here
     * sets failed but does not stop the caller's loop over sessions.
     */
    public void sessionLogs(String sessionId, String eventName, String hrValues, int eventType) {
        Context context = ApplicationClass.getAppContext();
        Completable
                .fromAction(() -> {
                    Response<GetExerciseLogs> exerciseLogsResponse = apiInterface.getExerciseLogs(sessionId).execute();
                    if (exerciseLogsResponse.isSuccessful()) {
                        List<ExerciseLogsEntity> dataList = exerciseLogsResponse.body().getData();
                        for (ExerciseLogsEntity log : dataList) {
                            String actualStartTime = log.getStartTime();
                            String stopTime = log.getStopTime();
                            // Start and stop must be numeric strings; a start of 1000 and a stop
                            // of 4600 give "3600". A parse failure ends this session's loop with
                            // rows already inserted left in place.
                            String duration = String.valueOf(Long.parseLong(stopTime) - Long.parseLong(actualStartTime));
                            // Columns 12 and 13 hold the stop time and start time here, where the
                            // club worker puts "0" and the session id.
                            String[] data = {
                                    log.getId(),//Result ID sent to server.
                                    eventName,
                                    log.getDate(),
                                    log.getStartTime(),
                                    "complete",
                                    "complete",
                                    "",
                                    duration,
                                    /*Calories*/String.valueOf(log.getCaloriesBurned()),
                                    String.valueOf(log.getAvgHr()),
                                    hrValues,
                                    "" + eventType,
                                    log.getStopTime(),
                                    String.valueOf(log.getStartTime())
                            };//Array of data that is to be written into summary table.
                            new SummaryTable(context).insertData(data);
                        }
                        Timber.d("ExerciseLogs_Data = %s", dataList);
                    }
                })
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("ExerciseLogs_onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed = true;
                        Timber.e(e);
                    }
                });
    }

    /**
     * Inserts the session summary and exercise sets to local database
     *
     * @param dataSnapshot dataSnapshot representing the session summary and exercise results.
     */
    private void insertDataForSnapshot(DataSnapshot dataSnapshot) {
        Context context = ApplicationClass.getAppContext();
        GymResultDatabase gymResultDatabase = new GymResultDatabase(context);
        SummaryTable summaryTable = new SummaryTable(context);
        String resultID = dataSnapshot.getKey();
        DataSnapshot session_log_ds = dataSnapshot.child("Session_Log");
        float totalCalories;
        Object value = session_log_ds.child("totalCalories").getValue();
        // A snapshot without totalCalories writes nothing at all.
        if (value == null) return;
        try {
            // Tried as a float first, then as an int; a value that fails both throws out of this
            // method.
            totalCalories = Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException n) {
            totalCalories = Integer.parseInt(String.valueOf(value));
        }
        int sessionType;
        String sessionName;
        Object session_name_value = session_log_ds.child("session_name").getValue();
        // Falls back to the gym string resource when the session has no name.
        sessionName = session_name_value == null ? context.getResources().getString(R.string.gym) : String.valueOf(session_name_value);
        try {
            // Reads the type as a string; a missing, non-string or non-numeric value gives 0.
            sessionType = session_log_ds.child("session_type").getValue() != null ?
                    Integer.parseInt(session_log_ds.child("session_type").getValue(String.class)) : 0;
        } catch (Exception omit) {
            sessionType = 0;
        }
        // Rearranges the yyyyMMdd part into ddMMyyyy and the next four digits into HH:mm.
        String date = resultID.substring(6, 8) + resultID.substring(4, 6) + resultID.substring(0, 4);
        String startTime = resultID.substring(8, 10) + ":" + resultID.substring(10, 12);
        String sessionDuration;
        String hrValues;
        String avgHR;
        String sessionEndTime;
        sessionDuration = session_log_ds.child("totalDuration").getValue(String.class);
        hrValues = session_log_ds.child("hrValues").getValue(String.class);
        avgHR = session_log_ds.child("avgHR").getValue(String.class);
        sessionEndTime = session_log_ds.child("session_end_time").getValue(String.class);
        // Millisecond timestamp of the start, stored in the last column.
        long timestamp = TimeToString.stringDateToMillis(resultID, "yyyyMMddHHmmss");
        // Without a stored duration, it is worked out from the start time with seconds and the end
        // time; a zero result skips the session, and any exception stores "0".
        if (sessionDuration == null) {
            try {
                String startTimeSS = startTime + ":" + resultID.substring(12, 14);
                int duration = new TimeToString().getDurationInSeconds(startTimeSS, sessionEndTime);
                if (duration == 0) return;
                sessionDuration = String.valueOf(duration);
            } catch (Exception e) {
                sessionDuration = String.valueOf(0);
            }
        }
        String[] data = {
                resultID,
                sessionName,
                date,
                startTime,
                "complete",
                "complete",
                "",
                /*sessionDuration*/ sessionDuration,
                /*Calories*/String.valueOf(totalCalories),
                avgHR,
                hrValues,
                "" + sessionType,
                sessionEndTime,
                String.valueOf(timestamp)
        };//Array of data that is to be written into summary table.

        Timber.d("Inserting: %s", Arrays.toString(data));
        // The summary row is inserted before the exercise sets are parsed, so it stays even if
        // parsing fails.
        summaryTable.insertData(data);
        FDBResultParser parser = new FDBResultParser(context, resultID, dataSnapshot);
        List<VOSet> voSets = parser.getExerciseList();
        // Each parsed set goes through insertUpdateVOSet one at a time.
        for (VOSet vo : voSets) gymResultDatabase.insertUpdateVOSet(vo);
    }



}
