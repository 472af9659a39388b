/*
 * Maps one row of per_hour_data, keyed by timestamp, with steps and avg_hr columns; the empty
 * constructor and setters are what the DAO uses to rebuild rows from a cursor.
 */
package com.dralerio.phone.app.room.perHourData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dralerio.phone.utils.shared.utility.TimeToString;

@Entity(tableName = "per_hour_data")
public class PerHourEntity {
    /**
     * As primary key, two entities with equal timeStamp are the same row: the DAO's insert
     * replaces it, and delete and update match on it.
     */
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    long timeStamp;
    /**
     * Without ColumnInfo the column takes the field name, steps.
     */
    int steps;
    @ColumnInfo(name = "avg_hr")
    int avgHR;

    public PerHourEntity() {
    }

    public PerHourEntity(long timeStamp, int steps, int avgHR) {
        this.timeStamp = timeStamp;
        this.steps = steps;
        this.avgHR = avgHR;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    @Override
    public String toString() {
        // Passes timeStamp to TimeToString with the pattern dd/MM/yyyy @ HH:mm:ss, then appends
        // the raw field values, including the unformatted timeStamp.
        return TimeToString.convertMillsToFormat(timeStamp, "dd/MM/yyyy @ HH:mm:ss") + " PerHourEntity{" +
                "timeStamp=" + timeStamp +
                ", steps=" + steps +
                ", avgHR=" + avgHR +
                '}';
    }
}
