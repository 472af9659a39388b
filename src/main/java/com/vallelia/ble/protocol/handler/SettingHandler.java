/*
 * Reports device setting results to SettingCallBack and the blood-pressure adjustment reply to
 * QueryStatusCallBack. handleIntResult maps each known setting type to a SettingType, and callBack
 * converts the result code into a success flag. handleJsonResult parses the JSON reply for type
 * 126, so that type is handled on both paths: the integer path reports whether BLOOD_ADJUST was
 * set, and the JSON path delivers the parsed adjustment result. is0x03SettingType tells a caller
 * which types belong to this handler.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.QueryStatusCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.BloodPressureAdjustDeviceReplyInfo;

final class SettingHandler {

    /**
     * Cases are out of numeric order, with 3 and 154 among the 100s, but order has no effect.
     * Unlisted types produce no callback, including several that is0x03SettingType accepts, and
     * errCode is never read.
     */
    public static void handleIntResult(int type, int result, int errCode) {
        switch (type) {
            case 101:
                callBack(result, SettingCallBack.SettingType.LONG_SIT);
                break;
            case 154:
                callBack(result, SettingCallBack.SettingType.SCREEN_BRIGHTNESS);
                break;
            case 3:
                callBack(result, SettingCallBack.SettingType.ALARM);
                break;
            case 102:
                callBack(result, SettingCallBack.SettingType.ANTI_LOST_MODE);
                break;
            case 103:
                callBack(result, SettingCallBack.SettingType.FIND_PHONE_SWITCH);
                break;
            case 104:
                callBack(result, SettingCallBack.SettingType.TIME);
                break;
            case 105:
                callBack(result, SettingCallBack.SettingType.GOAL);
                break;
            case 107:
                callBack(result, SettingCallBack.SettingType.USER_INFO);
                break;
            case 108:
                callBack(result, SettingCallBack.SettingType.UNIT);
                break;
            case 109:
                callBack(result, SettingCallBack.SettingType.HAND_MODE);
                break;
            case 112:
                callBack(result, SettingCallBack.SettingType.HEART_RATE_INTERVAL);
                break;
            case 113:
                callBack(result, SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE);
                break;
            case 114:
                callBack(result, SettingCallBack.SettingType.UP_HAND_GESTURE);
                break;
            case 115:
                callBack(result, SettingCallBack.SettingType.ONE_KEY_RESET);
                break;
            case 116:
                callBack(result, SettingCallBack.SettingType.NOT_DISTURB);
                break;
            case 117:
                callBack(result, SettingCallBack.SettingType.MUSIC_SWITCH);
                break;
            case 118:
                callBack(result, SettingCallBack.SettingType.DISPLAY_MODE);
                break;
            case 119:
                callBack(result, SettingCallBack.SettingType.ONE_KEY_SOS);
                break;
            case 124:
                callBack(result, SettingCallBack.SettingType.DIAL_PLATE);
                break;
            case 125:
                callBack(result, SettingCallBack.SettingType.SHORTCUT);
                break;
            case 126:
                callBack(result, SettingCallBack.SettingType.BLOOD_ADJUST);
                break;
            case 152:
                callBack(result, SettingCallBack.SettingType.SLEEP_MONITORING_TIME_RANGE);
                break;
            case 151:
                callBack(result, SettingCallBack.SettingType.QUICK_SPORT_MODE);
                break;
            case 150:
                callBack(result, SettingCallBack.SettingType.WEATHER_SWITCH);
                break;
        }
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {
        // Only type 126 is parsed; any other type is ignored without a callback.
        switch (type) {
            case 126:
                String jsonStr = ByteDataConvertUtil.bytetoString(data);
                Gson gson = new Gson();
                // Gson returns null for empty input, which the next check guards against.
                // Malformed JSON makes fromJson throw JsonSyntaxException, which is not caught
                // here and propagates to the caller.
                BloodPressureAdjustDeviceReplyInfo info = gson.fromJson(jsonStr, BloodPressureAdjustDeviceReplyInfo.class);
                if (info != null) {
                    QueryStatusCallBack.onQueryBloodAdjustResult(info.toResult());
                }
                break;
        }
    }

    // A result code of 0 means the device accepted the setting
    private static void callBack(int result, SettingCallBack.SettingType settingType) {
        // Zero is the only success value. For example, a result of 1 or -1 reports false for the
        // given SettingType.
        if (result == 0) {
            SettingCallBack.onCallBack(true, settingType);
        } else {
            SettingCallBack.onCallBack(false, settingType);
        }

    }

    /**
     * Returns true for 30 types. Of these, 100, 106, 110, 111, 122 and 123 have no case in
     * handleIntResult, so they are accepted here but yield no SettingCallBack. The other 24 match
     * handleIntResult's cases exactly.
     */
    static final boolean is0x03SettingType(int type) {
        switch (type) {
            case 100:
            case 101:
            case 154:
            case 3:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 152:
            case 151:
            case 150:
                return true;
            default:
                return false;
        }
    }

}
