/*
 * Room entity for the sleep table; SleepDao_Impl writes its fields through the getters and
 * rebuilds it from a cursor through the seven-argument constructor.
 */
package com.dralerio.phone.app.room.sleep;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One night's sleep summary, keyed by its start time. Times are in milliseconds; the totals are
 * minutes.
 */
@Entity(tableName = "sleep")
public class SleepEntity
{
    @PrimaryKey
    @ColumnInfo(name = "start_time")
    long startTime;
    @ColumnInfo(name = "stop_time")
    long endTime;
    /**
     * The day the sleep is counted for.
     */
    @ColumnInfo(name = "date")
    long date;
    /**
     * The DAO's getLastEntryTotalHour returns this column for the newest sleep.
     */
    @ColumnInfo(name = "total_sleep")
    int total;
    @ColumnInfo(name = "deep_sleep")
    int deep;
    @ColumnInfo(name = "light_sleep")
    int light;
    @ColumnInfo(name = "wake_sleep")
    int wake;

    /**
     * The only constructor, so Room builds rows with it, matching each parameter to the field of
     * the same name.
     */
    public SleepEntity(long startTime, long endTime, long date, int total, int deep, int light, int wake) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.date = date;
        this.total = total;
        this.deep = deep;
        this.light = light;
        this.wake = wake;
    }

    @Override
    public String toString()
    {
        return "SleepEntity{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", date=" + date +
                ", total=" + total +
                ", deep=" + deep +
                ", light=" + light +
                ", wake=" + wake +
                '}';
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Changing the key of a stored sleep makes later update or delete calls target the new start
     * time rather than the stored row.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getWake() {
        return wake;
    }

    public void setWake(int wake) {
        this.wake = wake;
    }
}
