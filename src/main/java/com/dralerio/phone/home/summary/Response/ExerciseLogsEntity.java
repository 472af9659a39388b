/*
 * Plain data holder that Gson fills from one exercise-log JSON object, one field per JSON key,
 * exposed through getters and setters and rendered by toString for logging. Every numeric field is
 * a boxed type, so a key that is absent or null in the JSON leaves the field null rather than
 * zero. No field is checked or converted on the way in or out: what the JSON holds is what the
 * getters return, and the setters only overwrite single fields.
 */
package com.dralerio.phone.home.summary.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExerciseLogsEntity {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Kept as a String, matching the text identifier used as the session lookup key elsewhere.
     */
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("muscle_id")
    @Expose
    private Integer muscleId;
    @SerializedName("exercise_id")
    @Expose
    private Integer exerciseId;
    /**
     * The date and the start and stop times are kept as the raw strings the server sends; nothing
     * here parses or validates them, so any comparison or arithmetic on them must parse first.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("sequence_no")
    @Expose
    private Integer sequenceNo;
    @SerializedName("set_no")
    @Expose
    private Integer setNo;
    /**
     * Weight, calories and energy are Double because they can carry fractions. The power, velocity
     * and force values below are Integer, so a JSON value with a fraction for one of those would
     * not fit an Integer field.
     */
    @SerializedName("weight_lifted")
    @Expose
    private Double weightLifted;
    @SerializedName("reps")
    @Expose
    private Integer reps;
    @SerializedName("intensity")
    @Expose
    private Integer intensity;
    /**
     * Read and written under the JSON key "orm", unchanged.
     */
    @SerializedName("orm")
    @Expose
    private Integer orm;
    @SerializedName("work")
    @Expose
    private Integer work;
    @SerializedName("active_time")
    @Expose
    private Integer activeTime;
    @SerializedName("rest_time")
    @Expose
    private Integer restTime;
    @SerializedName("avg_hr")
    @Expose
    private Integer avgHr;
    @SerializedName("calories_burned")
    @Expose
    private Double caloriesBurned;
    @SerializedName("energy_burned")
    @Expose
    private Double energyBurned;
    @SerializedName("peak_power")
    @Expose
    private Integer peakPower;
    @SerializedName("peak_velocity")
    @Expose
    private Integer peakVelocity;
    @SerializedName("peak_force")
    @Expose
    private Integer peakForce;
    @SerializedName("mean_power")
    @Expose
    private Integer meanPower;
    @SerializedName("mean_velocity")
    @Expose
    private Integer meanVelocity;
    @SerializedName("mean_force")
    @Expose
    private Integer meanForce;
    /**
     * Both timestamps are left as server-formatted strings, like date above.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    /**
     * Builds a single line holding all fields, with the String fields wrapped in single quotes and
     * the numbers left bare, so a null String shows as 'null' and a null number as null. It is the
     * form that appears when a log call prints these objects.
     */
    @Override
    public String toString() {
        return "ExerciseLogsEntity{" +
                "id='" + id + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", muscleId=" + muscleId +
                ", exerciseId=" + exerciseId +
                ", date='" + date + '\'' +
                ", startTime='" + startTime + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", sequenceNo=" + sequenceNo +
                ", setNo=" + setNo +
                ", weightLifted=" + weightLifted +
                ", reps=" + reps +
                ", intensity=" + intensity +
                ", orm=" + orm +
                ", work=" + work +
                ", activeTime=" + activeTime +
                ", restTime=" + restTime +
                ", avgHr=" + avgHr +
                ", caloriesBurned=" + caloriesBurned +
                ", energyBurned=" + energyBurned +
                ", peakPower=" + peakPower +
                ", peakVelocity=" + peakVelocity +
                ", peakForce=" + peakForce +
                ", meanPower=" + meanPower +
                ", meanVelocity=" + meanVelocity +
                ", meanForce=" + meanForce +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }

    /**
     * Every getter returns the stored reference unchanged, which may be null; assigning a numeric
     * one straight into an int or double unboxes it and throws NullPointerException when the JSON
     * lacked that key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getMuscleId() {
        return muscleId;
    }

    public void setMuscleId(Integer muscleId) {
        this.muscleId = muscleId;
    }

    public Integer getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(Integer sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public Integer getSetNo() {
        return setNo;
    }

    public void setSetNo(Integer setNo) {
        this.setNo = setNo;
    }

    /**
     * Returns null, not 0.0, when the server omitted the weight.
     */
    public Double getWeightLifted() {
        return weightLifted;
    }

    public void setWeightLifted(Double weightLifted) {
        this.weightLifted = weightLifted;
    }

    /**
     * Returns null, not 0, when the server omitted reps.
     */
    public Integer getReps() {
        return reps;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public void setIntensity(Integer intensity) {
        this.intensity = intensity;
    }

    public Integer getOrm() {
        return orm;
    }

    public void setOrm(Integer orm) {
        this.orm = orm;
    }

    public Integer getWork() {
        return work;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

    public Integer getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(Integer activeTime) {
        this.activeTime = activeTime;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    /**
     * Null when the JSON had no heart-rate value.
     */
    public Integer getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(Integer avgHr) {
        this.avgHr = avgHr;
    }

    public Double getCaloriesBurned() {
        return caloriesBurned;
    }

    public void setCaloriesBurned(Double caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    public Double getEnergyBurned() {
        return energyBurned;
    }

    public void setEnergyBurned(Double energyBurned) {
        this.energyBurned = energyBurned;
    }

    public Integer getPeakPower() {
        return peakPower;
    }

    public void setPeakPower(Integer peakPower) {
        this.peakPower = peakPower;
    }

    public Integer getPeakVelocity() {
        return peakVelocity;
    }

    public void setPeakVelocity(Integer peakVelocity) {
        this.peakVelocity = peakVelocity;
    }

    public Integer getPeakForce() {
        return peakForce;
    }

    public void setPeakForce(Integer peakForce) {
        this.peakForce = peakForce;
    }

    public Integer getMeanPower() {
        return meanPower;
    }

    public void setMeanPower(Integer meanPower) {
        this.meanPower = meanPower;
    }

    public Integer getMeanVelocity() {
        return meanVelocity;
    }

    public void setMeanVelocity(Integer meanVelocity) {
        this.meanVelocity = meanVelocity;
    }

    public Integer getMeanForce() {
        return meanForce;
    }

    public void setMeanForce(Integer meanForce) {
        this.meanForce = meanForce;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * No setter checks or converts its argument; passing null simply clears the field.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
