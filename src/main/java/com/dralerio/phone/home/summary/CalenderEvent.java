package com.dralerio.phone.home.summary;

/**
 * One marker on the summary calendar: the day it falls on (timeStamp, in milliseconds), its kind
 * (type 1 a workout session, 2 a smart-scale reading) and the colour the calendar draws it in.
 * It is kept as the data of the calendar's Event.
 */
public class CalenderEvent {

    private long timeStamp;
    private int type;
    private int color;

    public CalenderEvent() {
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
