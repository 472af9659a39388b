/*
 * Eight boolean flags, one per function, plus an alarm count make up a Serializable holder; every
 * flag starts false and the count at zero until set.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Which functions the band supports, as reported in its function table.
 */
public class SupportFunctionInfo implements Serializable {
    public boolean alarmClock;
    public boolean longSit;
    public boolean findPhone;
    public boolean heartRate;
    public boolean sleepMonitor;
    public boolean takePhoto;
    public boolean displayMode;
    public boolean notDisturb;
    /**
     * The only int field: a count of alarms rather than a flag.
     */
    public int alarmCount;

    @Override
    public String toString() {
        // Lists every flag and the count by name.
        return "SupportFunctionInfo{" + "alarmClock=" + alarmClock + ", " + "longSit=" + longSit + ", " + "findPhone=" + findPhone + ", " + "heartRate=" + heartRate + ", " + "sleepMonitor=" + sleepMonitor + ", " + "takePhoto=" + takePhoto + ", " + "displayMode=" + displayMode + ", " + "notDisturb=" + notDisturb + ", " + "alarmCount=" + alarmCount + "}";
    }
}
