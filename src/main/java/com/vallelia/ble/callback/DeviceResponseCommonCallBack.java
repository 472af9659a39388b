/*
 * Broadcasts each raw decoded result to every registered DeviceResponseCommonCallBack.ICallBack in
 * registration order, passing the arguments unchanged.
 */
package com.vallelia.ble.callback;


/**
 * Every raw result the protocol layer decodes, before it is routed to a typed callback.
 */
public class DeviceResponseCommonCallBack {

    public interface ICallBack {
        void onCallBackJsonData(byte[] data, int type, int errCode);

        void onCallBackSysEvt(int evtBase, int evtType, int error, int value);
    }

    /**
     * The byte array is passed as is, so the listeners share it with the caller.
     */
    public static void onCallBackJsonData(byte[] data, int type, int errCode) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onCallBackJsonData(data, type, errCode);
        }
    }

    /**
     * All four event integers are passed on without range checks.
     */
    public static void onCallBackSysEvt(int evtBase, int evtType, int error, int value) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onCallBackSysEvt(evtBase, evtType, error, value);
        }
    }
}
