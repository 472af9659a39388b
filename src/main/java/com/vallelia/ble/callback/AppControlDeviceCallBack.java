package com.vallelia.ble.callback;


/**
 * Result of app-to-band control commands (music, camera, find device, ANCS).
 */
public class AppControlDeviceCallBack {

    public enum AppControlType {
        MUSIC_PLAY_ENTER, MUSIC_PLAY_EXIT, CAMERA_ENTER, CAMERA_EXIT, FIND_DEVICE_ENTER, FIND_DEVICE_EXIT, OPEN_ANCS, CLOSE_ANCS
    }

    public interface ICallBack {
        void onSuccess(AppControlType type);

        void onFailed(AppControlType type);
    }
    /**
     * A command result: isSuccess picks onSuccess or onFailed of every listener.
     */
    public static void onCallBack(boolean isSuccess, AppControlType type) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            if (isSuccess) {
                callBack.onSuccess(type);
            } else {
                callBack.onFailed(type);
            }
        }
    }
}
