package com.vallelia.ble.callback;


/**
 * Result of data the app sends to the band (weather).
 */
public class AppSendDataCallBack {

    public enum DataType {
        WEATHER
    }

    public interface ICallBack {
        void onSuccess(DataType type);

        void onFailed(DataType type);
    }
    /**
     * A command result: isSuccess picks onSuccess or onFailed of every listener.
     */
    public static void onCallBack(boolean isSuccess, DataType type) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            if (isSuccess) {
                callBack.onSuccess(type);
            } else {
                callBack.onFailed(type);
            }
        }
    }
}
