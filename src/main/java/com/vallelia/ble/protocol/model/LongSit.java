package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Long-sit (sedentary) reminder of the band: reminds every interval minutes between the start and
 * end time on the repeat days (Monday..Sunday).
 */
public class LongSit implements Serializable {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    public boolean onOff;
    public boolean[] weeks = new boolean[7];

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    @Override
    public String toString() {
        return "LongSit{startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour
                + ", endMinute=" + endMinute + ", interval=" + interval + ", onOff=" + onOff
                + ", weeks=" + Arrays.toString(weeks) + "}";
    }
}
