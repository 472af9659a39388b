/*
 * Lazily creates one shared wrapper around the private SharedPreferences file "qn_sdk_config" and
 * exposes long reads and synchronous long writes through it.
 */
package com.yolanda.health.qnblesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference辅助类
 *
 * @ClassName: PreferenceStore
 */

public class PreferenceStore {
    private static PreferenceStore instance;

    private SharedPreferences preferences;


    private PreferenceStore(Context context) {

        this.preferences = context.getSharedPreferences("qn_sdk_config", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {

        if (instance == null) {
            // The application context is stored, so an Activity passed in is not kept alive by the
            // singleton.
            instance = new PreferenceStore(context.getApplicationContext());
        }

        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = this.getEditor();
        editor.putLong(key, value);
        // commit writes synchronously and returns whether the write succeeded, and that result is
        // passed straight to the caller.
        return editor.commit();
    }

}
