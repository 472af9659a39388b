/*
 * Thin wrapper over one SharedPreferences file that subclasses read and write through string and
 * boolean accessors; init must run first, or every accessor fails on the null field.
 */
package com.vallelia.ble.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the SDK's preference stores; each subclass picks its own file name in init.
 */
public class CommonPreferences {

    private SharedPreferences mPreferences;

    public void init(Context context, String spName) {
        mPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    protected String getValue(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * apply queues the disk write in the background but updates the in-memory value at once, so an
     * immediate getValue already sees the new value.
     */
    protected void setValue(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    protected boolean getValue(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    protected void setValue(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    protected void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
