package com.vallelia.ble.protocol.model;

import com.vallelia.ble.callback.QueryStatusCallBack;

import java.io.Serializable;

/**
 * Reply of the band to a blood pressure adjust query. errCode 0 with status 0 means the adjust is
 * done, status 1 that it is still running; any other value is a failure.
 */
public class BloodPressureAdjustDeviceReplyInfo implements Serializable {
    public int errCode;
    public int status;

    public QueryStatusCallBack.BloodAdjustResult toResult() {
        if (errCode != 0) {
            return QueryStatusCallBack.BloodAdjustResult.FAILED;
        }
        if (status == 0) {
            return QueryStatusCallBack.BloodAdjustResult.SUCCESS;
        } else if (status == 1) {
            return QueryStatusCallBack.BloodAdjustResult.ADJUSTING;
        }
        return QueryStatusCallBack.BloodAdjustResult.FAILED;
    }

    @Override
    public String toString() {
        return "BloodPressureAdjustDeviceReplyInfo{errCode=" + errCode + ", status=" + status + "}";
    }
}
