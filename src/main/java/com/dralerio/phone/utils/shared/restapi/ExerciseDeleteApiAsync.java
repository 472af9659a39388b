/*
 * Background task that tells the server to delete one exercise, identified by user id, session
 * date, start time and sequence number. The entry is sent as a one-element JSON array in the form
 * field arr_post_data through the shared Volley queue. The completion callback receives (0, 0) on
 * both success and error.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseDeleteApiAsync extends AsyncTask<String, String, String> {


    private static final String TAG = "api_ExDeleteAsync";
    Context context;
    OnTaskCompleted onTaskCompleted;
    VOSummaryDetail voSummaryDetail;
    Map<String, String> params;

    /**
     * Sequence number of the exercise to delete, sent as is in the JSON entry.
     */
    int mSequenceNo;

    public ExerciseDeleteApiAsync(Context context, VOSummaryDetail voSummaryDetail, int mSequenceNo, OnTaskCompleted onTaskCompleted) {
        this.context = context;
        this.voSummaryDetail = voSummaryDetail;
        this.onTaskCompleted = onTaskCompleted;
        this.mSequenceNo = mSequenceNo;
    }

    @Override
    protected String doInBackground(String... arg0) {

        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String userID = spfUser.getString("user_id", "");
        // Without a stored user id no request is made and the callback is never called.
        if (userID.equals("")) {
            return null;
        } else {
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", userID);
                StringBuilder strbldr = new StringBuilder(voSummaryDetail.getEventDate());
                // Slashes are inserted after the second and fourth original characters, e.g.
                // 12052024 becomes 12/05/2024; a date shorter than four characters makes the
                // second insert throw StringIndexOutOfBoundsException, which the JSONException
                // catch does not handle.
                strbldr.insert(2, '/');
                strbldr.insert(5, '/');
                jsonObject.put("date", strbldr.toString());
                jsonObject.put("start_time", voSummaryDetail.getEventTime());
                jsonObject.put("sequence_number", mSequenceNo);

                JSONArray mJsonArr1 = new JSONArray();
                mJsonArr1.put(jsonObject);
                // The parameter map is built before the request is queued because getParams
                // returns this field when Volley encodes the body.
                params = new HashMap<>();
                params.put("arr_post_data", mJsonArr1.toString());
                Log.e(TAG, "delete exercise doInBackground: "+mJsonArr1.toString() );
                StringRequest postrequest = new StringRequest(Request.Method.POST,
                        HostOverride.url("http://api.fitbackend.example:8001/fit_webservice/api?case=session_exercise_delete"),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e(TAG, "onResponse: "+response );
                                if (onTaskCompleted != null) {
                                    // Success and failure both report (0, 0), so the callback
                                    // shows only that the attempt ended, not whether the delete
                                    // happened.
                                    onTaskCompleted.onTaskCompleted(0,0);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                                if (onTaskCompleted != null) {
                                    onTaskCompleted.onTaskCompleted(0,0);
                                }
                            }
                        }
                ) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        Log.e(TAG, "parseNetworkResponse: " + response.statusCode);
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> mHeaders = new HashMap<>();
                        mHeaders.put("Content-Type", "application/x-www-form-urlencoded");
                        return mHeaders;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/x-www-form-urlencoded; charset=UTF-8";
                    }
                };

                int socketTimeout = 1000;//1 second
                // Each attempt waits 1000 ms, up to 4 retries follow, and a backoff of 1.0 keeps
                // the timeout unchanged, so at most five tries are made.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        4,
                        1.0f);
                postrequest.setRetryPolicy(policy);
                RequestQueue requestQueue = RestVolley.getRequestQueue();
                requestQueue.add(postrequest);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Returns as soon as the request is queued; the outcome arrives later through the Volley
        // listeners.
        return null;
    }


    /**
     * The second argument is named json but this class always passes 0 for both values.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted(int statusCode, int json);
    }
}
