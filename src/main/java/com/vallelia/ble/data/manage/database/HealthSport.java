/*
 * Serializable daily sport summary that SyncCallBack.onGetSportData pairs with a HealthSportItem
 * list; it holds the date and four totals, and toString prints every field for logging.
 */
package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * Daily sport summary synced from the band.
 */
public class HealthSport implements Serializable {
    public int year;
    public int month;
    public int day;
    public int totalStepCount;
    public int totalCalory;
    public int totalDistance;
    public int totalActiveTime;

    @Override
    public String toString() {
        return "HealthSport{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "totalStepCount=" + totalStepCount + ", " + "totalCalory=" + totalCalory + ", " + "totalDistance=" + totalDistance + ", " + "totalActiveTime=" + totalActiveTime + "}";
    }
}
