/*
 * Passes a parameter change reported by the band, unchanged, to every registered ICallBack in
 * registration order.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceChangedPara;

/**
 * Parameters the user changed on the band itself.
 */
public class DeviceParaChangedCallBack {

    public interface ICallBack {
        void onChanged(DeviceChangedPara para);
    }

    public static void onChanged(DeviceChangedPara para) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onChanged(para);
        }
    }
}
