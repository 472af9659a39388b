package com.vallelia.ble.gps.model;

import java.io.Serializable;

/**
 * Reply of the band to a GPS control command.
 */
public class ControlGpsReply implements Serializable {
    public int errCode;
    public int operate;
    public int status;

    @Override
    public String toString() {
        return "ControlGpsReply{" + "errCode=" + errCode + ", " + "operate=" + operate + ", " + "status=" + status + "}";
    }
}
