/*
 * Holds one weekly measurement row from a challenge response: week number, body weight, body fat,
 * muscle mass and a timestamp. Gson fills the fields through the JSON keys in each
 * @SerializedName, while the constructor and setters let code build or change a row by hand.
 * Res_ChallengeWeekData.ChallengeData carries a list of these rows.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

public class ChallengeWeekDataList {

    @SerializedName("reading_week")
    int reading_week;
    @SerializedName("body_weight")
    float body_weight;

    /**
     * Arguments are assigned in declared order. body_fat, muscle_mass and timestamp are declared
     * below, but as plain fields their position after the constructor changes nothing.
     */
    public ChallengeWeekDataList(int reading_week, float body_weight, float body_fat, float muscle_mass, long timestamp) {
        this.reading_week = reading_week;
        this.body_weight = body_weight;
        this.body_fat = body_fat;
        this.muscle_mass = muscle_mass;
        this.timestamp = timestamp;
    }

    @SerializedName("body_fat")
    float body_fat;
    @SerializedName("muscle_mass")
    float muscle_mass;
    @SerializedName("timestamp")
    long timestamp;

    public int getReading_week() {
        return reading_week;
    }

    public void setReading_week(int reading_week) {
        this.reading_week = reading_week;
    }

    public float getBody_weight() {
        return body_weight;
    }

    public void setBody_weight(float body_weight) {
        this.body_weight = body_weight;
    }

    public float getBody_fat() {
        return body_fat;
    }

    public void setBody_fat(float body_fat) {
        this.body_fat = body_fat;
    }

    public float getMuscle_mass() {
        return muscle_mass;
    }

    public void setMuscle_mass(float muscle_mass) {
        this.muscle_mass = muscle_mass;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
