package com.vallelia.ble.callback;


/**
 * Result of the settings outside the main setting group (menstrual, goals, SpO2, pressure, sport sort).
 */
public class OtherProtocolCallBack {

    public enum SettingType {
        MENSTRUAL, MENSTRUAL_REMIND, CALORIE_DISTANCE_GOAL, SPO2, PRESSURE, SPORT_MODE_SORT
    }

    public interface ICallBack {
        void onSuccess(SettingType type);

        void onFailed(SettingType type);
    }
    public static void onSetCallBack(boolean isSuccess, SettingType type) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            if (isSuccess) {
                callBack.onSuccess(type);
            } else {
                callBack.onFailed(type);
            }
        }
    }
}
