package com.dralerio.phone.utils.shared.restapi;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app-wide Volley queue; ApplicationClass calls init once, the rest/api callers add their requests. */
public class RestVolley {

    private static RequestQueue requestQueue;

    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RestVolley.init(Context) was not called");
        }
        return requestQueue;
    }
}
