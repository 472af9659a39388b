/*
 * Models an exercise entry that can also act as a muscle-group entry, depending on which
 * constructor is used. The eight-argument constructor fills one exercise. The single-string
 * constructor makes an entry marked with muscleID "-1". The three-argument constructor makes a
 * group that holds a child list of the same type. Any field that no constructor touches keeps its
 * non-null default. toString joins the fields with commas.
 */
package com.dralerio.phone.utils.shared.vo;

import java.util.ArrayList;

/**
 * The Exercise instance.
 */
public class VOExList {
    /**
     * Every string field has a default, so a no-arg instance reads as muscle "1", exercise "101"
     * rather than null until the setters run.
     */
    private String muscleID = "1";
    private String muscleName = "Biceps";
    private String exerciseId = "101";
    private String exerciseName = "Curl";
    /**
     * trainingStatus and deleteStatus are free text that default to "Record" and "NOK"; nothing
     * here restricts them to those values.
     */
    private String trainingStatus = "Record";
    int consistency = 0;
    private String deleteStatus = "NOK";
    /**
     * "NA" is the default; no constructor sets this field, so only setYoutubeUrl changes it.
     */
    private String youtubeUrl = "NA";
    boolean selected = false;
    /**
     * Null unless the three-argument constructor or the setter supplies it, so check it before
     * iterating.
     */
    private ArrayList<VOExList> exListArrayList;

    public VOExList() {}

    /**
     * Leaves youtubeUrl at "NA" and the child list null.
     */
    public VOExList(int consistency, boolean selected, String muscleID, String muscleName, String exerciseId, String exerciseName, String trainingStatus, String deleteStatus) {
        this.consistency = consistency;
        this.selected = selected;
        this.muscleID = muscleID;
        this.muscleName = muscleName;
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.trainingStatus = trainingStatus;
        this.deleteStatus = deleteStatus;
    }

    /**
     * Sets muscleID to "-1" and keeps the default exercise fields "101" and "Curl", along with the
     * other defaults.
     */
    public VOExList(String muscleName) {
        this.muscleID = "-1";
        this.muscleName = muscleName;

    }

    /**
     * Builds a group entry that holds the given child list; the exercise, status and flag fields
     * keep their defaults.
     */
    public VOExList(String muscleID, String muscleName, ArrayList<VOExList> exListArrayList) {
        this.muscleID = muscleID;
        this.muscleName = muscleName;
        this.exListArrayList = exListArrayList;
    }

    @Override
    public String toString() {
        // Joins the fields in a fixed order ending with youtubeUrl; for example, a default
        // instance gives "1, Biceps, 101, Curl, Record, NOK, 0, false,NA", where the last
        // separator has no space.
        return "" +
                "" + muscleID +
                ", " + muscleName +
                ", " + exerciseId +
                ", " + exerciseName +
                ", " + trainingStatus +
                ", " + deleteStatus +
                ", " + consistency +
                ", " + selected +
                "," + youtubeUrl;
    }

    public String getMuscleID() {
        return muscleID;
    }

    public void setMuscleID(String muscleID) {
        this.muscleID = muscleID;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getTrainingStatus() {
        return trainingStatus;
    }

    public void setTrainingStatus(String trainingStatus) {
        this.trainingStatus = trainingStatus;
    }

    public int getConsistency() {
        return consistency;
    }

    public void setConsistency(int consistency) {
        this.consistency = consistency;
    }

    public String getMuscleName() {
        return muscleName;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public ArrayList<VOExList> getExListArrayList() {
        return exListArrayList;
    }

    public void setExListArrayList(ArrayList<VOExList> exListArrayList) {
        this.exListArrayList = exListArrayList;
    }
}
