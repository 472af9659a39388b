/*
 * Serializable header of a GPS track: its time down to the second, split into separate fields, and
 * itemCount. It is the only health record here that carries a seconds field.
 */
package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One GPS track record stored by the SDK.
 */
public class HealthGps implements Serializable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int itemCount;

    @Override
    public String toString() {
        return "HealthGps{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "itemCount=" + itemCount + "}";
    }
}
