/*
 * Five public int totals in a Serializable holder; nothing is computed here, and toString lists
 * each total by name.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Live totals the band reports for today (reply to getLiveData).
 */
public class LiveData implements Serializable {
    /**
     * All five totals start at zero until set.
     */
    public int totalStep;
    public int totalCalories;
    public int totalDistances;
    public int totalActiveTime;
    public int heartRate;

    @Override
    public String toString() {
        return "LiveData{" + "totalStep=" + totalStep + ", " + "totalCalories=" + totalCalories + ", " + "totalDistances=" + totalDistances + ", " + "totalActiveTime=" + totalActiveTime + ", " + "heartRate=" + heartRate + "}";
    }
}
