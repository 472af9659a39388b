/*
 * Holds the date of one day's blood pressure data and itemCount; the measurements themselves
 * arrive beside it as a HealthBloodPressedItem list through SyncCallBack.
 */
package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * Daily blood pressure summary synced from the band.
 */
public class HealthBloodPressed implements Serializable {
    public int year;
    public int month;
    public int day;
    public int itemCount;

    @Override
    public String toString() {
        return "HealthBloodPressed{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "itemCount=" + itemCount + "}";
    }
}
