/*
 * Sends an encrypted SDK initialisation request and returns the raw response text. requestSdkInit
 * builds the parameter map, then postRequest opens an HttpURLConnection, writes the output of
 * encryptParams as the body and reads the whole reply with readStream. Exceptions are printed and
 * rethrown to the caller, and a connection that was opened is disconnected in finally.
 */
package com.yolanda.health.qnblesdk.util;

import com.kitnew.ble.utils.EncryptUtils;
import com.dravanex.qnble.utils.QNLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest {
    /**
     * 服务器地址
     */
    private static String baseUrl = "https://init.scale.example";

    /**
     * sit服地址
     */
    private static  String testHost = "test.scale.example";


    public static String requestSdkInit(String businessAppId) throws IOException {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("business_app_id", businessAppId);
        // The SDK version is sent as a fixed string and is logged together with the app id.
        params.put("current_sdk_version", "0.1.0");

        QNLogUtils.companyLog("QNNetUtils", "请求参数:", businessAppId + ";0.1.0");

        return postRequest(buildUrl("/open_api/sdk/init"), params);
    }

    /**
     * @param requestUrl url
     */

    public static String postRequest(String requestUrl, Map<String, Object> params) throws IOException {

        HttpURLConnection connection = null;
        try {
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Connect and read timeouts are each 20 seconds; exceeding either throws, and
            // postRequest rethrows the exception.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            // The body is the encrypted string rather than raw JSON, so it is sent as text/plain.
            connection.setRequestProperty("Content-type", "text/plain");

            OutputStream params_out = connection.getOutputStream();
            String param_json = encryptParams(params);
            QNLogUtils.log("QNNetUtils", "请求参数加密:", param_json);
            params_out.write(param_json.getBytes("UTF-8"));
            params_out.flush();
            // The body is flushed and closed before getInputStream, which sends the request and
            // waits for the reply.
            params_out.close();

            // getInputStream throws for an HTTP error status, so an error response reaches the
            // caller as an IOException rather than as text.
            InputStream in = connection.getInputStream();
            //响应数据
            byte[] buffer = readStream(in);
            //响应数据的字符串
            return new String(buffer, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Copies each non-null value into a JSON object as its toString form, then encrypts the JSON
     * text; for example {business_app_id=abc} becomes {"business_app_id":"abc"} before encryption.
     * Key order follows the HashMap's iteration order.
     */
    static String encryptParams(Map<String, Object> params) {

        JSONObject json = new JSONObject();

        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            if (e.getValue() != null)
                try {
                    json.put((String) e.getKey(), e.getValue().toString());
                } catch (JSONException jsone) {
                    // A key that JSONObject rejects is dropped, and the other keys are still sent.
                    jsone.printStackTrace();
                }
        }

        String encryptedJson = EncryptUtils.encrypt(json.toString());
        return encryptedJson;
    }

    /**
     * Reads in 1024-byte chunks until the end of the stream, and closes the input stream itself.
     */
    static byte[] readStream(InputStream is) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len = -1;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }

        byte[] data = out.toByteArray();

        out.close();
        is.close();
        return data;
    }


    /**
     * The API path is appended as given, so it must start with a slash.
     */
    private static String buildUrl(String api) {
        return baseUrl + api;
    }

}
