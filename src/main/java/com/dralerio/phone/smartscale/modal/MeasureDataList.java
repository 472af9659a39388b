/*
 * Holds one smart-scale reading as Gson maps it from the scale service's JSON. Each field takes
 * the value of the JSON key named in its SerializedName. The getters and setters read and write
 * the fields directly, with no parsing or checks. All measurements are strings, so callers convert
 * them to numbers themselves; only device_type is an int.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

/**
 * One smart scale reading as the scale service sends it (values as text, timestamp in ms).
 */
public class MeasureDataList {

    /**
     * Gson fills fields by the SerializedName key, so renaming a Java field does not change the
     * JSON key it reads. A key missing from the reply leaves its String field null.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("user_id")
    private String user_id;
    /**
     * Kept as text even though it is a millisecond count. Callers must parse it, for example with
     * Long.parseLong, and handle null or non-numeric text.
     */
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * Weight and the body metrics below it are not parsed here. An empty string, a null or a comma
     * decimal passes through unchanged to whatever code parses it.
     */
    @SerializedName("weight")
    private String weight;
    @SerializedName("bmi")
    private String bmi;
    @SerializedName("body_fat")
    private String body_fat;
    @SerializedName("physique")
    private String physique;
    @SerializedName("fat_free_weight")
    private String fat_free_weight;
    @SerializedName("subcutaneous_fat")
    private String subcutaneous_fat;
    @SerializedName("visceral_fat")
    private String visceral_fat;
    @SerializedName("body_water")
    private String body_water;
    @SerializedName("skeletal_muscle")
    private String skeletal_muscle;
    @SerializedName("muscle_mass")
    private String muscle_mass;
    @SerializedName("bone_mass")
    private String bone_mass;
    @SerializedName("protein")
    private String protein;
    @SerializedName("bmr")
    private String bmr;
    @SerializedName("metabolic_age")
    private String metabolic_age;
    @SerializedName("health_score")
    private String health_score;
    /**
     * A primitive int, so a reply without device_type gives 0 rather than null.
     */
    @SerializedName("device_type")
    private int device_type;

    /**
     * Getter names keep the JSON spellings with underscores. Gson reads only the fields, so these
     * accessors serve the app's own code.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns whatever id the service sent; nothing here compares it with another user.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBody_fat() {
        return body_fat;
    }

    public void setBody_fat(String body_fat) {
        this.body_fat = body_fat;
    }

    public String getPhysique() {
        return physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public String getFat_free_weight() {
        return fat_free_weight;
    }

    public void setFat_free_weight(String fat_free_weight) {
        this.fat_free_weight = fat_free_weight;
    }

    public String getSubcutaneous_fat() {
        return subcutaneous_fat;
    }

    public void setSubcutaneous_fat(String subcutaneous_fat) {
        this.subcutaneous_fat = subcutaneous_fat;
    }

    public String getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(String visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public String getBody_water() {
        return body_water;
    }

    public void setBody_water(String body_water) {
        this.body_water = body_water;
    }

    public String getSkeletal_muscle() {
        return skeletal_muscle;
    }

    public void setSkeletal_muscle(String skeletal_muscle) {
        this.skeletal_muscle = skeletal_muscle;
    }

    public String getMuscle_mass() {
        return muscle_mass;
    }

    public void setMuscle_mass(String muscle_mass) {
        this.muscle_mass = muscle_mass;
    }

    public String getBone_mass() {
        return bone_mass;
    }

    public void setBone_mass(String bone_mass) {
        this.bone_mass = bone_mass;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getMetabolic_age() {
        return metabolic_age;
    }

    public void setMetabolic_age(String metabolic_age) {
        this.metabolic_age = metabolic_age;
    }

    public String getHealth_score() {
        return health_score;
    }

    public void setHealth_score(String health_score) {
        this.health_score = health_score;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    @Override
    public String toString() {
        // Lists every field with its value; null fields appear as the word null.
        return "MeasureDataList{" + "_id=" + _id + ", user_id=" + user_id + ", timestamp=" + timestamp + ", weight=" + weight + ", bmi=" + bmi + ", body_fat=" + body_fat + ", physique=" + physique + ", fat_free_weight=" + fat_free_weight + ", subcutaneous_fat=" + subcutaneous_fat + ", visceral_fat=" + visceral_fat + ", body_water=" + body_water + ", skeletal_muscle=" + skeletal_muscle + ", muscle_mass=" + muscle_mass + ", bone_mass=" + bone_mass + ", protein=" + protein + ", bmr=" + bmr + ", metabolic_age=" + metabolic_age + ", health_score=" + health_score + ", device_type=" + device_type + "}";
    }
}
