package com.vallelia.ble.common;

import android.content.Context;

import com.vallelia.ble.Config;

public class CommonUtils {

    /**
     * The application context of the SDK; null before BLEManager.onApplicationCreate ran.
     */
    public static Context getAppContext() {
        if (Config.getApplication() == null) {
            return null;
        }
        return Config.getApplication().getApplicationContext();
    }
}
