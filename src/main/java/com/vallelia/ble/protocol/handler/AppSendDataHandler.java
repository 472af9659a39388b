/*
 * Reports whether the device accepted data sent by the app. Type 153 is the only code recognised
 * by is0x0AAppSendDataType and the only one handleIntResult maps, to WEATHER on
 * AppSendDataCallBack. JSON results are ignored.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.AppSendDataCallBack;

public class AppSendDataHandler {


    public static void handleIntResult(int type, int result, int errCode) {
        switch (type) {
            // weather data
            case 153:
                callBack(result, AppSendDataCallBack.DataType.WEATHER);
                break;
            default:
                break;
        }
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {

    }

    /**
     * Result 0 means success, and any other value reports failure.
     */
    private static void callBack(int result, AppSendDataCallBack.DataType type) {
        if (result == 0) {
            AppSendDataCallBack.onCallBack(true, type);
        } else {
            AppSendDataCallBack.onCallBack(false, type);
        }
    }

    static boolean is0x0AAppSendDataType(int type) {
        switch (type) {
            case 153:
                return true;
            default:
                return false;
        }
    }

}
