/*
 * Maps device result types 159 to 164 to OtherProtocolCallBack setting types and reports whether
 * each setting was accepted. handleIntResult picks the SettingType for the type, and callBack
 * turns the result code into a success flag. isOtherProtocolType recognises the same six types, so
 * a caller can test a type before routing it here. handleJsonResult does nothing with its input.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.OtherProtocolCallBack;

public class OtherProtocolHandler {

    /**
     * Types outside 159 to 164 produce no callback. Only result is read; it carries the device's
     * result code.
     */
    public static void handleIntResult(int type, int result, int errCode) {
        switch (type) {
            case 159:
                callBack(result, OtherProtocolCallBack.SettingType.MENSTRUAL);
                break;
            case 160:
                callBack(result, OtherProtocolCallBack.SettingType.MENSTRUAL_REMIND);
                break;
            case 161:
                callBack(result, OtherProtocolCallBack.SettingType.CALORIE_DISTANCE_GOAL);
                break;
            case 162:
                callBack(result, OtherProtocolCallBack.SettingType.SPO2);
                break;
            case 163:
                callBack(result, OtherProtocolCallBack.SettingType.PRESSURE);
                break;
            case 164:
                callBack(result, OtherProtocolCallBack.SettingType.SPORT_MODE_SORT);
                break;
        }
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {
    }

    // A result code of 0 means the device accepted the setting
    private static void callBack(int result, OtherProtocolCallBack.SettingType settingType) {
        // Zero is the only success value, so any non-zero code, negative included, reports false
        // for the given SettingType.
        if (result == 0) {
            OtherProtocolCallBack.onSetCallBack(true, settingType);
        } else {
            OtherProtocolCallBack.onSetCallBack(false, settingType);
        }

    }

    /**
     * Case order has no effect. The accepted set is exactly the six types handleIntResult maps, so
     * every type accepted here yields a callback.
     */
    static boolean isOtherProtocolType(int type) {
        switch (type) {
            case 159:
            case 160:
            case 161:
            case 164:
            case 162:
            case 163:
                return true;
            default:
                return false;
        }
    }

}
