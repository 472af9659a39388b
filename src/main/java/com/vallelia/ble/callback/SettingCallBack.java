/*
 * Reports the result of a setting command to every current ICallBack listener, tagged with the
 * SettingType of the command. The type is passed through unchecked and one listener receives
 * results for all setting types, so each listener switches on the type itself.
 */
package com.vallelia.ble.callback;


/**
 * Result of setting commands sent to the band.
 */
public class SettingCallBack {

    public enum SettingType {
        LONG_SIT, SCREEN_BRIGHTNESS, ALARM, ANTI_LOST_MODE, FIND_PHONE_SWITCH, TIME, GOAL, USER_INFO, UNIT, HAND_MODE, HEART_RATE_INTERVAL, HEART_RATE_MEASURE_MODE, UP_HAND_GESTURE, ONE_KEY_RESET, NOT_DISTURB, MUSIC_SWITCH, DISPLAY_MODE, ONE_KEY_SOS, DIAL_PLATE, SHORTCUT, BLOOD_ADJUST, SLEEP_MONITORING_TIME_RANGE, QUICK_SPORT_MODE, WEATHER_SWITCH
    }

    public interface ICallBack {
        void onSuccess(SettingType type);

        void onFailed(SettingType type);
    }
    /**
     * A command result: isSuccess picks onSuccess or onFailed of every listener.
     */
    public static void onCallBack(boolean isSuccess, SettingType type) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            if (isSuccess) {
                callBack.onSuccess(type);
            } else {
                callBack.onFailed(type);
            }
        }
    }
}
