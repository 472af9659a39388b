/*
 * Holds the parent user's latest scale reading as a bean. smartScaleID is fixed by its initializer
 * and has no setter, so every instance carries SINGLE_ROW_ID, and storing any instance addresses
 * the same row. The other fields are set one by one and read back unchanged. No value is checked,
 * rounded or derived from another here, so bmi, fatFreeWeight and the rest are stored exactly as
 * they were given, even when they are inconsistent with weight.
 */
package com.dralerio.phone.utils.shared.vo;

/**
 * The latest smart-scale reading of the account holder ("parent" user). The smart_scale table
 * keeps just this one reading, always under the same id, so a newer reading updates that row.
 * physique is an index into the physique names (9 when the scale sent none).
 */
public class VoSmartScale {

    /**
     * Row id of the single reading kept in the smart_scale table.
     */
    public static final int SINGLE_ROW_ID = 1;

    /**
     * There is no setter and nothing else assigns this field, so it stays 1 for the life of each
     * instance.
     */
    private int smartScaleID = SINGLE_ROW_ID;
    private String userType;
    private String userName;
    /**
     * timeStamp and createdDate are independent: setting one does not update the other.
     */
    private long timeStamp;
    /**
     * Every float field defaults to 0 until it is set, so a measurement that was never filled
     * reads the same as a real reading of 0.
     */
    private float weight;
    private float bmi;
    private float bodyFat;
    /**
     * A long used as an index; nothing here bounds it, so code that looks up a name with it must
     * check the range before indexing.
     */
    private long physique;
    private float fatFreeWeight;
    private float subcutaneousFat;
    private float visceralFat;
    private float bodyWater;
    private float skeletalMuscle;
    private float muscleMass;
    private float boneMass;
    private float protein;
    private float bmr;
    private float metabolicAge;
    private String createdDate;

    /**
     * Fields start at Java defaults: Strings null, floats and longs 0, and smartScaleID 1 from its
     * initializer.
     */
    public VoSmartScale() {
    }

    public int getSmartScaleID() {
        return smartScaleID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public long getPhysique() {
        return physique;
    }

    public void setPhysique(long physique) {
        this.physique = physique;
    }

    public float getFatFreeWeight() {
        return fatFreeWeight;
    }

    public void setFatFreeWeight(float fatFreeWeight) {
        this.fatFreeWeight = fatFreeWeight;
    }

    public float getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public void setSubcutaneousFat(float subcutaneousFat) {
        this.subcutaneousFat = subcutaneousFat;
    }

    public float getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(float visceralFat) {
        this.visceralFat = visceralFat;
    }

    public float getBodyWater() {
        return bodyWater;
    }

    public void setBodyWater(float bodyWater) {
        this.bodyWater = bodyWater;
    }

    public float getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public void setSkeletalMuscle(float skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public float getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(float muscleMass) {
        this.muscleMass = muscleMass;
    }

    public float getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(float boneMass) {
        this.boneMass = boneMass;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getBmr() {
        return bmr;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public float getMetabolicAge() {
        return metabolicAge;
    }

    public void setMetabolicAge(float metabolicAge) {
        this.metabolicAge = metabolicAge;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
