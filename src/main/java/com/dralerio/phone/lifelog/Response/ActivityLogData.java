/*
 * Gson model of one day in an activity-log reply. The @SerializedName keys map the snake_case JSON
 * names onto these fields, and the getters and setters pass the values through unchanged.
 */
package com.dralerio.phone.lifelog.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One day of activity (date: local midnight in ms).
 */
public class ActivityLogData {

    /**
     * The date is kept as a string, so nothing here parses the millisecond value; callers must
     * convert it.
     */
    @SerializedName("date")
    private String date;
    /**
     * The numbers are boxed types, so a key missing from the JSON leaves null rather than 0; unbox
     * only after a null check.
     */
    @SerializedName("avg_hr")
    private Integer avgHr;
    @SerializedName("total_steps")
    private Integer totalSteps;
    @SerializedName("total_calories")
    private Double totalCalories;
    @SerializedName("total_distance")
    private Double totalDistance;
    /**
     * The per-sample lists are kept as sent; Gson leaves them null, not empty, when the key is
     * absent.
     */
    @SerializedName("heartrate")
    private List<Integer> heartrate;
    @SerializedName("steps")
    private List<Integer> steps;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(Integer avgHr) {
        this.avgHr = avgHr;
    }

    public Integer getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }

    public Double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(Double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public List<Integer> getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(List<Integer> heartrate) {
        this.heartrate = heartrate;
    }

    public List<Integer> getSteps() {
        return steps;
    }

    public void setSteps(List<Integer> steps) {
        this.steps = steps;
    }

    /**
     * Prints both lists in full, so logging a long day prints every sample.
     */
    @Override
    public String toString() {
        return "ActivityLogData{" + "date=" + date + ", avgHr=" + avgHr + ", totalSteps=" + totalSteps + ", totalCalories=" + totalCalories + ", totalDistance=" + totalDistance + ", heartrate=" + heartrate + ", steps=" + steps + "}";
    }
}
