/*
 * Plain holder for the aggregate figures OverViewQueries reads from exercise_log. Every count
 * starts at zero, so an untouched object reads as an empty period.
 */
package com.dralerio.phone.utils.shared.analytics;

public class OverView {
    /**
     * The queries fill only toDate, with the whole range label, so this stays empty unless a
     * caller sets it.
     */
    private String fromDate="";
    private String toDate="";
    /**
     * Count of distinct result_id values in the period.
     */
    private int totalSession=0;
    private int totalReps=0;
    /**
     * Count of distinct exercise_id values.
     */
    private int totalVariation=0;
    /**
     * Taken from count(*), so every matching log row counts as one set.
     */
    private int totalSet=0;
    private int totalActiveTime=0;
    /**
     * Average of active_time, read with getInt, so the fraction is dropped: an average of 42.8 is
     * stored as 42.
     */
    private int avgActiveTime=0;
    /**
     * Sum of restTime; avgCoolDown holds its average, truncated the same way.
     */
    private int coolDown=0;
    private int avgCoolDown=0;

    /**
     * Used for debug logging after a query.
     */
    @Override
    public String toString() {
        return "OverView{" +
                "fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", totalSession=" + totalSession +
                ", totalReps=" + totalReps +
                ", totalVariation=" + totalVariation +
                ", totalSet=" + totalSet +
                ", totalActiveTime=" + totalActiveTime +
                ", avgActiveTime=" + avgActiveTime +
                ", coolDown=" + coolDown +
                ", avgCoolDown=" + avgCoolDown +
                '}';
    }

    public OverView() {
    }


    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public int getTotalReps() {
        return totalReps;
    }

    public void setTotalReps(int totalReps) {
        this.totalReps = totalReps;
    }

    public int getTotalVariation() {
        return totalVariation;
    }

    public void setTotalVariation(int totalVariation) {
        this.totalVariation = totalVariation;
    }

    public int getTotalSet() {
        return totalSet;
    }

    public void setTotalSet(int totalSet) {
        this.totalSet = totalSet;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getAvgActiveTime() {
        return avgActiveTime;
    }

    public void setAvgActiveTime(int avgActiveTime) {
        this.avgActiveTime = avgActiveTime;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public int getAvgCoolDown() {
        return avgCoolDown;
    }

    public void setAvgCoolDown(int avgCoolDown) {
        this.avgCoolDown = avgCoolDown;
    }
}
