/*
 * Serializable holder of an on/off flag and a start and end hour and minute; the class checks no
 * ranges and only adds a field-by-field toString.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Do-not-disturb period of the band.
 */
public class NotDisturbPara implements Serializable {
    public boolean onOff;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "NotDisturbPara{" + "onOff=" + onOff + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + "}";
    }
}
