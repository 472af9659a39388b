/*
 * Holds one day of workouts as a date, a count and a list of Sport entries, each a set of totals
 * plus a per-minute heart list. Both classes are filled only through their constructors and read
 * through getters, and no method changes them afterwards. The constructors store the list they are
 * given, not a copy, so later changes to that list show up here.
 */
package com.melsavia.blemidautumn.output.detail_sport.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The workouts the band recorded on one day.
 */
public class ZgDetailSportData {

    private int year;
    private int month;
    private int day;
    /**
     * count is the number the date packet announced. It can differ from the size of sports,
     * because the parser skips workout packets shorter than 19 payload bytes.
     */
    private int count;
    private List<Sport> sports = new ArrayList<>();

    public ZgDetailSportData(int year, int month, int day, int count, List<Sport> sports) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.count = count;
        this.sports = sports;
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

    public int getCount() {
        return count;
    }

    public List<Sport> getSports() {
        return sports;
    }

    /**
     * One workout; start and end are minutes from midnight, distance in metres, the heart list
     * one value per minute.
     */
    public static class Sport {
        /**
         * sportType is the raw type byte, from 0 to 255.
         */
        private int sportType;
        private int startMin;
        private int endMin;
        private int totalMin;
        private int steps;
        private float distance;
        /**
         * Calories arrive in tenths and are divided by 10 before they get here: a raw 1234 becomes
         * 123.4.
         */
        private float calories;
        private int heartAvg;
        private int heartMax;
        /**
         * Holds every byte that followed the fixed fields in the workout packet, each masked to 0
         * to 255.
         */
        private List<Integer> heart = new ArrayList<>();

        public Sport(int sportType, int startMin, int endMin, int totalMin, int steps, float distance,
                     float calories, int heartAvg, int heartMax, List<Integer> heart) {
            this.sportType = sportType;
            this.startMin = startMin;
            this.endMin = endMin;
            this.totalMin = totalMin;
            this.steps = steps;
            this.distance = distance;
            this.calories = calories;
            this.heartAvg = heartAvg;
            this.heartMax = heartMax;
            this.heart = heart;
        }

        public int getSportType() {
            return sportType;
        }

        public int getStartMin() {
            return startMin;
        }

        public int getEndMin() {
            return endMin;
        }

        public int getTotalMin() {
            return totalMin;
        }

        public int getSteps() {
            return steps;
        }

        public float getDistance() {
            return distance;
        }

        public float getCalories() {
            return calories;
        }

        public int getHeartAvg() {
            return heartAvg;
        }

        public int getHeartMax() {
            return heartMax;
        }

        public List<Integer> getHeart() {
            return heart;
        }
    }
}
