/*
 * A mutable holder of nine int totals with a getter and setter for each and a toString that prints
 * them all; it does no arithmetic of its own, so every value is exactly what was set.
 */
package com.dralerio.phone.progress.fragment.utils;

/**
 * Sums of the endurance sessions in a period (EnduranceDao query result): calories, active time
 * and the time in each heart-rate zone (zone1 relax ... zone5 peak) in seconds, highest and lowest HR.
 */
public class EnduranceTotals {

    /**
     * Primitive ints, so a total that is never set reads as 0, not null.
     */
    private int calories;
    private int activeTime;
    /**
     * Unlike the other fields these two are extremes of the period, not sums.
     */
    private int maxHR;
    private int minHR;
    /**
     * zone1 to zone5 are independent totals; nothing here links them to each other or to
     * activeTime.
     */
    private int zone1;
    private int zone2;
    private int zone3;
    private int zone4;
    private int zone5;

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getMaxHR() {
        return maxHR;
    }

    public void setMaxHR(int maxHR) {
        this.maxHR = maxHR;
    }

    public int getMinHR() {
        return minHR;
    }

    public void setMinHR(int minHR) {
        this.minHR = minHR;
    }

    public int getZone1() {
        return zone1;
    }

    public void setZone1(int zone1) {
        this.zone1 = zone1;
    }

    public int getZone2() {
        return zone2;
    }

    public void setZone2(int zone2) {
        this.zone2 = zone2;
    }

    public int getZone3() {
        return zone3;
    }

    public void setZone3(int zone3) {
        this.zone3 = zone3;
    }

    public int getZone4() {
        return zone4;
    }

    public void setZone4(int zone4) {
        this.zone4 = zone4;
    }

    public int getZone5() {
        return zone5;
    }

    public void setZone5(int zone5) {
        this.zone5 = zone5;
    }

    @Override
    public String toString() {
        // Lists every field by name with its value, e.g. calories=0 for a total never set.
        return "EnduranceTotals{" +
                "calories=" + calories +
                ", activeTime=" + activeTime +
                ", maxHR=" + maxHR +
                ", minHR=" + minHR +
                ", zone1=" + zone1 +
                ", zone2=" + zone2 +
                ", zone3=" + zone3 +
                ", zone4=" + zone4 +
                ", zone5=" + zone5 +
                '}';
    }
}
