/*
 * Holds one day's walk data: year, month and day plus the list of per-minute values, set once by
 * the constructor and read through getters.
 */
package com.melsavia.blemidautumn.output.detail_sport.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's steps, one value per minute from midnight.
 */
public class ZgDetailWalkData {

    private int year;
    private int month;
    private int day;
    private List<Integer> data = new ArrayList<>();

    public ZgDetailWalkData(int year, int month, int day, List<Integer> data) {
        this.year = year;
        this.month = month;
        this.day = day;
        // The caller's list is stored as is, not copied.
        this.data = data;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public List<Integer> getData() {
        return data;
    }
}
