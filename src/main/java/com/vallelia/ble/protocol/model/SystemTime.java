package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Date and time, as the band reports it or as the app sets it (month is 1..12).
 */
public class SystemTime implements Serializable {
    public int year;
    public int monuth;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int week;

    @Override
    public String toString() {
        return "SystemTime{" + "year=" + year + ", " + "monuth=" + monuth + ", " + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "week=" + week + "}";
    }
}
