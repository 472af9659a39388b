package com.dralerio.phone.app.room.sleepdetails;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stage of a night's sleep: the sleep it belongs to (date), its start and end as the band
 * reports them, and its type (3 deep, 2 light, 1 awake, 0 other, as the service maps them).
 */
@Entity(tableName = "sleep_details")
public class SleepDetailEntity
{
    /**
     * Assigned by SQLite on insert (AUTOINCREMENT); a new entity carries 0 until then.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    long id;
    @ColumnInfo(name = "date")
    long startDate;
    @ColumnInfo(name = "start_time")
    int start;
    @ColumnInfo(name = "stop_time")
    int end;
    @ColumnInfo(name = "sleep_type")
    int type;

    public SleepDetailEntity(long startDate, int start, int end, int type) {
        this.startDate = startDate;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    @Override
    public String toString()
    {
        return "SleepDetailEntity{" +
                "id=" + id +
                ", startDate=" + startDate +
                ", start=" + start +
                ", end=" + end +
                ", type=" + type +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
