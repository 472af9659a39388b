/*
 * Fans out the band's answers about an exchange the app started to every
 * AppExchangeDataCallBack.ICallBack registered with CallBackManager. Each static method takes a
 * snapshot of the listeners and calls the matching interface method on each, in registration
 * order, passing the object through unchanged. With no listeners it does nothing. A listener added
 * while a call runs is not reached until the next call, and an exception from a listener stops the
 * rest.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

/**
 * Replies and notices for sport data exchanges the app started.
 */
public class AppExchangeDataCallBack {

    /**
     * Five replies answer the app's start, ongoing, pause, resume and stop commands. The three
     * onDeviceNotice methods carry the pause, resume and stop notices sent by the band.
     */
    public interface ICallBack {
        void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData data);

        void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData data);

        void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData data);

        void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData data);

        void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData data);

        void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para);

        void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para);

        void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para);
    }

    /**
     * Start reply. Each dispatcher below calls the interface method with the same suffix, with the
     * names spelled as they stand.
     */
    public static void onReplyAppExchangeDataStart(AppExchangeDataStartDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReplyExchangeDataStart(data);
        }
    }

    /**
     * Ongoing reply, sent to onReplyExchangeDateIng of each listener.
     */
    public static void onReplyAppExchangeDateIng(AppExchangeDataIngDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReplyExchangeDateIng(data);
        }
    }

    public static void onReplyAppExchangeDatePause(AppExchangeDataPauseDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReplyExchangeDatePause(data);
        }
    }

    public static void onReplyAppExchangeDateResume(AppExchangeDataResumeDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReplyExchangeDateResume(data);
        }
    }

    public static void onReplyAppExchangeDateStop(AppExchangeDataStopDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReplyExchangeDateStop(data);
        }
    }

    /**
     * Notices use the Para models rather than the reply models, with one interface method per
     * notice.
     */
    public static void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onDeviceNoticeAppPause(para);
        }
    }

    public static void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onDeviceNoticeAppResume(para);
        }
    }

    public static void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onDeviceNoticeAppStop(para);
        }
    }
}
