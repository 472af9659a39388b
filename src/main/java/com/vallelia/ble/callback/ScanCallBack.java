/*
 * Broadcasts scan events to the ICallBack listeners CallBackManager holds at each call.
 * onFindDevice dispatches once per call and does no deduplication, so a band reported twice
 * reaches listeners twice. No order between start, find and finish is enforced here.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Scan events: start, each device found, finish. Listeners register through BLEManager.
 */
public class ScanCallBack {

    public interface ICallBack {
        void onStart();

        void onFindDevice(BLEDevice device);

        void onScanFinished();
    }

    public static void onStart() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onStart();
        }
    }

    public static void onFindDevice(BLEDevice device) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onFindDevice(device);
        }
    }

    public static void onScanFinished() {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onScanFinished();
        }
    }
}
