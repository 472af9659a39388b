package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One sleep phase: status 1 awake, 2 light, 3 deep, lasting offsetMinute minutes.
 */
public class HealthSleepItem implements Serializable {
    public int sleepStatus;
    public int offsetMinute;

    @Override
    public String toString() {
        return "HealthSleepItem{" + "sleepStatus=" + sleepStatus + ", " + "offsetMinute=" + offsetMinute + "}";
    }
}
