/*
 * Builds one day summary from its 16-byte record through the static factory, and the getters are
 * the only way to read it. Offsets start at 0, so the array must begin at the record itself, not
 * at a packet header. Index 15 is never read.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * One day's totals, the 16 bytes of a 0x89 totals reply: year-2000, month, day, steps (3 bytes),
 * calories (2), distance in metres (2), exercise minutes (2), sleep minutes (2), latest heart
 * rate (1), one spare byte.
 */
public class bh_totalinfo {

    private int year;
    private int month;
    private int day;
    private int step;
    private int calorie;
    private int distance;
    private int exerciseMinutes;
    private int sleepMinutes;
    private int latestHeart;

    public static bh_totalinfo GetInstanceFromBytes(byte[] by) {
        bh_totalinfo info = new bh_totalinfo();
        // The year is stored as an offset from 2000: a byte of 24 gives 2024.
        info.year = 2000 + (by[0] & 0xff);
        info.month = by[1] & 0xff;
        info.day = by[2] & 0xff;
        // Three bytes hold at most 16777215 steps.
        info.step = ByteUtil.littleEndian(by, 3, 3);
        info.calorie = ByteUtil.littleEndian(by, 6, 2);
        info.distance = ByteUtil.littleEndian(by, 8, 2);
        info.exerciseMinutes = ByteUtil.littleEndian(by, 10, 2);
        info.sleepMinutes = ByteUtil.littleEndian(by, 12, 2);
        // Masking with 0xff keeps rates above 127 positive: byte 0xb4 reads as 180, not -76.
        info.latestHeart = by[14] & 0xff;
        return info;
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

    public int getStep() {
        return step;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getExerciseMinutes() {
        return exerciseMinutes;
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }

    public int getLatestHeart() {
        return latestHeart;
    }
}
