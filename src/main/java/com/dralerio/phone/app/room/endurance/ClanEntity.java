/*
 * Carries the values of one JSON object. Each @SerializedName ties a snake_case JSON key to a
 * field, so renaming a Java field does not break Gson mapping, but changing an annotation string
 * does. The fields are package-private, so code in this package can read them directly as well as
 * through the getters and setters, which only copy values and check nothing. toString dumps every
 * field for logging.
 */
package com.dralerio.phone.app.room.endurance;

import com.google.gson.annotations.SerializedName;

public class ClanEntity {

    /**
     * Stored in id but read from and written to the group_id key; only this annotation links the
     * field name to that key.
     */
    @SerializedName("group_id")
    String id;

    /**
     * A long whose unit this class does not state; Gson leaves it at 0 when the key is absent, as
     * it does for the int fields below.
     */
    @SerializedName("exercise_time")
    long exerciseTime;

    @SerializedName("group_name")
    String groupName;

    @SerializedName("device_type")
    String deviceType;

    /**
     * String fields such as this one stay null when their key is missing from the JSON, so readers
     * should expect null rather than an empty string.
     */
    @SerializedName("live_video_url")
    String liveVideoUrl;

    @SerializedName("banner_url")
    String bannerUrl;

    @SerializedName("exercise_duration")
    int exerciseDuration;

    @SerializedName("exercise_zone")
    int exerciseZone;

    @SerializedName("gym")
    String gym;

    @SerializedName("instructor")
    String instructor;

    @SerializedName("exercise_type")
    String exerciseType;

    /**
     * Prints all eleven fields and quotes the String ones; a null string shows as 'null' inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "ClanEntity{" +
                "id='" + id + '\'' +
                ", exerciseTime=" + exerciseTime +
                ", groupName='" + groupName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", liveVideoUrl='" + liveVideoUrl + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", exerciseDuration=" + exerciseDuration +
                ", exerciseZone=" + exerciseZone +
                ", gym='" + gym + '\'' +
                ", instructor='" + instructor + '\'' +
                ", exerciseType='" + exerciseType + '\'' +
                '}';
    }

    /**
     * The accessors below only get or set the matching field, with no validation or conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(long exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLiveVideoUrl() {
        return liveVideoUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        this.liveVideoUrl = liveVideoUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public void setExerciseDuration(int exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    public int getExerciseZone() {
        return exerciseZone;
    }

    public void setExerciseZone(int exerciseZone) {
        this.exerciseZone = exerciseZone;
    }

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }
}
