/*
 * Broadcasts bind outcomes to every registered BindCallBack.ICallBack. Each static method calls
 * the same-named interface method on a snapshot of the listeners, in registration order.
 */
package com.vallelia.ble.callback;


/**
 * Result of a bind request.
 */
public class BindCallBack {

    /**
     * Reasons passed to onFailed; the other outcomes have their own methods.
     */
    public enum BindFailedError {
        DEVICE_NOT_CONNECTED, TIME_OUT, UNKNOWN
    }

    /**
     * Five outcomes: success, auth needed, rejection, failure with a reason, and cancel.
     */
    public interface ICallBack {
        void onSuccess();

        void onNeedAuth();

        void onReject();

        void onFailed(BindFailedError bindFailedError);

        void onCancel();
    }

    public static void onSuccess() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onSuccess();
        }
    }

    public static void onNeedAuth() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onNeedAuth();
        }
    }

    public static void onReject() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReject();
        }
    }

    public static void onFailed(BindFailedError bindFailedError) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onFailed(bindFailedError);
        }
    }

    public static void onCancel() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onCancel();
        }
    }
}
