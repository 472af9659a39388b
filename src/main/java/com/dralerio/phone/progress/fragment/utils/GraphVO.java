/*
 * Holds one bar of the endurance graph: the start of its time bucket in epoch millis and the
 * totals for that bucket. toString reads calories and time from graphTotals for logging, so it
 * needs a non-null graphTotals.
 */
package com.dralerio.phone.progress.fragment.utils;

import androidx.annotation.NonNull;

import java.util.Date;

public class GraphVO {
    /**
     * Bucket start, used to format the date shown when a bar is selected.
     */
    private long timeStamp;
    private GraphTotals graphTotals;

    public GraphVO(long timeStamp, GraphTotals graphTotals) {
        this.timeStamp = timeStamp;
        this.graphTotals = graphTotals;
    }

    @NonNull
    @Override
    public String toString() {
        return "GraphVO{" +
                "timeStamp=" + new Date(timeStamp).toString() +
                ", graphCaloriesTotal=" + graphTotals.getCalories() +
                ", graphTimeTotal=" + graphTotals.getTime() +
                '}';
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public GraphTotals getGraphTotals() {
        return graphTotals;
    }

    public void setGraphTotals(GraphTotals graphTotals) {
        this.graphTotals = graphTotals;
    }
}
