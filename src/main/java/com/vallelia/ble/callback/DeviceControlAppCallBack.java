/*
 * Broadcasts control requests from the band to every registered
 * DeviceControlAppCallBack.ICallBack. Each static method forwards its arguments unchanged to the
 * same-named interface method on a snapshot of the listeners, in registration order.
 */
package com.vallelia.ble.callback;


/**
 * Events the band sends to control the phone (music, camera, calls, find phone, anti-lost, SOS).
 */
public class DeviceControlAppCallBack {

    /**
     * Music, camera, volume and call actions all arrive through onControlEvent as one of these
     * values.
     */
    public enum DeviceControlEventType {
        START, PAUSE, STOP, PREVIOUS, NEXT, TAKE_ONE_PHOTO, TAKE_MULTI_PHOTO, VOLUME_UP, VOLUME_DOWN, OPEN_CAMERA, CLOSE_CAMERA, ANSWER_PHONE, REJECT_PHONE
    }

    public enum ReplyDeviceControlState {
        SUCCESS, FAILED
    }

    public interface ICallBack {
        void onControlEvent(DeviceControlEventType type);

        /**
         * Find phone, anti-lost and SOS share one shape, with isStart and timeOutMillis forwarded
         * as given.
         */
        void onFindPhone(boolean isStart, long timeOutMillis);

        void onAntiLostNotice(boolean isStart, long timeOutMillis);

        void onOneKeySOS(boolean isStart, long timeOutMillis);
    }

    public static void onControlEvent(DeviceControlEventType type) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onControlEvent(type);
        }
    }

    public static void onFindPhone(boolean isStart, long timeOutMillis) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onFindPhone(isStart, timeOutMillis);
        }
    }

    public static void onAntiLostNotice(boolean isStart, long timeOutMillis) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onAntiLostNotice(isStart, timeOutMillis);
        }
    }

    public static void onOneKeySOS(boolean isStart, long timeOutMillis) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onOneKeySOS(isStart, timeOutMillis);
        }
    }
}
