/*
 * Uploads one gym session and its sets. doinBackgroundStuff reads the stored user id, reformats
 * the event date and start time, and builds a session JSON object. It nests an array of per-set
 * objects, with muscle names looked up in TrainingDatabase, wraps the session in a one-element
 * array and posts it as the form field arr_post_data through the shared Volley queue. The callback
 * gets the HTTP status code plus the row given to the constructor, and only when Volley parses a
 * successful response. Errors and build failures are only logged.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestApiSessionLogUtils {
    /**
     * Stored by the constructor, but the payload takes user_id from shared preferences instead.
     */
    String userID;
    OnTaskCompleted onTaskCompleted;
    VOSummaryDetail eventDetails;
    ArrayList<VOSet> setList;
    Context context;
    /**
     * Created anew on each doinBackgroundStuff call.
     */
    TrainingDatabase trainingDatabase;
    Map<String, String> params;
    /**
     * Passed back unchanged with the status code.
     */
    int row = 0;

    private static final String TAG = "api_RestApiSesLog";

    public RestApiSessionLogUtils(String userID,int row ,VOSummaryDetail eventDetails, ArrayList<VOSet> setList, Context context, OnTaskCompleted onTaskCompleted) {
        this.userID = userID;
        this.eventDetails = eventDetails;
        this.setList = setList;
        this.context = context;
        this.onTaskCompleted = onTaskCompleted;
        this.row = row;

    }

    public void doinBackgroundStuff() {

        //Instantiate TrainingDatabase
        trainingDatabase = new TrainingDatabase(context);
        SharedPreferences preferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        //store USERID
        String user_id = preferences.getString("user_id", "");
        // With no stored user id, nothing is sent and the callback is never called.
        if (user_id.equals("")) {
            return;
        }

        //Set date to required formate with slash(/)
        StringBuilder dateBuilder = new StringBuilder(eventDetails.getEventDate());
        //Insert slash as index 2 and index 5 of String builder
        dateBuilder.insert(2, '/');
        // Index 5 counts the slash already inserted at index 2, so "AABBCCCC" becomes
        // "AA/BB/CCCC". These inserts run outside the try block, so a date shorter than four
        // characters throws StringIndexOutOfBoundsException to the caller.
        dateBuilder.insert(5, '/');

        //formatted date string
        String dateString = dateBuilder.toString();

        try {
            //Start creating JSOn array

            final JSONArray rootJsonArray = new JSONArray();
            //creating session log object
            JSONObject sessionLogObj = new JSONObject();

            //stroing elements to session log
            sessionLogObj.put("user_id", user_id);
            sessionLogObj.put("result_id", eventDetails.getResultId());
            sessionLogObj.put("event_name", eventDetails.getEventName());
            sessionLogObj.put("date", dateString);

            //Set Event time to format HH:mm
            String[] timeSplit = eventDetails.getEventTime().split(":");
            // Keeps only hours and minutes, so "07:30:15" becomes "07:30". A time with no colon
            // throws ArrayIndexOutOfBoundsException, which is caught below.
            final String startTime = timeSplit[0] + ":" + timeSplit[1];

            //put event time in session log object
            sessionLogObj.put("start_time", startTime);
            sessionLogObj.put("upload_status", eventDetails.getUploadStatus());
            sessionLogObj.put("result_status", eventDetails.getResultStatus());
            sessionLogObj.put("hit_url", eventDetails.getUrl());
            // Duration and heart rate must parse as integers and calories as a float. Any parse
            // failure stops the upload through the catch.
            sessionLogObj.put("duration", Integer.parseInt(eventDetails.getDuration()));
            sessionLogObj.put("calories", Float.parseFloat(eventDetails.getCalories()));
            sessionLogObj.put("heart_rate", Integer.parseInt(eventDetails.getHeartRate()));
            sessionLogObj.put("hr_values", eventDetails.getHrList());
            // The same event type is sent for every upload.
            sessionLogObj.put("event_type", "Gym");

            Log.d(TAG, "doinBackgroundStuff: "+sessionLogObj.toString());

            //Build nested set log array
            final JSONArray setLogArray = new JSONArray();
            //start set loop
            for (VOSet voSet : setList) {
                // Reached once per set. A null setList has already thrown a NullPointerException
                // at the loop header, caught below, and an empty list sends an empty
                // session_log_details array.
                JSONObject setObject = new JSONObject();

                // One database lookup per set.
                setObject.put("muscle_name", trainingDatabase.getMuscleName(voSet.getMuscleID()));

                // An exercise id of "0" is sent as "999"; any other id is sent as it is.
                setObject.put("exercise_name", voSet.getExerciseID().equals("0") ? "999" : voSet.getExerciseID());
                setObject.put("sequence_number", voSet.getSequenceNumber());
                setObject.put("set_num", voSet.getSetNumber());
                setObject.put("reps", voSet.getSetReps());
                setObject.put("cal_burn", voSet.getCaloriesBurnt());
                setObject.put("avg_hr", voSet.getHeartRate());
                setObject.put("weight_lifted", voSet.getWeightLifted());
                setObject.put("intensity", voSet.getIntensity());
                setObject.put("active_time", voSet.getActiveTime());
                setObject.put("resttime", voSet.getRestingTime());
                setObject.put("start_time", voSet.getSetStartTime());
                setObject.put("stop_time", voSet.getSetStopTime());
                setObject.put("orm", voSet.getOrm());
                setObject.put("peak_power", voSet.getPeakPower());
                setObject.put("peak_velocity", voSet.getPeakVelocity());
                setObject.put("peak_force", voSet.getPeakForce());
                setObject.put("work", voSet.getWork());
                // Every set repeats the session's formatted date. result_id below comes from
                // eventDetails, while unique_set_id comes from the set itself.
                setObject.put("date", dateString);
                setObject.put("energy_burnt", voSet.getEnergyBurnt());
                setObject.put("ex_predictions",voSet.getEx_predictions());
                setObject.put("prediction_percentage", voSet.getPrediction_percentage());
                setObject.put("unique_set_id", voSet.getResultID());
                setObject.put("mean_power",voSet.getMeanPower());
                setObject.put("mean_velocity", voSet.getMeanVelocity());
                setObject.put("mean_force", voSet.getMeanForce());
                setObject.put("result_id",eventDetails.getResultId());
                setLogArray.put(setObject);
                Log.d(TAG, "doinBackgroundStuff: " + voSet.toString());


            }
            //End set loop

            //put set log array in Session Log object
            sessionLogObj.put("session_log_details", setLogArray);

            //put session log object in array
            rootJsonArray.put(sessionLogObj);

            //assign value to params Object
            params = new HashMap<String, String>();
            // getParams reads this field when Volley builds the body.
            params.put("arr_post_data", rootJsonArray.toString());

            Log.d(TAG, "doinBackgroundStuff send:row "+row+" "+rootJsonArray.toString());

            StringRequest arrayRequest = new StringRequest(Request.Method.POST, HostOverride.url("https://api.fitservice.example:8001/webservice/api?case=sessionlog"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "onResponse: " + response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged; the callback is not called on this path.
                    Log.e(TAG, "onErrorResponse: " + error.getMessage());
                }
            }) {

                @Override
                protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                    Log.d(TAG, "parseNetworkResponse: " + response.statusCode);
                    if (onTaskCompleted != null)
                        onTaskCompleted.onTaskCompleted(response.statusCode,row);
                    // Volley calls this for successful responses on a worker thread, and it is the
                    // only place the callback fires.
                    return super.parseNetworkResponse(response);
                }



                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }

                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }

            };

            // The first timeout is 120000 ms, with up to 4 retries. A multiplier of 1.0 doubles it
            // each time, so attempts wait 120, 240, 480, 960 and 1920 seconds.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 4, 1.0f));
            RestVolley.getRequestQueue().add(arrayRequest);
        } catch (Exception e) {
            Log.e(TAG, "doinBackgroundStuff: ",e );
            // A failure while building the payload sends nothing and skips the callback.
            e.printStackTrace();
        }
    }

    public interface OnTaskCompleted {
        /**
         * response is the HTTP status code; row is the value given to the constructor.
         */
        void onTaskCompleted(int response, int row);
    }

}
