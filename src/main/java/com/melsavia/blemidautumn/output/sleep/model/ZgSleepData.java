/*
 * Result model of ZgSleepParse, holding the header fields of sequence 0 and the segments of the
 * later packets, set once in the constructor and turned into JSON by JsonTool. Gson uses the field
 * names as JSON keys and the app reads the JSON back into this class, so renaming a field changes
 * the JSON the app reads.
 */
package com.melsavia.blemidautumn.output.sleep.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One night: start and end in seconds since the epoch, the totals in minutes and the segments
 * (start and end in minutes from the start of the night, type 3 awake, 4 light, 6 deep).
 */
public class ZgSleepData {

    private int year;
    private int month;
    private int day;
    /**
     * startTime and endTime come from the four-byte little-endian values at head bytes 7-10 and
     * 11-14, read into an int, so a value above 2^31-1 comes out negative.
     */
    private int startTime;
    private int endTime;
    private int totalSleep;
    private int deepSleep;
    private int lightSleep;
    private int wakeSleep;
    private List<Sleep> data = new ArrayList<>();

    public ZgSleepData(int year, int month, int day, int startTime, int endTime, int totalSleep,
                       int deepSleep, int lightSleep, int wakeSleep, List<Sleep> data) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalSleep = totalSleep;
        this.deepSleep = deepSleep;
        this.lightSleep = lightSleep;
        this.wakeSleep = wakeSleep;
        // The list is kept as passed; ZgSleepParse builds a new one on each parse.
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

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getTotalSleep() {
        return totalSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getWakeSleep() {
        return wakeSleep;
    }

    public List<Sleep> getData() {
        return data;
    }

    /**
     * One segment as ZgSleepParse reads it: st and et from two little-endian bytes each, type from
     * the fifth byte.
     */
    public static class Sleep {
        private int st;
        private int et;
        private int type;

        public Sleep(int st, int et, int type) {
            this.st = st;
            this.et = et;
            this.type = type;
        }

        public int getSt() {
            return st;
        }

        public int getEt() {
            return et;
        }

        public int getType() {
            return type;
        }
    }
}
