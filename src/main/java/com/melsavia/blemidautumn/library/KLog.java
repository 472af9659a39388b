package com.melsavia.blemidautumn.library;

import android.util.Log;

/**
 * The SDK's log: every line goes to logcat under the tag "KLog" unless a tag is given.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
