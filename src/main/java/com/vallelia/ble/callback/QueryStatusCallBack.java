/*
 * Delivers the outcome of a blood pressure adjust query, one of three BloodAdjustResult values, to
 * each ICallBack listener registered with CallBackManager at that moment.
 */
package com.vallelia.ble.callback;


/**
 * Results of status queries (blood pressure adjust).
 */
public class QueryStatusCallBack {

    public enum BloodAdjustResult {
        SUCCESS, ADJUSTING, FAILED
    }

    public interface ICallBack {
        void onQueryBloodAdjustResult(BloodAdjustResult result);
    }

    public static void onQueryBloodAdjustResult(BloodAdjustResult result) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onQueryBloodAdjustResult(result);
        }
    }
}
