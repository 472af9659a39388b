/*
 * Holds the identifiers, timing, measurements and derived values of one exercise set as a mutable
 * bean. Every field has a plain getter and setter with no validation, and toString prints all of
 * them for logging. String fields start at marker text rather than null, so an unfilled record
 * still prints and reads without null checks. The exception is setArrayList, which stays null
 * until it is assigned and can hold further VOSet records nested inside this one.
 */
package com.dralerio.phone.utils.shared.vo;

import java.util.ArrayList;

public class VOSet {

    /**
     * String fields start at a marker instead of null. The markers are "NA" here and for names,
     * times, dates and prediction text; "0" for muscleID, exerciseID and the power, velocity,
     * force, explosiveness and work readings; and "-" for Status. Getters therefore return
     * non-null text until a caller passes null to a setter.
     */
    private String resultID ="NA";

    /**
     * Long-valued date kept apart from the String setStartTime, setStopTime, date, month and year
     * fields. Nothing in this class keeps them consistent, so each one must be set on its own.
     */
    private long resultLongDate = 0;

    private int sequenceNumber = 0;

    private String muscleID = "0";

    private String exerciseID = "0";

    private String exerciseName = "NA";

    private int setNumber =0;

    private String setStartTime ="NA";

    private String setStopTime = "NA";

    private int activeTime = 0;

    private int restingTime = 0;

    private int setReps = 0;

    /**
     * Float measures such as this one start at 0.1f rather than 0. An unset caloriesBurnt,
     * weightLifted, intensity or energyBurnt therefore reads as 0.1, and a test for zero will not
     * detect it.
     */
    private float caloriesBurnt = 0.1f;

    private int heartRate = 0;

    private float weightLifted = 0.1f;

    private float intensity=0.1f;

    /**
     * Initialised from a float literal widened to double, so until setOrm replaces it the value is
     * the double nearest to float 0.1, and toString prints orm=0.10000000149011612.
     */
    private double orm = .1f;

    /**
     * Power, velocity, force, explosiveness and work are kept as text. Callers that need
     * arithmetic must parse them, and the "0" default parses as zero.
     */
    private String meanPower = "0";

    private String peakPower = "0";

    private String meanVelocity = "0";

    private String peakVelocity = "0";

    private String meanForce = "0";

    private String peakForce="0";


    private String explosiveness ="0";

    private String work="0";

    /**
     * Capitalised field name. setStatus assigns it without this because its parameter is the
     * lowercase status, so the two names do not collide.
     */
    private String Status ="-";

    private String excrGroupSamples ="NA";

    /**
     * Month, year and date are independent strings defaulting to "NA". Setting one does not fill
     * the others or resultLongDate.
     */
    private String month="NA";

    private String year="NA";

    private String date="NA";

    private float energyBurnt = 0.1f;

    /**
     * Both prediction fields are free text defaulting to "NA". Any numeric use of
     * prediction_percentage needs parsing by the caller.
     */
    private String ex_predictions = "NA";

    private String prediction_percentage = "NA";

    private String uniqueSetID = "NA";

    /**
     * Nested records of the same type; null until setSetArrayList is called, so callers must check
     * for null before iterating.
     */
    private ArrayList<VOSet> setArrayList;

    /**
     * From here on the float fields start at 0, unlike the 0.1f defaults above. mVelocity is a
     * separate float and is never derived from or kept in step with the String meanVelocity.
     */
    private float mVelocity = 0;

    private float TUT = 0;

    private float repSpeed = 0;

    private float ROM = 0;

    private float tempoRise = 0;

    private float tempoFall = 0;

    /**
     * Plain int defaulting to 0. The class attaches no meaning to particular values; callers
     * decide what each number stands for.
     */
    private int setType = 0;


    @Override
    public String toString() {
        return "VOSet{" +
                "resultID='" + resultID + '\'' +
                ", resultLongDate=" + resultLongDate +
                ", sequenceNumber=" + sequenceNumber +
                ", muscleID='" + muscleID + '\'' +
                ", exerciseID='" + exerciseID + '\'' +
                ", exerciseName='" + exerciseName + '\'' +
                ", setNumber=" + setNumber +
                ", setStartTime='" + setStartTime + '\'' +
                ", setStopTime='" + setStopTime + '\'' +
                ", activeTime=" + activeTime +
                ", restingTime=" + restingTime +
                ", setReps=" + setReps +
                ", caloriesBurnt=" + caloriesBurnt +
                ", heartRate=" + heartRate +
                ", weightLifted=" + weightLifted +
                ", intensity=" + intensity +
                ", orm=" + orm +
                ", meanPower='" + meanPower + '\'' +
                ", peakPower='" + peakPower + '\'' +
                ", meanVelocity='" + meanVelocity + '\'' +
                ", peakVelocity='" + peakVelocity + '\'' +
                ", meanForce='" + meanForce + '\'' +
                ", peakForce='" + peakForce + '\'' +
                ", explosiveness='" + explosiveness + '\'' +
                ", work='" + work + '\'' +
                ", Status='" + Status + '\'' +
                ", excrGroupSamples='" + excrGroupSamples + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                ", date='" + date + '\'' +
                ", energyBurnt=" + energyBurnt +
                ", ex_predictions='" + ex_predictions + '\'' +
                ", prediction_percentage='" + prediction_percentage + '\'' +
                ", uniqueSetID='" + uniqueSetID + '\'' +
                ", mVelocity=" + mVelocity +
                ", TUT=" + TUT +
                ", repSpeed=" + repSpeed +
                ", ROM=" + ROM +
                ", tempoRise=" + tempoRise +
                ", tempoFall=" + tempoFall +
                ", setType=" + setType +
                ", setArrayList=" + setArrayList +
                '}';
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getMuscleID() {
        return muscleID;
    }

    public void setMuscleID(String muscleID) {
        this.muscleID = muscleID;
    }

    public String getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(String exerciseID) {
        this.exerciseID = exerciseID;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public int getSetNumber() {
        return setNumber;
    }

    public void setSetNumber(int setNumber) {
        this.setNumber = setNumber;
    }

    public String getSetStartTime() {
        return setStartTime;
    }

    public void setSetStartTime(String setStartTime) {
        this.setStartTime = setStartTime;
    }

    public String getSetStopTime() {
        return setStopTime;
    }

    public void setSetStopTime(String setStopTime) {
        this.setStopTime = setStopTime;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getRestingTime() {
        return restingTime;
    }

    public void setRestingTime(int restingTime) {
        this.restingTime = restingTime;
    }

    public int getSetReps() {
        return setReps;
    }

    public void setSetReps(int setReps) {
        this.setReps = setReps;
    }

    public float getCaloriesBurnt() {
        return caloriesBurnt;
    }

    public void setCaloriesBurnt(float caloriesBurnt) {
        this.caloriesBurnt = caloriesBurnt;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getWeightLifted() {
        return weightLifted;
    }

    public void setWeightLifted(float weightLifted) {
        this.weightLifted = weightLifted;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public double getOrm() {
        return orm;
    }

    public void setOrm(double orm) {
        this.orm = orm;
    }

    public String getMeanPower() {
        return meanPower;
    }

    public void setMeanPower(String meanPower) {
        this.meanPower = meanPower;
    }

    public String getPeakPower() {
        return peakPower;
    }

    public void setPeakPower(String peakPower) {
        this.peakPower = peakPower;
    }

    public String getMeanVelocity() {
        return meanVelocity;
    }

    public void setMeanVelocity(String meanVelocity) {
        this.meanVelocity = meanVelocity;
    }

    public String getPeakVelocity() {
        return peakVelocity;
    }

    public void setPeakVelocity(String peakVelocity) {
        this.peakVelocity = peakVelocity;
    }

    public String getMeanForce() {
        return meanForce;
    }

    public void setMeanForce(String meanForce) {
        this.meanForce = meanForce;
    }

    public String getPeakForce() {
        return peakForce;
    }

    public void setPeakForce(String peakForce) {
        this.peakForce = peakForce;
    }

    public String getExplosiveness() {
        return explosiveness;
    }

    public void setExplosiveness(String explosiveness) {
        this.explosiveness = explosiveness;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Writes the capitalised field Status. No this is needed because the parameter differs in
     * case.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getExcrGroupSamples() {
        return excrGroupSamples;
    }

    public void setExcrGroupSamples(String excrGroupSamples) {
        this.excrGroupSamples = excrGroupSamples;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getEnergyBurnt() {
        return energyBurnt;
    }

    public void setEnergyBurnt(float energyBurnt) {
        this.energyBurnt = energyBurnt;
    }

    public String getEx_predictions() {
        return ex_predictions;
    }

    public void setEx_predictions(String ex_predictions) {
        this.ex_predictions = ex_predictions;
    }

    public String getPrediction_percentage() {
        return prediction_percentage;
    }

    public void setPrediction_percentage(String prediction_percentage) {
        this.prediction_percentage = prediction_percentage;
    }

    public String getUniqueSetID() {
        return uniqueSetID;
    }

    public void setUniqueSetID(String uniqueSetID) {
        this.uniqueSetID = uniqueSetID;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference are visible
     * in this record and in any other holder of the same list.
     */
    public ArrayList<VOSet> getSetArrayList() {
        return setArrayList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it. Passing null returns the record
     * to its initial unset state.
     */
    public void setSetArrayList(ArrayList<VOSet> setArrayList) {
        this.setArrayList = setArrayList;
    }

    public float getmVelocity() {
        return mVelocity;
    }

    public void setmVelocity(float mVelocity) {
        this.mVelocity = mVelocity;
    }

    public float getTUT() {
        return TUT;
    }

    public void setTUT(float TUT) {
        this.TUT = TUT;
    }

    public float getRepSpeed() {
        return repSpeed;
    }

    public void setRepSpeed(float repSpeed) {
        this.repSpeed = repSpeed;
    }

    public float getROM() {
        return ROM;
    }

    public void setROM(float ROM) {
        this.ROM = ROM;
    }

    public float getTempoRise() {
        return tempoRise;
    }

    public void setTempoRise(float tempoRise) {
        this.tempoRise = tempoRise;
    }

    public float getTempoFall() {
        return tempoFall;
    }

    public void setTempoFall(float tempoFall) {
        this.tempoFall = tempoFall;
    }

    public int getSetType() {
        return setType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    /**
     * Accessors for resultLongDate sit at the end of the class, away from the field. The value is
     * returned and stored exactly as given, with no conversion from or to the String date fields.
     */
    public long getResultLongDate() {
        return resultLongDate;
    }

    public void setResultLongDate(long resultLongDate) {
        this.resultLongDate = resultLongDate;
    }
}
