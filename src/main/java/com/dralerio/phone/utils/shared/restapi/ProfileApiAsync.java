package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

import timber.log.Timber;

public class ProfileApiAsync extends AsyncTask<String, String, String> {

    private static final String TAG = "api_ProfileApiAsy";
    Context context;
    TaskComplete taskComplete;
    StringBuilder builder;

    /**
     * Call interface while finished task
     */
    public interface TaskComplete {
        void onTaskComplete(int status);
    }

    public ProfileApiAsync(Context context, TaskComplete taskComplete) {
        this.context = context;
        this.taskComplete = taskComplete;
        builder = new StringBuilder();
    }


    @Override
    protected String doInBackground(String... strings) {
        //Get profile values from SharedPreference
        SharedPreferences preferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        builder.append(HostOverride.url("https://api.fitservice.example:8001/webservice/api?case=profileupdate"));
        //Pass user id into builder as a Parameter
        builder.append("&firebase_id=");
        String userId = preferences.getString("user_id", "");
        if (userId.equals("")) {
            return null;
        }
        builder.append(userId);
        //pass height to builder as parameter
        builder.append("&height=");
        builder.append(Integer.parseInt(preferences.getString("height", "")));
        //pass input height inches into builder as parameter
        builder.append("&height_inch=");
        builder.append(Integer.parseInt(preferences.getString("height_inch", "0")));
        //Pass weight to builder as parameter
        builder.append("&weight=");
        builder.append(Float.parseFloat(preferences.getString("weight", "")));
        //pass weight unit type to builder as parameter
        builder.append("&weight_unit=");
        builder.append(context.getResources().getStringArray(R.array.weight_items)[preferences.getInt("weight_unit", 0)]);
        //pass user gender to builder as parameter
        builder.append("&gender=");
        builder.append(preferences.getString("gender", "").equals("M") ? "male" : "female");
        //pass user DOB to builder as parameter after converting into required server format
        builder.append("&date_of_birth=");
        builder.append(convertRequiredFormat(preferences.getString("dob", "")));
        //pass user name to builder as parameter
        builder.append("&name=");

        builder.append(Uri.encode(preferences.getString("name", "").replace(" ", "_")));
        //pass user email
        builder.append("&email=");
        builder.append(Uri.encode(preferences.getString("mail", "")));
        //pass user profile photo

        builder.append("&profile_photo=");
        builder.append(Uri.encode(preferences.getString("user_profile_picture", "no_image")));

        //pass source device
        builder.append("&device=android");
        builder.append("&token=");
        builder.append(preferences.getString("fcm_token", ""));

        Log.d(TAG, "doInBackground: "+builder.toString());

        //SetUp Volley Request, to make API Call to server and get callbacks
        JsonArrayRequest arrayReq = new JsonArrayRequest(builder.toString(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, "" + response.toString());
            }
        }, error -> Timber.e(error)) {
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                Log.e(TAG, "parseNetworkResponse: " + response.statusCode);
                if (taskComplete != null)
                    taskComplete.onTaskComplete(response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };

        arrayReq.setShouldCache(false);
        RestVolley.getRequestQueue().add(arrayReq);
        return null;
    }

    /**
     * Pad the first two parts of a slash-separated date to two digits
     *
     * @param input
     * @return converted data format
     */
    private String convertRequiredFormat(String input) {
        //Split the date into its parts
        String[] dates = input.split("/");
        //insert 0 if the first part is a single digit
        if (dates[0].length() == 1) {
            dates[0] = 0 + dates[0];
        }
        // insert 0 if the second part is a single digit
        if (dates[1].length() == 1) {
            dates[1] = 0 + dates[1];
        }
        return dates[0] + '/' + dates[1] + '/' + dates[2];
    }
}
