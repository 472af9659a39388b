/*
 * Plain serializable record of one activity entry synced from the band: its time as separate
 * year-to-minute fields plus its measured values, with a toString that lists every field for logs.
 */
package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One activity record synced from the band.
 */
public class HealthActivity implements Serializable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int type;
    public int step;
    public int durations;
    public int calories;
    public int distance;
    public int avgHrValue;

    @Override
    public String toString() {
        return "HealthActivity{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "type=" + type + ", " + "step=" + step + ", " + "durations=" + durations + ", " + "calories=" + calories + ", " + "distance=" + distance + ", " + "avgHrValue=" + avgHrValue + "}";
    }
}
