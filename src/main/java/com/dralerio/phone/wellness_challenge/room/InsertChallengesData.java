/*
 * Room entity for tbl_challenge_data: one row per timestamp with a user id, reading week and body
 * weight, fat and muscle readings, all kept as text. The DAO binds rows from the getters and, when
 * reading, fills a default-constructed instance through the setters.
 */
package com.dralerio.phone.wellness_challenge.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room Class for Insert WellnessChallenge Data.
 */
@Entity(tableName = "tbl_challenge_data")
public class InsertChallengesData {

    /**
     * As primary key, an insert that reuses a timestamp replaces the earlier row under the DAO's
     * REPLACE strategy; NonNull makes the column NOT NULL, so a null timestamp fails the insert.
     */
    @PrimaryKey
    @NonNull
    String timestamp;
    /**
     * The column is user_id, while every other field keeps its own name as its column.
     */
    @ColumnInfo(name = "user_id")
    String userid;
    String reading_week;
    String body_weight;
    String body_fat;
    String muscle_mass;

    @NonNull
    @Override
    public String toString() {
        return "InsertChallengesData{" +
                "userid='" + userid + '\'' +
                ", reading_week='" + reading_week + '\'' +
                ", body_weight='" + body_weight + '\'' +
                ", body_fat='" + body_fat + '\'' +
                ", muscle_mass='" + muscle_mass + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getReading_week() {
        return reading_week;
    }

    public void setReading_week(String reading_week) {
        this.reading_week = reading_week;
    }

    public String getBody_weight() {
        return body_weight;
    }

    public void setBody_weight(String body_weight) {
        this.body_weight = body_weight;
    }

    public String getBody_fat() {
        return body_fat;
    }

    public void setBody_fat(String body_fat) {
        this.body_fat = body_fat;
    }

    public String getMuscle_mass() {
        return muscle_mass;
    }

    public void setMuscle_mass(String muscle_mass) {
        this.muscle_mass = muscle_mass;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
