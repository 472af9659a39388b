/*
 * Room entity for the sports table: one plain holder per session with a getter and setter for each
 * column, where the session's heart-rate readings are kept as one text value rather than in a
 * child table.
 */
package com.dralerio.phone.app.room.sports;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One sports session recorded by the band, keyed by its start time. hrCSV holds the session's
 * heart-rate readings joined with commas.
 */
@Entity(tableName = "sports")
public class SportsEntity
{
    /**
     * Supplied by the caller, not generated; two sessions with the same start time share one key.
     */
    @PrimaryKey
    @ColumnInfo(name = "start_time")
    long startTime;
    /**
     * A reference-type column, so unlike the primitive columns it may hold null.
     */
    @ColumnInfo(name = "result_id")
    String resultID;
    @ColumnInfo(name = "stop_time")
    long endTime;
    @ColumnInfo(name = "event_type")
    int type;
    @ColumnInfo(name = "total_steps")
    int steps;
    /**
     * distance and calories are floats while steps and heart rates are ints; the entity does no
     * unit conversion or rounding.
     */
    @ColumnInfo(name = "distance")
    float distance;
    @ColumnInfo(name = "calories")
    float calories;
    @ColumnInfo(name = "max_hr")
    int maxHR;
    @ColumnInfo(name = "avg_hr")
    int avgHR;
    /**
     * A text column that the entity neither splits nor checks, so readers must parse the commas
     * themselves, and it may be null.
     */
    @ColumnInfo(name = "hr_values")
    String hrCSV;

    /**
     * The only constructor, so Room builds rows through it, matching each parameter to the field
     * of the same name.
     */
    public SportsEntity(long startTime, String resultID, long endTime, int type, int steps, float distance, float calories, int maxHR, int avgHR, String hrCSV) {
        this.startTime = startTime;
        this.resultID = resultID;
        this.endTime = endTime;
        this.type = type;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.maxHR = maxHR;
        this.avgHR = avgHR;
        this.hrCSV = hrCSV;
    }

    @Override
    public String toString()
    {
        // String fields are printed in single quotes, so a null shows as 'null', and the full
        // heart-rate text is included.
        return "SportsEntity{" +
                "startTime=" + startTime +
                ", resultID='" + resultID + '\'' +
                ", endTime=" + endTime +
                ", type=" + type +
                ", steps=" + steps +
                ", distance=" + distance +
                ", calories=" + calories +
                ", maxHR=" + maxHR +
                ", avgHR=" + avgHR +
                ", hrCSV='" + hrCSV + '\'' +
                '}';
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getMaxHR() {
        return maxHR;
    }

    public void setMaxHR(int maxHR) {
        this.maxHR = maxHR;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    public String getHrCSV() {
        return hrCSV;
    }

    public void setHrCSV(String hrCSV) {
        this.hrCSV = hrCSV;
    }
}
