package com.melsavia.blemidautumn.heart.model.zg;

/**
 * A date the band holds data for.
 */
public class EveryDayInfo {

    public int year;
    public int month;
    public int day;

    public EveryDayInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
