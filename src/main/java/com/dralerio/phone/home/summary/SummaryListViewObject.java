package com.dralerio.phone.home.summary;

/**
 * One row of the day summary list. mainType is the row kind (1 a workout session, 2 a smart-scale
 * reading) and picks the row layout; value1..value3 are duration, calories and heart rate for a
 * workout, weight, body fat and BMI for a reading. workout_id is the session's result id.
 */
public class SummaryListViewObject {

    private String eventName;
    private long eventTimeStamp;
    private int mainType;
    private int accentColor;
    private String value1;
    private String value2;
    private String value3;
    private String workout_id;

    public SummaryListViewObject() {
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getEventTimeStamp() {
        return eventTimeStamp;
    }

    public void setEventTimeStamp(long eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getWorkout_id() {
        return workout_id;
    }

    public void setWorkout_id(String workout_id) {
        this.workout_id = workout_id;
    }
}
