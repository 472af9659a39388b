package com.dralerio.phone.impulse.utility.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The band's saved name and address ("com.melsavia.app.ACTION_DEVICE_NAME" / "..._ADDRESS") and
 * other Impulse values, in the "impulse_prefs" preferences.
 */
public class PrefUtil {

    private static final String PREFS = "impulse_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The saved value, "" when none was saved.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
