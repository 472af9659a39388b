/*
 * Passes each blood pressure reply from the band, unchanged, to every registered ICallBack in
 * registration order; with no listener the reply is dropped.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.BloodPressureMeasureDeviceReplyData;

/**
 * Replies of the band to blood pressure measure commands.
 */
public class BloodPressureMeasureCallBack {

    public interface ICallBack {
        void onReply(BloodPressureMeasureDeviceReplyData data);
    }

    public static void onReply(BloodPressureMeasureDeviceReplyData data) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onReply(data);
        }
    }
}
