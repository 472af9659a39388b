package com.dralerio.phone.utils.pojo;

/**
 * One smart-scale reading time (milliseconds) marked on the history calendar.
 */
public class SaveTImeStemp_Calender {

    private long timestamp;

    public SaveTImeStemp_Calender(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
