/*
 * Sends one lifelog record to the server. doinBackgroundStuff turns the LifeLogTrack and user id
 * into a JSON object, wraps it in a one-element array and posts it as the form field arr_post_data
 * through the shared Volley queue. The OnTaskCompleted callback gets the HTTP status code when
 * Volley parses a successful response. It gets the row passed to the constructor when the request
 * errors or the payload can't be built.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.util.Log;

import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class used to make API call to post lifelog data from mobile
 */
public class RestApiLifelogUtils {
    OnTaskCompleted onTaskCompleted;
    String userID;
    LifeLogTrack lifeLogTrackEntity;
    /**
     * Handed back through the callback when the request fails or the payload can't be built.
     */
    int row;
    /**
     * Assigned in doinBackgroundStuff and read by getParams when Volley builds the body, so it
     * must be set before the request is queued.
     */
    Map<String, String> params;
    private final static String TAG = "api_RestUtils";

    public RestApiLifelogUtils(String userId, int row, LifeLogTrack lifeLogTrackEntity, OnTaskCompleted onTaskCompleted) {
        this.row = row;
        this.onTaskCompleted = onTaskCompleted;
        this.userID = userId;
        this.lifeLogTrackEntity = lifeLogTrackEntity;
        // Logging the entity here means a null LifeLogTrack throws a NullPointerException in the
        // constructor.
        Log.d(TAG, "RestApiLifelogUtils: " + lifeLogTrackEntity.toString());
    }

    public void doinBackgroundStuff() {
        /*
         * create lifelog data JSON object
         * post the data for the user
         * on error, pass row to onTaskCompleted; on response, pass status code
         * */
        try {
            //set lifelog JSON object
            JSONObject lifeLogJson = new JSONObject();
            lifeLogJson.put("user_id", userID);
            lifeLogJson.put("long_date", lifeLogTrackEntity.getLongDate());
            Timber.d(" Timstamp : %d", lifeLogTrackEntity.getLongDate());
            lifeLogJson.put("date", lifeLogTrackEntity.getDate());
            // The step, calorie and heart-rate strings must hold plain integers. A
            // NumberFormatException is caught below and reported as the row.
            lifeLogJson.put("total_steps", Integer.parseInt(lifeLogTrackEntity.getTotalSteps()));
            // The distance is parsed as an int, scaled by convertIntoMile and truncated, so 1000
            // becomes 62.
            lifeLogJson.put("total_distance", convertIntoMile(Integer.parseInt(lifeLogTrackEntity.getTotalDistance())));
            lifeLogJson.put("total_calories", Integer.parseInt(lifeLogTrackEntity.getTotalCalories()));
            lifeLogJson.put("avg_hrt_rate", Integer.parseInt(lifeLogTrackEntity.getAvgHrtRate()));
            lifeLogJson.put("resting_hrt_rate", Integer.parseInt(lifeLogTrackEntity.getRestHrtRate()));
            // The detail list is always sent empty.
            lifeLogJson.put("life_log_details", new JSONArray());

            //set lifelog JSON array
            final JSONArray arrayObj = new JSONArray();
            arrayObj.put(lifeLogJson);

            //assign value to params Object
            params = new HashMap<String, String>();
            params.put("arr_post_data", arrayObj.toString());

            StringRequest arrayRequest = new StringRequest(Request.Method.POST, HostOverride.url("https://api.fitservice.example:8001/webservice/api?case=lifelog"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "onResponse: " + response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley calls this for error statuses and after retries run out. The callback
                    // gets the row here, not a status code.
                    Log.e(TAG, "onErrorResponse: " + error.getMessage() + "row " + row + " " + arrayObj.toString());

                    if (onTaskCompleted != null) {
                        onTaskCompleted.onTaskCompleted(row);
                    }
                }
            }) {

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    Log.d(TAG, "parseNetworkResponse: " + response.statusCode);
                    if (onTaskCompleted != null) {
                        // Volley calls this only for responses it treats as successful, on a
                        // worker thread. The callback therefore runs off the main thread with the
                        // status code, for example 200.
                        onTaskCompleted.onTaskCompleted(response.statusCode);
                    }
                    return super.parseNetworkResponse(response);

                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Returns the field as it is when Volley asks, not a copy taken when the
                    // request was built.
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

            // The first timeout is 1000 ms, with up to 4 retries. A multiplier of 1.0 doubles the
            // timeout on each retry, giving 1, 2, 4, 8 and 16 seconds over 5 attempts.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 4, 1.0f));
            RestVolley.getRequestQueue().add(arrayRequest);

        } catch (Exception e) {
            Log.e(TAG, "doinBackgroundStuff: ", e);
            // Any exception while building the JSON or the request ends up here and reports the
            // row, the same as a network error.
            if (onTaskCompleted != null) {
                onTaskCompleted.onTaskCompleted(row);
            }
        }
    }


    /**
     * Multiplies by 0.06213 and truncates toward zero: 1000 gives 62, 17 gives 1 and anything
     * below 17 gives 0.
     */
    private int convertIntoMile(int input) {
        return (int) (input * 0.06213);
    }


    /**
     * Callback for request completion
     */

    public interface OnTaskCompleted {
        /**
         * Receives either an HTTP status code or a row index through the same parameter.
         */
        void onTaskCompleted(int statusCode);
    }

}
