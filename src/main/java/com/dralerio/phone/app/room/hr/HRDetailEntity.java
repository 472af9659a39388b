/*
 * Holds one heart-rate sample as a Room row in hr_details. Its timestamp is the primary key, so at
 * most one reading is kept per timestamp value.
 */
package com.dralerio.phone.app.room.hr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "hr_details")
public class HRDetailEntity
{
    /**
     * Two readings with the same timestamp collide on this key, and HRDao's REPLACE insert keeps
     * only the later one.
     */
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    long timeStamp;
    @ColumnInfo(name = "heart_rate")
    int hr;

    @Override
    public String toString()
    {
        return "HRDetailEntity{" +
                "timeStamp=" + timeStamp +
                ", hr=" + hr +
                '}';
    }

    @Ignore
    public HRDetailEntity(){}

    public HRDetailEntity(long timeStamp, int hr) {
        this.timeStamp = timeStamp;
        this.hr = hr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }
}
