/*
 * Posts a rename-or-delete request for one session. doInBackground reads the stored user id and
 * builds a JSON object with the event name, the event date with slashes inserted, the raw start
 * time and the mRenameOrDelete value. It wraps this in a one-element array and queues it as the
 * form field arr_post_data on the shared Volley queue. The callback gets (0, 0) on both success
 * and error, so it signals only that the request has ended.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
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
import org.json.JSONException;
import org.json.JSONObject;

public class SessionDeleteApiAsync extends AsyncTask<String, String, String> {

    Context context;
    VOSummaryDetail voSummaryDetail;
    OnTaskCompleted onTaskCompleted;
    /**
     * Sent unchanged as session_rename_delete.
     */
    int mRenameOrDelete = 0;
    Map<String, String> params;
    private static final String TAG = "api_SessionDelAsync";

    public SessionDeleteApiAsync(Context context, VOSummaryDetail voSummaryDetail, int mRenameDelete, OnTaskCompleted onTaskCompleted) {
        this.context = context;
        this.voSummaryDetail = voSummaryDetail;
        this.onTaskCompleted = onTaskCompleted;
        this.mRenameOrDelete = mRenameDelete;
    }

    @Override
    protected String doInBackground(String... strings) {
        SharedPreferences preferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String user_id = preferences.getString("user_id", "");
        if (user_id.equals("")) {
            // With no stored user id, nothing is sent and the callback is never called.
            return null;
        }
        JSONObject sessionLogObj;
        try {
            sessionLogObj = new JSONObject();

            //stroing elements to session log
            sessionLogObj.put("user_id", user_id);
            sessionLogObj.put("event_name", voSummaryDetail.getEventName());
            StringBuilder dateBuilder = new StringBuilder(voSummaryDetail.getEventDate());
            //Insert slash as index 2 and index 5 of String builder
            dateBuilder.insert(2, '/');
            // Uses the same slash insertion as the session upload, so "AABBCCCC" becomes
            // "AA/BB/CCCC". Only JSONException is caught, so a date shorter than four characters
            // throws out of doInBackground.
            dateBuilder.insert(5, '/');
            sessionLogObj.put("date", dateBuilder.toString());
            // Sent unchanged, unlike the session upload, which trims the start time to hours and
            // minutes.
            sessionLogObj.put("start_time", voSummaryDetail.getEventTime());
            sessionLogObj.put("session_rename_delete", mRenameOrDelete);

            final JSONArray rootJsonArray = new JSONArray();

            //put session log object in array
            rootJsonArray.put(sessionLogObj);
            //assign value to params Object
            params = new HashMap<String, String>();
            params.put("arr_post_data", rootJsonArray.toString());
            Log.e(TAG, "delete session doInBackground: " + rootJsonArray.toString());
            StringRequest arrayRequest = new StringRequest(Request.Method.POST, HostOverride.url("https://api.fitservice.example:8001/webservice/api?case=session_rename_delete"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e(TAG, "onResponse: " + response);
                            // The success and error paths pass the callback identical values.
                            if (onTaskCompleted != null)
                                onTaskCompleted.onTaskCompleted(0, 0);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: " + error.getMessage());
                    if (onTaskCompleted != null)
                        onTaskCompleted.onTaskCompleted(0, 0);
                }
            }) {

                @Override
                protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                    Log.e(TAG, "parseNetworkResponse: " + response.statusCode);
                    // Only logs the status; the callback fires from the listeners instead.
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
            // The first timeout is 1000 ms, with up to 4 retries that double it each time: 1, 2,
            // 4, 8 and 16 seconds.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 4, 1.0f));
            RestVolley.getRequestQueue().add(arrayRequest);
        } catch (JSONException e) {
            // A JSON failure sends nothing and skips the callback.
            e.printStackTrace();
        }
        return null;
    }

    public interface OnTaskCompleted {
        /**
         * Every call from this class passes 0 for both arguments.
         */
        void onTaskCompleted(int responseCode, int eventID);
    }

}
