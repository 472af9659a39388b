package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Battery state of the band; level is a percentage 0..100.
 */
public class BatteryInfo implements Serializable {
    public int level;
    public int status;
    public int voltage;

    @Override
    public String toString() {
        return "BatteryInfo{" + "level=" + level + ", " + "status=" + status + ", " + "voltage=" + voltage + "}";
    }
}
