/*
 * Fetches the signed-in user's data from a server in the background and reports the outcome as an
 * integer status through a TaskComplete callback. doInBackground reads the stored user id, posts
 * it as a form field through Volley, hands a successful response body to SmartScaleJsonUtility for
 * parsing, then signals completion. The request is only queued here, so the task's own result is
 * null and the callback fires later, once Volley answers.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.utils.shared.utility.SmartScaleJsonUtility;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartScaleApiAsync extends AsyncTask<String, String, String>{
    TaskComplete taskComplete;
    Context context;
    private static final String TAG = "api_SSApiAsync";

    public SmartScaleApiAsync(Context context, TaskComplete taskComplete) {
        this.taskComplete = taskComplete;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        JSONObject jsonResponse = new JSONObject();
        try {
            // The value sent as fcm_id is the user_id preference; a missing entry sends an empty
            // string rather than failing.
            String fcm_id = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).
                    getString("user_id", "");
            jsonResponse.put("fcm_id", fcm_id); // this is user
            Map<String, String> params = new LinkedHashMap<>();
            params.put("fcm_id", fcm_id);

            String url = HostOverride.url("http://203.0.113.10:3030/get_user_data");
            StringRequest fetchData = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                           new SmartScaleJsonUtility(context, response).parseResponse();
                           // 200 is reported only after parseResponse returns, so listeners run
                           // after the response has been handled.
                           taskComplete.onTaskComplete(200);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: "+error.getMessage());
                    // Status is the server's HTTP code when a response arrived, or 0 for failures
                    // with no response, such as a timeout or no connection.
                    taskComplete.onTaskComplete(error.networkResponse != null ? error.networkResponse.statusCode : 0);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    // The map is captured from doInBackground and sent as the url-encoded request
                    // body.
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };

            // The first timeout is 120 s, with four retries; with a backoff multiplier of 1 Volley
            // doubles the timeout on each retry, so the attempts wait 120, 240, 480, 960 and 1920
            // s.
            fetchData.setRetryPolicy(new DefaultRetryPolicy(120000, 4, 1F));
            RestVolley.getRequestQueue().add(fetchData);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }
}
