package com.vallelia.ble;

import android.app.Application;

/**
 * Holds the application the SDK was started with (set by BLEManager.onApplicationCreate).
 */
public class Config {

    private static Application sApplication;

    static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
