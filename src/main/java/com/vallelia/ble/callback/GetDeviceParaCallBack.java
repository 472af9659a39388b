/*
 * Passes the band's do-not-disturb parameters to each ICallBack listener that CallBackManager
 * holds when the reply arrives, handing every listener the same object.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.NotDisturbPara;

/**
 * Replies to device parameter requests.
 */
public class GetDeviceParaCallBack {

    public interface ICallBack {
        void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara);
    }

    public static void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetDoNotDisturbPara(notDisturbPara);
        }
    }
}
