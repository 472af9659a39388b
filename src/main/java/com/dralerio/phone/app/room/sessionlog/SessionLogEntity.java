/*
 * Defines the Room row type for the session_log table. Each private field maps to a named column,
 * and the getters and setters are what the DAO implementation uses to bind and fill rows.
 */
package com.dralerio.phone.app.room.sessionlog;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "session_log")
public class SessionLogEntity {

    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    private long timeStamp;

    /**
     * resultID, eventName and hrList are reference types and may be stored as SQL NULL; the
     * numeric fields default to 0.
     */
    @ColumnInfo(name = "result_id")
    private String resultID;

    @ColumnInfo(name = "event_type")
    private int eventType;

    @ColumnInfo(name = "event_name")
    private String eventName;

    @ColumnInfo(name = "calories")
    private float calories;

    @ColumnInfo(name = "duration")
    private int durationInSeconds;

    @ColumnInfo(name = "heart_rate")
    private int heartRate;

    /**
     * hrList is stored as one string column, so any list structure inside it is up to the code
     * that writes and reads it.
     */
    @ColumnInfo(name = "hr_values")
    private String hrList;

    /**
     * The three string fields are printed inside quotes, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "SessionLogEntity{" +
                "timeStamp=" + timeStamp +
                ", resultID='" + resultID + '\'' +
                ", eventType=" + eventType +
                ", eventName='" + eventName + '\'' +
                ", calories=" + calories +
                ", durationInSeconds=" + durationInSeconds +
                ", heartRate=" + heartRate +
                ", hrList='" + hrList + '\'' +
                '}';
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getHrList() {
        return hrList;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }
}
