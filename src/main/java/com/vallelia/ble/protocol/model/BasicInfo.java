package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Basic information of the band: id, firmware version, battery level (energe) and bind state.
 */
public class BasicInfo implements Serializable {
    public int deivceId;
    public int firmwareVersion;
    public int mode;
    public int battStatus;
    public int energe;
    public int pairFlag;

    @Override
    public String toString() {
        return "BasicInfo{" + "deivceId=" + deivceId + ", " + "firmwareVersion=" + firmwareVersion + ", " + "mode=" + mode + ", " + "battStatus=" + battStatus + ", " + "energe=" + energe + ", " + "pairFlag=" + pairFlag + "}";
    }
}
