/*
 * Reports a reboot command's result: onCallBack calls onSuccess on each current listener when
 * isSuccess is true, otherwise onFailed, and never both for one call.
 */
package com.vallelia.ble.callback;


/**
 * Result of a reboot command.
 */
public class RebootCallback {

    public interface ICallBack {
        void onSuccess();

        void onFailed();
    }
    public static void onCallBack(boolean isSuccess) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            if (isSuccess) {
                callBack.onSuccess();
            } else {
                callBack.onFailed();
            }
        }
    }
}
