/*
 * Carries one user entry from a JSON message, mapped by Gson through @SerializedName keys that
 * match the snake_case field names. The fields are private and reached only through plain getters
 * and setters. getFirstName is the one method with logic and derives a short name from name.
 * calories and effort_score are floats, time is a long and the rest of the numbers are ints.
 */
package com.dralerio.phone.app.room.endurance;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ClanSessionEntity {


    @SerializedName("user_id")
    private String user_id;
    @SerializedName("time")
    private long time;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("profile_p")
    private String profile_p;
    @SerializedName("active_time")
    private int active_time;
    @SerializedName("hr")
    private int hr;
    @SerializedName("hr_zone")
    private int hr_zone;
    @SerializedName("calories")
    private float calories;
    @SerializedName("effort_score")
    private float effort_score;
    @SerializedName("target_time")
    private int target_time;

    @Override
    public String toString() {
        return "MyMqttResponse{" +
                "user_id='" + user_id + '\'' +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", profile_p='" + profile_p + '\'' +
                ", active_time=" + active_time +
                ", hr=" + hr +
                ", hr_zone=" + hr_zone +
                ", calories=" + calories +
                ", effort_score=" + effort_score +
                ", target_time=" + target_time +
                '}';
    }

    /**
     * The explicit no-argument constructor leaves every field at its default (null, 0 or 0.0f)
     * until setters or Gson fill it.
     */
    public ClanSessionEntity() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfile_p() {
        return profile_p;
    }

    public void setProfile_p(String profile_p) {
        this.profile_p = profile_p;
    }

    public int getActive_time() {
        return active_time;
    }

    public void setActive_time(int active_time) {
        this.active_time = active_time;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getHr_zone() {
        return hr_zone;
    }

    public void setHr_zone(int hr_zone) {
        this.hr_zone = hr_zone;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getEffort_score() {
        return effort_score;
    }

    public void setEffort_score(float effort_score) {
        this.effort_score = effort_score;
    }

    public int getTarget_time() {
        return target_time;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    /**
     * Returns the text before the first space of the trimmed name. For "Ann Lee" the result is
     * "Ann". For "  Ann  Lee " trimming gives "Ann  Lee", splitting on single spaces gives ["Ann",
     * "", "Lee"], and index 0 is "Ann".
     */
    public String getFirstName(){
        // TextUtils.isEmpty is true for null and for zero length, so null or "" comes back
        // unchanged and trim is never called on null.
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        if (name.trim().contains(" ")){
            return name.trim().split(" ")[0];
        }
        // With no inner space the original name is returned untrimmed, so " Ann" comes back as "
        // Ann". A name made only of spaces also lands here, because its trimmed form is empty and
        // contains no space.
        return name;
    }
}
