package com.vallelia.ble.gps.model;

import java.io.Serializable;

/**
 * Reply of the band to a connection-parameter setting.
 */
public class ConnParamReply implements Serializable {
    public int errCode;
    public int currentConnInterval;

    @Override
    public String toString() {
        return "ConnParamReply{" + "errCode=" + errCode + ", " + "currentConnInterval=" + currentConnInterval + "}";
    }
}
