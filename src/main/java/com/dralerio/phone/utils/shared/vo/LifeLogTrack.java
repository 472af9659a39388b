/*
 * Holds one day's activity summary: a numeric date, a text date, and step, distance, calorie,
 * heart-rate and sleep totals. Every metric is stored as a string that defaults to "0", so an
 * instance that is only partly filled still prints and reads numbers rather than null. The
 * seven-argument constructor fills everything except sleep, which must be set afterwards. toString
 * prints every field for logging.
 */
package com.dralerio.phone.utils.shared.vo;

public class LifeLogTrack {
    /**
     * With the no-arg constructor the record starts with longDate 0 and an empty date string until
     * the setters run.
     */
    long longDate = 0;
    String date = "";
    /**
     * Metrics are kept as text, so callers must parse them before doing arithmetic; "0" is what a
     * field reads as when nothing has set it.
     */
    private String totalSteps = "0", totalDistance = "0", totalCalories = "0", avgHrtRate = "0", restHrtRate = "0";
    private String sleep = "0";

    public LifeLogTrack() {

    }

    /**
     * Takes every metric except sleep, as strings that are already formatted.
     */
    public LifeLogTrack(long longDate, String date, String totalSteps, String totalDistance, String totalCalories, String avgHrtRate, String restHrtRate) {
        this.longDate = longDate;
        this.date = date;
        this.totalSteps = totalSteps;
        this.totalDistance = totalDistance;
        this.totalCalories = totalCalories;
        this.avgHrtRate = avgHrtRate;
        this.restHrtRate = restHrtRate;
        // Sleep is forced back to "0" here, so a real value needs a separate setSleep call after
        // construction.
        this.sleep = "0";
    }

    @Override
    public String toString() {
        // Lists date before longDate and quotes each string value; for example, a fresh instance
        // prints date='', longDate=0, totalSteps='0' and so on, ending with sleep='0'.
        return "LifeLogTrack{" +
                " date='" + date + '\'' +
                ", longDate=" + longDate +
                ", totalSteps='" + totalSteps + '\'' +
                ", totalDistance='" + totalDistance + '\'' +
                ", totalCalories='" + totalCalories + '\'' +
                ", avgHrtRate='" + avgHrtRate + '\'' +
                ", restHrtRate='" + restHrtRate + '\'' +
                ", sleep='" + sleep + '\'' +
                '}';
    }

    public long getLongDate() {
        return longDate;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(String totalSteps) {
        this.totalSteps = totalSteps;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public String getAvgHrtRate() {
        return avgHrtRate;
    }

    public void setAvgHrtRate(String avgHrtRate) {
        this.avgHrtRate = avgHrtRate;
    }

    public String getRestHrtRate() {
        return restHrtRate;
    }

    public void setRestHrtRate(String restHrtRate) {
        this.restHrtRate = restHrtRate;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }
}
