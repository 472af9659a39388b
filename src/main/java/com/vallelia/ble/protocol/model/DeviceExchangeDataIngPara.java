/*
 * Eight public int fields carry one event's time of day, sport type and running totals; the class
 * has no logic beyond a toString that lists each field by name.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Event of a sport data exchange the band started.
 */
public class DeviceExchangeDataIngPara implements Serializable {
    /**
     * Day and time parts are separate ints rather than one timestamp.
     */
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int sportType;
    public int durations;
    public int calories;
    public int distance;

    @Override
    public String toString() {
        return "DeviceExchangeDataIngPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "sportType=" + sportType + ", " + "durations=" + durations + ", " + "calories=" + calories + ", " + "distance=" + distance + "}";
    }
}
