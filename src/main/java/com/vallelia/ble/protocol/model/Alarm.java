/*
 * Serializable value object for one alarm: public fields plus bean-style getters and setters that
 * read and write them directly, with no range checks on hour, minute or type.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One alarm clock of the band. weekRepeat holds Monday..Sunday; alarmType is the icon the band
 * shows (0 = wake up). The whole list is sent to the band on every change.
 */
public class Alarm implements Serializable {
    public int alarmId;
    public boolean on_off;
    public int alarmType;
    public int alarmHour;
    public int alarmMinute;
    /**
     * Seven flags, all false at first, so a new alarm repeats on no day; index 0 is Monday and
     * index 6 is Sunday.
     */
    public boolean[] weekRepeat = new boolean[7];

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public boolean getOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    /**
     * Returns the array itself, so changing an element through it changes this alarm's repeat
     * days.
     */
    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    /**
     * Keeps the caller's array as the new reference, and its length is not checked against seven.
     */
    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the flags in day order, e.g. [true, false, false, false, false,
        // false, false] for Monday only.
        return "Alarm{alarmId=" + alarmId + ", on_off=" + on_off + ", alarmType=" + alarmType
                + ", alarmHour=" + alarmHour + ", alarmMinute=" + alarmMinute
                + ", weekRepeat=" + Arrays.toString(weekRepeat) + "}";
    }
}
