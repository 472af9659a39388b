/*
 * Loads a finished gym session from the local tables by result id. It reports the session's
 * summary values to ClevertapUtility and to the GetAllValues callback, then hands the summary and
 * its sets to RestApiSessionLogUtils for upload. doInBackground reads the tables only while no set
 * list is held, then calls sendCurrentSessionCleverTap and the upload in that order, all on the
 * AsyncTask worker thread. The upload uses row 0 and a callback that only logs.
 */
package com.dralerio.phone.utils.shared.restapi;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOGymSession;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import java.util.ArrayList;
import java.util.Map;

public class SessionApiAsync extends AsyncTask<String, String, String> {

    Context context;
    String userID, resultID;
    VOSummaryDetail eventDetails;
    ArrayList<VOSet> voSetArrayList;
    Map<String, String> json;
    TrainingDatabase trainingDatabase;
    GymResultDatabase resultTable;
    private static final String TAG = "api_SessionApiAsync";
    /**
     * Passed unchanged to both the analytics call and the callback.
     */
    boolean isPhone = false;
    /**
     * Must be non-null. It is called on the worker thread, not the main thread.
     */
    GetAllValues getAllValues;

    public interface GetAllValues {
         void values(boolean isFreeStyle, boolean isPhone, String resultID,
                                         String exList,
                                         String heartRate,
                                         String dateTime,
                                         String stopTime,
                                         String calories,
                                         String duration,
                                         String sets,
                                         String snExercise,
                                         String snSets,
                                         String snReps,
                                         String energy,
                                         String activeTime,
                                         String restTime);
    }
    public SessionApiAsync(Context context, String userID, String resultID, boolean isPhone, GetAllValues getAllValues) {
        this.context = context;
        this.userID = userID;
        this.resultID = resultID;
        this.isPhone = isPhone;
        this.getAllValues = getAllValues;
    }

    @Override
    protected String doInBackground(String... strings) {
        // No other code in this class assigns the set list, so the first run always reads both
        // tables here.
        if (voSetArrayList == null) {
            SummaryTable summaryTable = new SummaryTable(context);
            eventDetails = summaryTable.getDataByResultID(resultID);
            // This local variable shadows the resultTable field, which sendCurrentSessionCleverTap
            // fills separately.
            GymResultDatabase resultTable = new GymResultDatabase(context);
            voSetArrayList = resultTable.getSetsDetailByResultId(resultID);
        }

        // If the result id has no summary row, both the analytics report and the upload are
        // skipped.
        if (eventDetails != null) {
            // Runs first, so an exception here, such as a number that fails to parse, ends
            // doInBackground before the session is posted.
            sendCurrentSessionCleverTap();
            Log.d(TAG, "doInBackground: "+eventDetails.toString());
            RestApiSessionLogUtils restApiSessionLogUtils = new RestApiSessionLogUtils(userID,0, eventDetails, voSetArrayList, context, new RestApiSessionLogUtils.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(int response, int row) {
                    Log.d(TAG, "onTaskCompleted: "+response+" => "+row);
                }
            });
            restApiSessionLogUtils.doinBackgroundStuff();
        }
        return null;
    }

    //Get list of Exercises as string respect to sets
    private String getExListName(ArrayList<VOSet> voSetArrayList) {
        StringBuilder builder = new StringBuilder();
        trainingDatabase = new TrainingDatabase(context);
        for (VOSet set : voSetArrayList) {
            builder.append(trainingDatabase.getExerciseName(set.getExerciseID())).append(",");
        }
        // Drops the trailing comma, so names A and B give "A,B". An empty list would throw here;
        // the size check in sendCurrentSessionCleverTap prevents that.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public void sendCurrentSessionCleverTap() {
        resultTable = new GymResultDatabase(context);
        TimeToString timeToString= new TimeToString();
        String resultDate = timeToString.resultIDTo_ddmmyyyy(resultID);
        timeToString.getDateddMMMMyyyy(resultDate.replaceAll("/", ""));
        // sessionData must be non-null, and its total duration, active time and resting time must
        // be integer strings for secondsToString.
        VOGymSession sessionData = resultTable.getSessionData(resultID);
        String stopTime, sn_exercise, heartRate;
        String exList = "", setCount = "";
        String duration;
        String activeTime;
        String restingTime;
        duration = timeToString.secondsToString(Integer.parseInt(sessionData.getTotalDuration()));
        activeTime = timeToString.secondsToString(Integer.parseInt(sessionData.getActive_time()));
        restingTime = timeToString.secondsToString(Integer.parseInt(sessionData.getResting_time()));
        SummaryTable summaryTable = new SummaryTable(context, null);
        String hr = summaryTable.getHrValues(resultID);
        // The average heart rate is worked out from the HR values stored in the summary table, not
        // taken from eventDetails.
        heartRate = String.valueOf(new CalculationsClass().getAverageHR(hr));
        // The value round-trips through double, so "120" is reported as "120.0".
        String calories = String.valueOf(Double.parseDouble(sessionData.getTotal_calories_burnt()));
        sn_exercise = sessionData.getTotal_exercise();
        String sn_sets = sessionData.getTotal_sets();
        String sn_reps = sessionData.getTotal_reps();
        String energy = "" + (sessionData.getEnergy_burnt());
        // With no sets, exList and setCount stay empty strings.
        if (voSetArrayList != null && voSetArrayList.size() > 0) {
            exList = getExListName(voSetArrayList);
            setCount = String.valueOf(voSetArrayList.size());
        }
        String startTime = eventDetails.getEventTime();
        stopTime = eventDetails.getStopTime();
        // isFreeStyle comes from the event name. The first ClevertapUtility argument below comes
        // instead from whether the event type is "0".
        boolean isFreeStyle=eventDetails.getEventName().equals("Freestyle");
      ClevertapUtility.generateWatchFreeStyleResultArrival(eventDetails.getEventType().equals("0"), isPhone, resultID, exList, heartRate, startTime, stopTime, calories, duration,
                setCount, sn_exercise, sn_sets, sn_reps, energy,

                activeTime, restingTime);
        // Sends the same values as the analytics call except for the first flag.
        getAllValues.values(isFreeStyle, isPhone, resultID, exList, heartRate, startTime, stopTime, calories, duration,
                setCount, sn_exercise, sn_sets, sn_reps, energy,

                activeTime, restingTime);
        Log.e(TAG, "sendCurrentSessionCleverTap: "+eventDetails.getEventName()+" type "+eventDetails.getEventType() );
    }
}
