package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One night's sleep summary synced from the band; the end time is the hour and minute the sleep ended.
 */
public class HealthSleep implements Serializable {
    public int year;
    public int month;
    public int day;
    public int sleepEndedTimeH;
    public int sleepEndedTimeM;
    public int totalSleepMinutes;
    public int lightSleepMinutes;
    public int deepSleepMinutes;
    public int awakeCount;

    @Override
    public String toString() {
        return "HealthSleep{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "sleepEndedTimeH=" + sleepEndedTimeH + ", " + "sleepEndedTimeM=" + sleepEndedTimeM + ", " + "totalSleepMinutes=" + totalSleepMinutes + ", " + "lightSleepMinutes=" + lightSleepMinutes + ", " + "deepSleepMinutes=" + deepSleepMinutes + ", " + "awakeCount=" + awakeCount + "}";
    }
}
