/*
 * Four public int fields hold the reply in a Serializable object; toString lists them by name for
 * logging.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Reply of the band to a blood pressure measure command.
 */
public class BloodPressureMeasureDeviceReplyData implements Serializable {
    public int flag;
    public int status;
    /**
     * The systolic and diastolic values stay at zero unless set.
     */
    public int systolicData;
    public int diastolicData;

    @Override
    public String toString() {
        return "BloodPressureMeasureDeviceReplyData{" + "flag=" + flag + ", " + "status=" + status + ", " + "systolicData=" + systolicData + ", " + "diastolicData=" + diastolicData + "}";
    }
}
