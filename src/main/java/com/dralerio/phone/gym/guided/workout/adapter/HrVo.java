/*
 * Holds three heart-rate integers (current, average and peak) that are set by the constructor and
 * only read back through getters; no value is checked or bounded.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

public class HrVo {

    private int currentHR;
    private int avgHR;
    private int peakHR;

    public HrVo(int currentHR, int avgHR, int peakHR) {
        this.currentHR = currentHR;
        this.avgHR = avgHR;
        this.peakHR = peakHR;
    }

    public int getCurrentHR() {
        return currentHR;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public int getPeakHR() {
        return peakHR;
    }
}
