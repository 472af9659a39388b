/*
 * Broadcasts the events of an exchange the band started to every registered
 * DeviceExchangeDataCallBack.ICallBack. Each static method takes a snapshot of the listeners and
 * calls the matching interface method in registration order, passing the parameter object
 * unchanged. With no listeners the event is dropped. It mirrors the app-started exchange
 * callbacks, without their device notices.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;

/**
 * Events of sport data exchanges the band started.
 */
public class DeviceExchangeDataCallBack {

    /**
     * One method per stage (start, ongoing, pause, resume and stop), each with its own Para model.
     */
    public interface ICallBack {
        void onExchangeDataStart(DeviceExchangeDataStartPara para);

        void onExchangeDateIng(DeviceExchangeDataIngPara para);

        void onExchangeDatePause(DeviceExchangeDataPausePara para);

        void onExchangeDateResume(DeviceExchangeDataResumePara para);

        void onExchangeDateStop(DeviceExchangeDataStopPara para);
    }

    public static void onDeviceExchangeDataStart(DeviceExchangeDataStartPara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onExchangeDataStart(para);
        }
    }

    /**
     * Ongoing stage, forwarded to onExchangeDateIng of each listener.
     */
    public static void onDeviceExchangeDataIng(DeviceExchangeDataIngPara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onExchangeDateIng(para);
        }
    }

    public static void onDeviceExchangeDataPause(DeviceExchangeDataPausePara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onExchangeDatePause(para);
        }
    }

    public static void onDeviceExchangeDataResume(DeviceExchangeDataResumePara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onExchangeDateResume(para);
        }
    }

    /**
     * Stop stage, forwarded to onExchangeDateStop of each listener.
     */
    public static void onDeviceExchangeDataStop(DeviceExchangeDataStopPara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onExchangeDateStop(para);
        }
    }
}
