/*
 * Room entity for the steps_details table: a plain holder of one step count per timestamp, with a
 * getter and setter for each column so DAO code can read and write it.
 */
package com.dralerio.phone.app.room.lifelogdetail;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row per step sample, keyed by the time it was taken.
 */
@Entity(tableName = "steps_details")
public class LifeLogDetailEntity
{
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    long timeStamp;
    @ColumnInfo(name = "steps")
    int steps;

    @Override
    public String toString()
    {
        return "LifeLogDetailEntity{" +
                "timeStamp=" + timeStamp +
                ", steps=" + steps +
                '}';
    }

    @Ignore
    public LifeLogDetailEntity(){}

    public LifeLogDetailEntity(long timeStamp, int steps) {
        this.timeStamp = timeStamp;
        this.steps = steps;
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
}
