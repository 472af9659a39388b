/*
 * Background task that asks the server to copy the default program to the current user with a GET
 * request through the shared Volley queue. The URL is the base address plus the stored user id.
 * TaskComplete is called with 1 only when a JSON array response arrives; errors are only logged.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

public class GuidedDefaultProgramAPIAsync extends AsyncTask<String, String, String> {

    Context context;
    TaskComplete taskComplete;

    /**
     * The builder lives across the call but is appended to only in doInBackground, which AsyncTask
     * lets run once per instance.
     */
    StringBuilder builder;
    private static final String TAG = "api_GuidedDefaultAsync";


    public GuidedDefaultProgramAPIAsync(Context context, TaskComplete taskComplete) {
        this.context = context;
        this.taskComplete = taskComplete;
        builder = new StringBuilder();
    }

    @Override
    protected String doInBackground(String... arg0) {
        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        builder.append(HostOverride.url("http://api.fitbackend.example:8001/fit_webservice/api?case=copydefaultprogramtouser&firebase_id="));
        String userID = spfUser.getString("user_id", "");
        // An empty user id returns before any request, so taskComplete never fires.
        if (userID.equals("")) {
            return null;
        } else {
            // The user id is appended without URL encoding, so it has to be usable as a raw query
            // value.
            builder.append(userID);
            JsonArrayRequest getRequest = new JsonArrayRequest(builder.toString(),
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e(TAG,"onResponse: "+response.toString());
                            if(taskComplete!=null){
                                taskComplete.onTaskComplete(1);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // No callback is made here, so a caller waiting for onTaskComplete
                            // gets no signal when the request fails.
                            Log.e(TAG, "onErrorResponse: " + error.getMessage());
                        }
                    }
            ) {
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    Log.e(TAG, "parseNetworkResponse: " + response.statusCode);
                    return super.parseNetworkResponse(response);
                }
            };
            // Caching is turned off so each copy request goes to the server instead of being
            // answered from an earlier response.
            getRequest.setShouldCache(false);
            RequestQueue requestQueue = RestVolley.getRequestQueue();
            requestQueue.add(getRequest);

        }
        return null;
    }
}
