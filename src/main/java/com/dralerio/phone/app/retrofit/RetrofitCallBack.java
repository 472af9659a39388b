/*
 * Base Retrofit callback that routes each outcome into two abstract hooks: onSuccess for 2xx
 * responses, onFail otherwise. A non-2xx error body is parsed and its message passed to onFail.
 * Read errors, parse errors and bodiless errors go through onFailure, which replaces the throwable
 * with a fixed user-facing message first. The static resources field, shared by all instances,
 * must be set for that message to be non-empty.
 */
package com.dralerio.phone.app.retrofit;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// these codes will executed for every request
public abstract class RetrofitCallBack<T> implements Callback<T> {

    /**
     * Shared across every callback instance; while it is null, onFailure leaves the message empty,
     * though the messages it picks are not read from it.
     */
    public static Resources resources;


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            if (response.errorBody() != null) {
                try {
                    // The error body can be read only once, and Gson may return null for an empty
                    // body, which is handled as a parse failure.
                    ErroResponce erroResponce = new Gson().fromJson(response.errorBody().string(), ErroResponce.class);
                    if (erroResponce == null) throw new JsonParseException("Empty error body");

                    onFail(call, new RuntimeException(erroResponce.message));
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    onFailure(call, e);
                }

            } else {
                onFailure(call, new RuntimeException("Unexpected response " + response));

            }
        } else {
            onSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // Stays empty when resources is null, so onFail then receives a RuntimeException with
            // an empty message.
            String message = "";
            if (resources != null && t != null) {
                // Example: a ConnectException yields the no-network text, while a
                // SocketTimeoutException yields the generic one.
                if (t instanceof IOException || t instanceof SocketTimeoutException
                        || t instanceof ConnectException) {
                    if (t instanceof SocketTimeoutException
                            || t instanceof TimeoutException) {
                        message = "Something went wrong";
                    } else {
                        message = "No network connection, please check the network settings";
                    }
                } else {
                    message = "Something went wrong";
                }
            } else if (resources != null) {
                message = "Something went wrong";
            }
            Log.e("---------", "-----" + message);
            // With a null call the subclass is never notified.
            if (call != null) {
                onFail(call, new RuntimeException(message));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFail(Call<T> call, Throwable e);

}
