/*
 * Background task that asks the server to push a notification to a device. doInBackground reads
 * seven positional string parameters into fields, then sendForDevice posts them with the Android
 * token as a form-encoded request. Fewer than seven parameters throws
 * ArrayIndexOutOfBoundsException before anything is sent.
 */
package com.dralerio.phone.utils.shared.restapi;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class CustomNotificationApiAsync extends AsyncTask<String, Void, Void> {

    private static final String TAG = "oxs_SendResultNotif";
    /**
     * These fields carry values from doInBackground to sendForDevice, so they have to be filled
     * before sendForDevice runs.
     */
    private String uuid, resultID, actionName, notificationTitle, notificationBody;
    @Override
    protected Void doInBackground(String... params) {
        uuid = params[0];
        resultID = params[1];
        String android_token=params[2];
        String iosToken=params[3];
        actionName = params[4];
        notificationTitle = params[5];
        notificationBody = params[6];

        // The Android token is skipped when it equals the literal android_watch_fcm_token, so a
        // missing token does not trigger a request.
        if (!android_token.equals("android_watch_fcm_token")) {
            sendForDevice("android", android_token);
        }
        if (iosToken.equals("iOS_FCM_TOKEN")) {

        }
        return null;
    }

    /**
     * Each call uses its own client and a blocking POST; the response body is read and thrown
     * away, and any failure is only logged and never reported to the caller.
     */
    private void sendForDevice(String device, String token) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(
                    HostOverride.url("http://api.fitbackend.example:8001/fit_webservice/api?case=pushnotificationtodevice"));
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("firebase_id", uuid));
            nameValuePairs.add(new BasicNameValuePair("device", device));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("notification_title", notificationTitle));
            nameValuePairs.add(new BasicNameValuePair("notification_body", notificationBody));
            nameValuePairs.add(new BasicNameValuePair("action", actionName));
            nameValuePairs.add(new BasicNameValuePair("result_id", resultID));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            Log.d(TAG, "doInBackground: " + e.toString());
            e.printStackTrace();
        }
    }
}
