package com.dralerio.phone.progress.fragment.utils;

/**
 * Sums of one session type's endurance sessions in a period (EnduranceDao query result): calories
 * and total time.
 */
public class GraphTotals {

    private int calories;
    private int time;

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "GraphTotals{" +
                "calories=" + calories +
                ", time=" + time +
                '}';
    }
}
