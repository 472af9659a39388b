/*
 * Holds five int record counts, one per kind, in a Serializable object with no logic of its own;
 * each count stays at zero until set.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Number of records stored on the band, per kind.
 */
public class ActivityDataCount implements Serializable {
    public int sportCount;
    public int sleepCount;
    public int heartRateCount;
    public int bloodPressureCount;
    public int activityCount;

    @Override
    public String toString() {
        // Prints every count by name, so one log line shows all five kinds.
        return "ActivityDataCount{" + "sportCount=" + sportCount + ", " + "sleepCount=" + sleepCount + ", " + "heartRateCount=" + heartRateCount + ", " + "bloodPressureCount=" + bloodPressureCount + ", " + "activityCount=" + activityCount + "}";
    }
}
