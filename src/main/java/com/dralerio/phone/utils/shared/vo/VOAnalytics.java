/*
 * Carries analytics data for charts as a flat bean. It holds names, date parts split into separate
 * strings, int counts and durations, double measures, and graph series that are each a single
 * string. allMuscleListData nests further VOAnalytics objects, so one instance can act as a group
 * of child entries. There is no constructor logic, so every field starts at its Java default. The
 * only behaviour is an alias accessor pair over exerciseName and a short toString.
 */
package com.dralerio.phone.utils.shared.vo;

import java.util.ArrayList;

/**
 * The VO for analytics graph
 */
public class VOAnalytics {

    /**
     * Null until set; no constructor fills any field, so strings start null, numbers start at zero
     * and the list starts null.
     */
    private String resultId;
    /**
     * Date, month, year and time are kept as separate strings rather than as one date value.
     */
    private String muscleName, exerciseName, date, month, year, time;
    /**
     * Counts and durations default to 0; this class does not fix the units of restTime and
     * activeTime.
     */
    private int sessions, variations, sets, reps, restTime, activeTime;
    /**
     * Stored as text, unlike the numeric measures on the next line, so callers format or parse
     * these two themselves.
     */
    private String tonnage, energy_burnt;
    /**
     * Each double defaults to 0.0, which cannot be told apart from a real zero measurement.
     */
    private double averageHR, calories, force, velocity, weight, orm;
    /**
     * Null until setAllMuscleListData runs. The getter returns the stored list itself, so changes
     * made through it change this object's contents.
     */
    private ArrayList<VOAnalytics> allMuscleListData;
    /**
     * Each graph series is a single string, so splitting it into points is left to whoever reads
     * the value.
     */
    private String graphTonnage, graphHeartRate, graphWeight, graphEnergy, graphCalories, ormGraphCSV;
    private String vbtVelocityCSV;


    @Override
    public String toString() {
        // Prints only the two timing fields, for example "restTime: 30, activeTime: 90"; no other
        // field shows up through this method.
        return "restTime: " + restTime + ", activeTime: " + activeTime;
    }
    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getMuscleName() {
        return muscleName;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    // Aliases backed by exerciseName.
    public String getAllMuscleSessionData() {
        return exerciseName;
    }

    /**
     * Writing here overwrites exerciseName, so setting both this pair and setExerciseName on one
     * instance leaves only the last value.
     */
    public void setAllMuscleSessionData(String allMuscleSessionData) {
        this.exerciseName = allMuscleSessionData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSessions() {
        return sessions;
    }

    public void setSessions(int sessions) {
        this.sessions = sessions;
    }

    public int getVariations() {
        return variations;
    }

    public void setVariations(int variations) {
        this.variations = variations;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getEnergy_burnt() {
        return energy_burnt;
    }

    public void setEnergy_burnt(String energy_burnt) {
        this.energy_burnt = energy_burnt;
    }
    
    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public double getAverageHR() {
        return averageHR;
    }

    public void setAverageHR(double averageHR) {
        this.averageHR = averageHR;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getForce() {
        return force;
    }

    public void setForce(double force) {
        this.force = force;
    }

    public double getVelocity() {
        return velocity;
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public ArrayList<VOAnalytics> getAllMuscleListData() {
        return allMuscleListData;
    }

    /**
     * Keeps the caller's list reference as it is, so the caller and this object share one list.
     */
    public void setAllMuscleListData(ArrayList<VOAnalytics> allMuscleListData) {
        this.allMuscleListData = allMuscleListData;
    }

    public String getGraphEnergy() {
        return graphEnergy;
    }

    public void setGraphEnergy(String graphEnergy) {
        this.graphEnergy = graphEnergy;
    }

    public String getGraphWeight() {
        return graphWeight;
    }

    public void setGraphWeight(String graphWeight) {
        this.graphWeight = graphWeight;
    }

    public String getGraphHeartRate() {
        return graphHeartRate;
    }

    public void setGraphHeartRate(String graphHeartRate) {
        this.graphHeartRate = graphHeartRate;
    }

    public String getGraphTonnage() {
        return graphTonnage;
    }

    public void setGraphTonnage(String graphTonnage) {
        this.graphTonnage = graphTonnage;
    }

    public String getGraphCalories() {
        return graphCalories;
    }

    public void setGraphCalories(String graphCalories) {
        this.graphCalories = graphCalories;
    }

    public String getVbtVelocityCSV() {
        return vbtVelocityCSV;
    }

    public void setVbtVelocityCSV(String vbtVelocityCSV) {
        this.vbtVelocityCSV = vbtVelocityCSV;
    }

    public double getOrm() {
        return orm;
    }

    public void setOrm(double orm) {
        this.orm = orm;
    }

    public String getOrmGraphCSV() {
        return ormGraphCSV;
    }

    public void setOrmGraphCSV(String ormGraphCSV) {
        this.ormGraphCSV = ormGraphCSV;
    }


}
