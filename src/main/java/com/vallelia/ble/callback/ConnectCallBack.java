/*
 * Broadcasts connection lifecycle events to every registered ConnectCallBack.ICallBack. Each
 * static method calls its same-named interface method on a snapshot of the listeners.
 * ConnectManager sends onConnectStart, then onConnecting, then either onConnectSuccess with
 * onInitCompleted or onConnectFailed. An address that is already linked yields onConnectSuccess
 * alone.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Connection lifecycle of the band.
 */
public class ConnectCallBack {

    public interface ICallBack {
        void onConnectStart();

        void onConnecting();

        void onConnectSuccess();

        void onConnectFailed();

        void onConnectBreak();

        void onInDfuMode(BLEDevice bleDevice);

        void onInitCompleted();
    }

    public static void onConnectStart() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onConnectStart();
        }
    }

    public static void onConnecting() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onConnecting();
        }
    }

    public static void onConnectSuccess() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onConnectSuccess();
        }
    }

    /**
     * Sent by ConnectManager for a missing address, a timeout, or a GATT failure during an
     * attempt. It is also sent when the target scan reports the phone's Bluetooth switch closed.
     */
    public static void onConnectFailed() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onConnectFailed();
        }
    }

    public static void onConnectBreak() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onConnectBreak();
        }
    }

    /**
     * Ends an attempt in DFU mode instead of success or failure; the device is passed on
     * unchanged.
     */
    public static void onInDfuMode(BLEDevice bleDevice) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onInDfuMode(bleDevice);
        }
    }

    public static void onInitCompleted() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onInitCompleted();
        }
    }
}
