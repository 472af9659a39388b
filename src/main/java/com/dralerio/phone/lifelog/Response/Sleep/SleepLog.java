/*
 * Holds one sleep record that Gson fills from a JSON response, mapping each snake_case key named
 * in @SerializedName onto its field; @Expose matters only when Gson is built to skip fields
 * without it.
 */
package com.dralerio.phone.lifelog.Response.Sleep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepLog {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Integer rather than int, so a record whose JSON lacks this key keeps null here instead of 0;
     * the same holds for sleepType.
     */
    @SerializedName("sleep_activity")
    @Expose
    private Integer sleepActivity;
    /**
     * A missing "end_time" or "start_time" key leaves the primitive at 0, so 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("end_time")
    @Expose
    private long endTime;
    @SerializedName("sleep_type")
    @Expose
    private Integer sleepType;
    @SerializedName("start_time")
    @Expose
    private long startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The Integer fields print as "null" when their keys were absent.
     */
    @Override
    public String toString() {
        return "SleepLog{" +
            "id='" + id + '\'' +
            ", sleepActivity=" + sleepActivity +
            ", endTime=" + endTime +
            ", sleepType=" + sleepType +
            ", startTime=" + startTime +
            '}';
    }

    public Integer getSleepActivity() {
        return sleepActivity;
    }

    public void setSleepActivity(Integer sleepActivity) {
        this.sleepActivity = sleepActivity;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Integer getSleepType() {
        return sleepType;
    }

    public void setSleepType(Integer sleepType) {
        this.sleepType = sleepType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
