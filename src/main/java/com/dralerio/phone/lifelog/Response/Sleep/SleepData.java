/*
 * Gson model of one stored night, identified by the server's _id. Its fields map from the
 * snake_case JSON keys.
 */
package com.dralerio.phone.lifelog.Response.Sleep;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One night: times in ms, totals in minutes, and its sleep log.
 */
public class SleepData {

    @SerializedName("_id")
    private String id;
    /**
     * The fields are primitives, so a key missing from the JSON leaves 0, and a zero time or total
     * cannot be told apart from an absent one.
     */
    @SerializedName("date")
    private long date;
    /**
     * end_time minus start_time, divided by 60000, gives the span in the same minutes as the
     * totals; for example, 28800000 ms is 480 minutes.
     */
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("total_deep_sleep")
    private int totalDeepSleep;
    @SerializedName("total_light_sleep")
    private int totalLightSleep;
    @SerializedName("total_awake")
    private int totalAwake;
    /**
     * Taken as sent; a value of 0 can also mean the key was absent.
     */
    @SerializedName("resting_hr")
    private int restingHr;
    /**
     * Null when the key is absent; each entry is parsed by Gson into a SleepLog.
     */
    @SerializedName("sleep_log")
    private List<SleepLog> sleepLog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotalDeepSleep() {
        return totalDeepSleep;
    }

    public void setTotalDeepSleep(int totalDeepSleep) {
        this.totalDeepSleep = totalDeepSleep;
    }

    public int getTotalLightSleep() {
        return totalLightSleep;
    }

    public void setTotalLightSleep(int totalLightSleep) {
        this.totalLightSleep = totalLightSleep;
    }

    public int getTotalAwake() {
        return totalAwake;
    }

    public void setTotalAwake(int totalAwake) {
        this.totalAwake = totalAwake;
    }

    public int getRestingHr() {
        return restingHr;
    }

    public void setRestingHr(int restingHr) {
        this.restingHr = restingHr;
    }

    public List<SleepLog> getSleepLog() {
        return sleepLog;
    }

    public void setSleepLog(List<SleepLog> sleepLog) {
        this.sleepLog = sleepLog;
    }

    @Override
    public String toString() {
        // Prints every entry of the sleep log as well.
        return "SleepData{" + "id=" + id + ", date=" + date + ", startTime=" + startTime + ", endTime=" + endTime + ", totalDeepSleep=" + totalDeepSleep + ", totalLightSleep=" + totalLightSleep + ", totalAwake=" + totalAwake + ", restingHr=" + restingHr + ", sleepLog=" + sleepLog + "}";
    }
}
