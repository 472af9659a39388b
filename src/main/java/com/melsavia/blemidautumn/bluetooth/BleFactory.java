package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the SDK type (1 Melsavia, 2 MTK, 3 ZG, 4 ProtoBuf) and the last firmware information
 * the band reported, in the SDK's own preferences so that they outlive the process.
 */
public class BleFactory {

    private static final String PREFS = "melsavia_ble_sdk";
    private static final String KEY_SDK_TYPE = "sdk_type";
    private static final String KEY_FIRMWARE = "firmware_information";
    /**
     * The app only uses ZG bands, so a type that was never saved reads as 3.
     */
    public static final int DEFAULT_SDK_TYPE = 3;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int readSdkType(Context context) {
        return prefs(context).getInt(KEY_SDK_TYPE, DEFAULT_SDK_TYPE);
    }

    public static void saveSdkType(Context context, int sdkType) {
        prefs(context).edit().putInt(KEY_SDK_TYPE, sdkType).apply();
    }

    public static void saveFirmwareInformation(Context context, String json) {
        prefs(context).edit().putString(KEY_FIRMWARE, json).apply();
    }

    public static String readFirmwareInformation(Context context) {
        return prefs(context).getString(KEY_FIRMWARE, "");
    }
}
