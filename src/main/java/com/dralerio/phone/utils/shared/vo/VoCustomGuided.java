/*
 * Mutable record holding a day, exercise ID, exercise index and sequence, set number and unique
 * set ID, a rep-or-time value with its isRepBased flag, rest time and weight, all through plain
 * getters and setters. It can also hold a list of further records of the same type. toString gives
 * a short space-separated summary.
 */
package com.dralerio.phone.utils.shared.vo;

import java.util.List;

public class VoCustomGuided {

    /**
     * The int and float fields default to 0 and exerciseID to null. No setter checks its input, so
     * negative or out-of-range values are stored as given.
     */
    int day;

    String exerciseID;

    int exerciseIndex;

    int exerciseSequence;

    int setUniqueID;

    int set;

    int repOrTime;

    int isRepBased;

    int restTime;

    float weight;

    public int getExerciseSequence() {
        return exerciseSequence;
    }

    public void setExerciseSequence(int exerciseSequence) {
        this.exerciseSequence = exerciseSequence;
    }

    public int getSetUniqueID() {
        return setUniqueID;
    }

    public void setSetUniqueID(int setUniqueID) {
        this.setUniqueID = setUniqueID;
    }

    public int getExerciseIndex() {
        return exerciseIndex;
    }

    public void setExerciseIndex(int exerciseIndex) {
        this.exerciseIndex = exerciseIndex;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getRepOrTime() {
        return repOrTime;
    }

    public void setRepOrTime(int repOrTime) {
        this.repOrTime = repOrTime;
    }

    public int getIsRepBased() {
        return isRepBased;
    }

    public void setIsRepBased(int isRepBased) {
        this.isRepBased = isRepBased;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public String getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(String exerciseID) {
        this.exerciseID = exerciseID;
    }


    /**
     * Child list declared after the methods. It starts null, and the getter returns the same list
     * reference the setter received, with no copy.
     */
    List<VoCustomGuided> voCustomGuidedList;

    public List<VoCustomGuided> getVoCustomGuidedList() {
        return voCustomGuidedList;
    }

    public void setVoCustomGuidedList(List<VoCustomGuided> voCustomGuidedList) {
        this.voCustomGuidedList = voCustomGuidedList;
    }

    @Override
    public String toString() {
        // Prints only day, exerciseID, exerciseIndex, setUniqueID, set and weight, as label-value
        // pairs separated by spaces, for example "day 0 exerciseID null exerciseIndex 0
        // setUniqueID 0 set 0 weight 0.0". exerciseSequence, repOrTime, isRepBased, restTime and
        // the child list are left out, so two records can print the same while differing.
        return "day "+day+" exerciseID "+exerciseID+" exerciseIndex "+exerciseIndex+" setUniqueID "+setUniqueID+" set "+set+" weight "+weight;
    }
}
