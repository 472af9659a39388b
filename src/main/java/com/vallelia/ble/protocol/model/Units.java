package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Units and time format of the band. timeMode: 1 = 24-hour, 2 = 12-hour, 0 = not set.
 */
public class Units implements Serializable {
    public int dist;
    public int weight;
    public int temp;
    public int stride;
    public int language;
    public int timeMode;

    @Override
    public String toString() {
        return "Units{" + "dist=" + dist + ", " + "weight=" + weight + ", " + "temp=" + temp + ", " + "stride=" + stride + ", " + "language=" + language + ", " + "timeMode=" + timeMode + "}";
    }
}
