/*
 * Relays four call and message notices, none with arguments; each static method fetches the
 * current ICallBack listeners from CallBackManager and calls the same-named method on each. No
 * state is kept, so nothing here ties an onStopCall to an earlier onCalling, and listeners track
 * that pairing themselves.
 */
package com.vallelia.ble.callback;


/**
 * Call and message notices relayed by the band.
 */
public class PhoneMsgNoticeCallBack {

    public interface ICallBack {
        void onCalling();

        void onNewMessage();

        void onStopCall();

        void onUnReadMessage();
    }

    public static void onCalling() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onCalling();
        }
    }

    public static void onNewMessage() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onNewMessage();
        }
    }

    public static void onStopCall() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onStopCall();
        }
    }

    public static void onUnReadMessage() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onUnReadMessage();
        }
    }
}
