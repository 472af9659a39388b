/*
 * Six public int fields hold the band's reply in a Serializable object whose only method is a
 * toString listing each field by name.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Reply of the band to an app-started sport data exchange.
 */
public class AppExchangeDataResumeDeviceReplyData implements Serializable {
    /**
     * Reply code; it and the totals below stay at zero until set.
     */
    public int retCode;
    public int step;
    public int calories;
    public int distance;
    public int heartRate;
    public int durations;

    @Override
    public String toString() {
        return "AppExchangeDataResumeDeviceReplyData{" + "retCode=" + retCode + ", " + "step=" + step + ", " + "calories=" + calories + ", " + "distance=" + distance + ", " + "heartRate=" + heartRate + ", " + "durations=" + durations + "}";
    }
}
