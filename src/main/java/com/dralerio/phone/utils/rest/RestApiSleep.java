/*
 * Sends one sleep record to a remote sleep-log endpoint as a form-encoded Volley POST. The
 * constructor stores the user id, the record and an optional callback. makeApiCall then builds a
 * one-element JSON array and queues the request. The callback gets the HTTP status code when a
 * response is parsed, or 0 when Volley reports an error.
 */
package com.dralerio.phone.utils.rest;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.util.Log;

import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.utils.shared.restapi.RestApiLifelogUtils;
import com.dralerio.phone.utils.shared.restapi.RestVolley;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestApiSleep {

    private static final String TAG = "api_RestApiSleep";
    SleepEntity sleepEntity;
    Map<String, String> params;
    /**
     * May be null; each place that reports checks it first.
     */
    RestApiLifelogUtils.OnTaskCompleted onTaskCompleted;
    String userID;

    public RestApiSleep(String userID, SleepEntity sleepEntity, RestApiLifelogUtils.OnTaskCompleted onTaskCompleted) {
        this.onTaskCompleted = onTaskCompleted;
        this.userID = userID;
        this.sleepEntity = sleepEntity;
        Log.d(TAG, "RestApiLifelogUtils: " + sleepEntity.toString());
    }

    /**
     * Sets the params field that getParams reads later on Volley's thread, so calling this twice
     * on one instance replaces the form data of any request still queued.
     */
    public void makeApiCall() {

        try {
            JSONObject sleepObject = new JSONObject();
            sleepObject.put("user_id", userID);
            sleepObject.put("sleep_date", TimeToString.convertMillsToFormat(sleepEntity.getDate(), "dd/MM/yyyy"));
            sleepObject.put("total_hours", sleepEntity.getTotal());
            sleepObject.put("total_restless", sleepEntity.getWake());
            sleepObject.put("total_deepsleep", sleepEntity.getDeep());
            sleepObject.put("db_formatted_date", sleepEntity.getDate());
            sleepObject.put("total_lightsleep", sleepEntity.getLight());
            // Heart rates, upload flag and start and end positions are always sent as 0, and the
            // detail list as an empty array.
            sleepObject.put("avg_heart_rate", 0);
            sleepObject.put("resting_heart_rate", 0);
            sleepObject.put("is_record_uploaded", 0);
            // The date in milliseconds is sent both as the raw date and as the record key.
            sleepObject.put("primary_key", sleepEntity.getDate());
            sleepObject.put("sleep_start_position", 0);
            sleepObject.put("sleep_end_position", 0);
            sleepObject.put("sleep_log_details", new JSONArray());

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(sleepObject);

            params = new HashMap<>();
            // The whole array travels as a single form field holding its JSON text.
            params.put("arr_post_data", jsonArray.toString());

            // The success listener only logs; the callback fires from parseNetworkResponse
            // instead.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, HostOverride.url("http://api.example:8001/webservice/api?case=sleeplog"), response -> {
                Log.d(TAG, "onResponse: " + response);
            }, error -> {
                Log.e(TAG, "onErrorResponse: " + error.getMessage() + " ==> " + jsonArray.toString() );
                // Timeouts, network failures and status codes Volley treats as errors arrive here,
                // so the callback sees 0 rather than the code.
                if (onTaskCompleted != null)
                    onTaskCompleted.onTaskCompleted(0);
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    Log.d(TAG, "parseNetworkResponse: " + response.statusCode);
                    // Runs on Volley's network thread, so the callback is invoked off the main
                    // thread and before the success listener.
                    if (onTaskCompleted != null)
                        onTaskCompleted.onTaskCompleted(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };
            // Timeout of 1000 ms, 0 retries and backoff multiplier 1, so the request is tried
            // exactly once.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 0, 1f));
            RestVolley.getRequestQueue().add(stringRequest);
        } catch (Exception e) {
            // A failure while building the JSON lands here; no request is queued and the callback
            // is not called.
            Log.e(TAG, "doinBackgroundStuff: ", e);
        }
    }

}
