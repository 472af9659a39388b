/*
 * Fans replies to GPS setting commands out to listeners: each static method asks CallBackManager
 * for the registered IDeviceReplySetGpsCallBack listeners and calls the matching method on each
 * one, in the order the manager returns them.
 */
package com.vallelia.ble.gps.callback;

import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.gps.model.ConnParamReply;
import com.vallelia.ble.gps.model.ControlGpsReply;

/**
 * Replies of the band to GPS setting commands.
 */
public class GpsCallBack {

    /**
     * Implement this and register it with CallBackManager to receive the replies; control and
     * connection-parameter replies carry the band's reply object, while the config and hot-start
     * replies carry only a success flag.
     */
    public interface IDeviceReplySetGpsCallBack {
        void onControlGps(ControlGpsReply controlGpsReply);

        void onSetConfigGps(boolean isSuccess);

        void onSetConnParam(ConnParamReply connParamReply);

        void onSetHotStartGpsPara(boolean isSuccess);
    }

    public static void onControlGps(ControlGpsReply reply) {
        for (IDeviceReplySetGpsCallBack callBack : CallBackManager.getManager().getCallBacks(IDeviceReplySetGpsCallBack.class)) {
            callBack.onControlGps(reply);
        }
    }

    public static void onSetConfigGps(boolean isSuccess) {
        for (IDeviceReplySetGpsCallBack callBack : CallBackManager.getManager().getCallBacks(IDeviceReplySetGpsCallBack.class)) {
            callBack.onSetConfigGps(isSuccess);
        }
    }

    public static void onSetConnParam(ConnParamReply reply) {
        for (IDeviceReplySetGpsCallBack callBack : CallBackManager.getManager().getCallBacks(IDeviceReplySetGpsCallBack.class)) {
            callBack.onSetConnParam(reply);
        }
    }

    public static void onSetHotStartGpsPara(boolean isSuccess) {
        for (IDeviceReplySetGpsCallBack callBack : CallBackManager.getManager().getCallBacks(IDeviceReplySetGpsCallBack.class)) {
            callBack.onSetHotStartGpsPara(isSuccess);
        }
    }
}
