package com.dralerio.phone.home.summary.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One workout session of the user as the server lists it (GetWorkoutSession's data): its id,
 * start time, event and the heart-rate values recorded during it.
 */
public class WorkoutSessionEntity {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Start of the session in milliseconds.
     */
    @SerializedName("timestamp")
    @Expose
    private long timeStamp;
    @SerializedName("event_type")
    @Expose
    private int eventType;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("hr_values")
    @Expose
    private List<Integer> hrValues;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * Never null: a session sent without hr_values gives an empty list.
     */
    public List<Integer> getHrValues() {
        if (hrValues == null) {
            hrValues = new ArrayList<>();
        }
        return hrValues;
    }

    public void setHrValues(List<Integer> hrValues) {
        this.hrValues = hrValues;
    }

    @Override
    public String toString() {
        return "WorkoutSessionEntity{" +
                "id='" + id + '\'' +
                ", timeStamp=" + timeStamp +
                ", eventType=" + eventType +
                ", eventName='" + eventName + '\'' +
                ", hrValues=" + hrValues +
                '}';
    }
}
