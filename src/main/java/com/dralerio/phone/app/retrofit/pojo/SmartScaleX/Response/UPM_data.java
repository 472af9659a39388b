/*
 * Maps one body-composition reading from a JSON response onto Java fields through Gson, with each
 * @SerializedName giving the JSON key where it differs from the camelCase field name. Every field
 * is boxed or a String, so a key absent from the JSON leaves its field null rather than zero. No
 * conversion happens here: createdAt and updatedAt stay as the raw strings the response carries,
 * and callers read values back through plain getters and setters.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPM_data {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Kept as a boxed Long, so a caller that unboxes it must handle the null that a missing
     * timestamp key produces.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    /**
     * Stored as Gson parsed it; no unit conversion is done here, so the value is in whatever unit
     * the response uses.
     */
    @SerializedName("weight")
    @Expose
    private Double weight;
    @SerializedName("bmi")
    @Expose
    private Double bmi;
    @SerializedName("body_fat")
    @Expose
    private Double bodyFat;
    /**
     * Typed Integer here, while ScaleDataEntity holds physique as a String, so copying between the
     * two needs an explicit conversion.
     */
    @SerializedName("physique")
    @Expose
    private Integer physique;
    @SerializedName("fat_free_weight")
    @Expose
    private Double fatFreeWeight;
    @SerializedName("subcutaneous_fat")
    @Expose
    private Double subcutaneousFat;
    @SerializedName("body_water")
    @Expose
    private Double bodyWater;
    @SerializedName("skeletal_muscle")
    @Expose
    private Double skeletalMuscle;
    @SerializedName("muscle_mass")
    @Expose
    private Double muscleMass;
    @SerializedName("bone_mass")
    @Expose
    private Double boneMass;
    @SerializedName("protein")
    @Expose
    private Double protein;
    @SerializedName("bmr")
    @Expose
    private Double bmr;
    /**
     * Integer here, whereas ScaleDataEntity uses Double; Gson rejects a fractional JSON number for
     * an Integer field with a JsonSyntaxException.
     */
    @SerializedName("metabolic_age")
    @Expose
    private Integer metabolicAge;
    @SerializedName("visceral_fat")
    @Expose
    private Double visceralFat;
    /**
     * Taken exactly as sent; unlike ScaleDataEntity, this class never computes a score when the
     * value is missing or zero.
     */
    @SerializedName("health_score")
    @Expose
    private Double healthScore;
    /**
     * Held as the raw response string with no date parsing, so its format is whatever the server
     * sends.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    /**
     * The accessors below only read and write their fields, with no validation or defaulting; a
     * field left null comes back as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getBmi() {
        return bmi;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public Double getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public Integer getPhysique() {
        return physique;
    }

    public void setPhysique(Integer physique) {
        this.physique = physique;
    }

    public Double getFatFreeWeight() {
        return fatFreeWeight;
    }

    public void setFatFreeWeight(Double fatFreeWeight) {
        this.fatFreeWeight = fatFreeWeight;
    }

    public Double getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public void setSubcutaneousFat(Double subcutaneousFat) {
        this.subcutaneousFat = subcutaneousFat;
    }

    public Double getBodyWater() {
        return bodyWater;
    }

    public void setBodyWater(Double bodyWater) {
        this.bodyWater = bodyWater;
    }

    public Double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public void setSkeletalMuscle(Double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public Double getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(Double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public Double getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(Double boneMass) {
        this.boneMass = boneMass;
    }

    public Double getProtein() {
        return protein;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public Double getBmr() {
        return bmr;
    }

    public void setBmr(Double bmr) {
        this.bmr = bmr;
    }

    public Integer getMetabolicAge() {
        return metabolicAge;
    }

    public void setMetabolicAge(Integer metabolicAge) {
        this.metabolicAge = metabolicAge;
    }

    public Double getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(Double visceralFat) {
        this.visceralFat = visceralFat;
    }

    public Double getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(Double healthScore) {
        this.healthScore = healthScore;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
