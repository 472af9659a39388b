/*
 * Holds one scale reading in a shape shared by JSON exchange through Gson and by the reading store
 * declared in ScaleDataDao. Identity fields and body results use boxed types so a missing value
 * stays null, while the segmental fat and muscle floats are primitives that default to 0 and carry
 * no @Expose. Besides plain accessors, it renders weight, BMI, body fat and the timestamp as
 * display strings, and getHealth_score fills in a missing score from body fat, muscle mass and
 * BMI, storing the result so later reads reuse it.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX;

import com.dralerio.phone.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScaleDataEntity {

    /**
     * The transient modifier keeps Gson from reading or writing this flag, so it lives only on the
     * object; toString still includes it.
     */
    private transient int isAthlete;
    //Non-body result fields
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("timestamp")
    private Long timestamp;
    @Expose
    @SerializedName("device_id")
    private String device_id;
    /**
     * Primitive int, so a reading parsed without a device_type key gets 0.
     */
    @Expose
    @SerializedName("device_type")
    private int device_type;
    //Body results
    @Expose
    @SerializedName("weight")
    private Double weight;
    @Expose
    @SerializedName("bmi")
    private Double bmi;
    @Expose
    @SerializedName("body_fat")
    private Double body_fat;
    /**
     * A String here; Gson reads a JSON number for this key as its text, so a numeric physique
     * arrives as a String such as "3".
     */
    @Expose
    @SerializedName("physique")
    private String physique;
    @Expose
    @SerializedName("fat_free_weight")
    private Double fat_free_weight;
    @Expose
    @SerializedName("subcutaneous_fat")
    private Double subcutaneous_fat;
    @Expose
    @SerializedName("visceral_fat")
    private Double visceral_fat;
    @Expose
    @SerializedName("body_water")
    private Double body_water;
    @Expose
    @SerializedName("skeletal_muscle")
    private Double skeletal_muscle;
    @Expose
    @SerializedName("muscle_mass")
    private Double muscle_mass;
    @Expose
    @SerializedName("bone_mass")
    private Double bone_mass;
    @Expose
    @SerializedName("protein")
    private Double protein;
    @Expose
    @SerializedName("bmr")
    private Double bmr;

    /**
     * Double here, so a whole-number JSON value such as 34 is read as 34.0.
     */
    @Expose
    @SerializedName("metabolic_age")
    private Double metabolic_age;

    @Expose
    @SerializedName("health_score")
    private Double health_score;
    //Segmental values
    @SerializedName("trunk_fat")
    float bodyTrunkFat;

    @SerializedName("left_arm_fat")
    float leftArmFat;

    /**
     * The explicit 0.0f equals the default the other segmental floats get implicitly.
     */
    @SerializedName("right_arm_fat")
    float rightArmFat = 0.0f;

    @SerializedName("left_leg_fat")
    float leftLegFat;

    @SerializedName("right_leg_fat")
    float rightLegFat;

    @SerializedName("trunk_muscle_mass")
    float bodyTrunkMuscle;


    @SerializedName("left_arm_muscle_mass")
    float leftArmMuscle;

    @SerializedName("right_arm_muscle_mass")
    float rightArmMuscle;

    @SerializedName("left_leg_muscle_mass")
    float leftLegMuscle;

    @SerializedName("right_leg_muscle_mass")
    float rightLegMuscle;

    /**
     * No-argument constructor through which callers, and Gson, can build an empty reading before
     * filling it.
     */
    public ScaleDataEntity() {
    }

    public int getIsAthlete() {
        return isAthlete;
    }

    public void setIsAthlete(int isAthlete) {
        this.isAthlete = isAthlete;
    }

    /**
     * Locale.ENGLISH fixes the decimal separator as '.', and %.2f rounds half up, so 72.456 gives
     * "72.46 kg"; for a null weight Formatter prints "null kg".
     */
    public String formattedWeight() {
        return String.format(Locale.ENGLISH, "%.2f", weight) + " kg";
    }
    /**
     * Same two-decimal rendering without a unit, for example 23.4 gives "23.40"; null gives
     * "null".
     */
    public String formattedBMI() {
        return String.format(Locale.ENGLISH, "%.2f", bmi);
    }
    /**
     * Appends a percent sign, so 18.5 becomes "18.50%".
     */
    public String formattedBodyFat() {
        return String.format(Locale.ENGLISH, "%.2f", body_fat) + "%";
    }
    /**
     * Reads the field directly rather than through getHealth_score, so no score is computed here;
     * null prints as "null" and 82.0 as "82.0", with no rounding.
     */
    public String formattedHealthScore() {
        return String.valueOf(health_score);
    }
    /**
     * The flag picks HH (hours 0 to 23) with no marker, or hh (1 to 12) plus AM/PM. Throws
     * NullPointerException when timestamp is null, as unboxing to the Date constructor needs a
     * value.
     */
    public String logsFormatDateTime(boolean isTwentyFourHourFS) {

        // With the flag set, a quarter past two in the afternoon prints as 14:15:00; otherwise as
        // 02:15:00 PM, since hh gives 02 and a adds the marker.
        String pattern = isTwentyFourHourFS?"EEE MMM dd yyyy HH:mm:ss" : "EEE MMM dd yyyy hh:mm:ss a";
        // A new formatter on each call means no SimpleDateFormat state is shared between callers;
        // it uses the device's default time zone, so one timestamp can show different clock times
        // on different devices.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timestamp));
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
    public String getDevice_id() {
        return device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    /**
     * Body result accessors return the stored boxed values as they are, so any of them may be null
     * for a reading that lacked the key.
     */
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
    public Double getBody_fat() {
        return body_fat;
    }
    public void setBody_fat(Double body_fat) {
        this.body_fat = body_fat;
    }
    public String getPhysique() {
        return physique;
    }
    public void setPhysique(String physique) {
        this.physique = physique;
    }
    public Double getFat_free_weight() {
        return fat_free_weight;
    }
    public void setFat_free_weight(Double fat_free_weight) {
        this.fat_free_weight = fat_free_weight;
    }
    public Double getSubcutaneous_fat() {
        return subcutaneous_fat;
    }
    public void setSubcutaneous_fat(Double subcutaneous_fat) {
        this.subcutaneous_fat = subcutaneous_fat;
    }
    public Double getVisceral_fat() {
        return visceral_fat;
    }
    public void setVisceral_fat(Double visceral_fat) {
        this.visceral_fat = visceral_fat;
    }
    public Double getBody_water() {
        return body_water;
    }
    public void setBody_water(Double body_water) {
        this.body_water = body_water;
    }
    public Double getSkeletal_muscle() {
        return skeletal_muscle;
    }
    public void setSkeletal_muscle(Double skeletal_muscle) {
        this.skeletal_muscle = skeletal_muscle;
    }
    public Double getMuscle_mass() {
        return muscle_mass;
    }
    public void setMuscle_mass(Double muscle_mass) {
        this.muscle_mass = muscle_mass;
    }
    public Double getBone_mass() {
        return bone_mass;
    }
    public void setBone_mass(Double bone_mass) {
        this.bone_mass = bone_mass;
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

    public Double getMetabolic_age() {
        return metabolic_age;
    }

    public void setMetabolic_age(Double metabolic_age) {
        this.metabolic_age = metabolic_age;
    }

    /**
     * Reading the score may write it: once computed, the value stays in health_score, so
     * formattedHealthScore and toString show it only after this getter has run. The null test
     * comes first because health_score == 0 unboxes the Double and would throw on null. With no
     * stored score and an input missing, the method returns that null or 0.0 unchanged.
     */
    public Double getHealth_score() {
        // Computes the score lazily when it was not supplied
        if (health_score == null || health_score == 0){
            // A null or 0 in any of body_fat, muscle_mass or bmi leaves the score
            // as it was.
            if(body_fat != null && muscle_mass != null && bmi != null
                    && body_fat != 0 && muscle_mass != 0 && bmi != 0){
                // Stored back into the field, so the next call skips the calculation unless the
                // stored result is itself 0.
                health_score = Utils.calculateHalthScore(body_fat, muscle_mass, bmi);
            }
        }
        return health_score;
    }

    public void setHealth_score(Double health_score) {
        this.health_score = health_score;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    /**
     * Segmental getters and setters pass the primitive floats straight through; a value never
     * received reads as 0.0f, not null.
     */
    public float getBodyTrunkFat() {
        return bodyTrunkFat;
    }

    public void setBodyTrunkFat(float bodyTrunkFat) {
        this.bodyTrunkFat = bodyTrunkFat;
    }

    public float getLeftArmFat() {
        return leftArmFat;
    }

    public void setLeftArmFat(float leftArmFat) {
        this.leftArmFat = leftArmFat;
    }

    public float getRightArmFat() {
        return rightArmFat;
    }

    public void setRightArmFat(float rightArmFat) {
        this.rightArmFat = rightArmFat;
    }

    public float getLeftLegFat() {
        return leftLegFat;
    }

    public void setLeftLegFat(float leftLegFat) {
        this.leftLegFat = leftLegFat;
    }

    public float getRightLegFat() {
        return rightLegFat;
    }

    public void setRightLegFat(float rightLegFat) {
        this.rightLegFat = rightLegFat;
    }

    public float getBodyTrunkMuscle() {
        return bodyTrunkMuscle;
    }

    public void setBodyTrunkMuscle(float bodyTrunkMuscle) {
        this.bodyTrunkMuscle = bodyTrunkMuscle;
    }

    public float getLeftArmMuscle() {
        return leftArmMuscle;
    }

    public void setLeftArmMuscle(float leftArmMuscle) {
        this.leftArmMuscle = leftArmMuscle;
    }

    public float getRightArmMuscle() {
        return rightArmMuscle;
    }

    public void setRightArmMuscle(float rightArmMuscle) {
        this.rightArmMuscle = rightArmMuscle;
    }

    public float getLeftLegMuscle() {
        return leftLegMuscle;
    }

    public void setLeftLegMuscle(float leftLegMuscle) {
        this.leftLegMuscle = leftLegMuscle;
    }

    public float getRightLegMuscle() {
        return rightLegMuscle;
    }

    public void setRightLegMuscle(float rightLegMuscle) {
        this.rightLegMuscle = rightLegMuscle;
    }

    @Override
    public String toString() {
        // Prints fields as stored, so health_score shows whatever getHealth_score last left there,
        // and the transient isAthlete appears even though Gson never carries it.
        return "ScaleDataEntity{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", timestamp=" + timestamp +
                ", device_id='" + device_id + '\'' +
                ", device_type=" + device_type +
                ", weight=" + weight +
                ", bmi=" + bmi +
                ", body_fat=" + body_fat +
                ", physique='" + physique + '\'' +
                ", fat_free_weight=" + fat_free_weight +
                ", subcutaneous_fat=" + subcutaneous_fat +
                ", visceral_fat=" + visceral_fat +
                ", body_water=" + body_water +
                ", skeletal_muscle=" + skeletal_muscle +
                ", muscle_mass=" + muscle_mass +
                ", bone_mass=" + bone_mass +
                ", protein=" + protein +
                ", bmr=" + bmr +
                ", metabolic_age=" + metabolic_age +
                ", health_score=" + health_score +
                ", bodyTrunkFat=" + bodyTrunkFat +
                ", leftArmFat=" + leftArmFat +
                ", rightArmFat=" + rightArmFat +
                ", leftLegFat=" + leftLegFat +
                ", rightLegFat=" + rightLegFat +
                ", bodyTrunkMuscle=" + bodyTrunkMuscle +
                ", muscleMass=" + muscle_mass +
                ", leftArmMuscle=" + leftArmMuscle +
                ", rightArmMuscle=" + rightArmMuscle +
                ", leftLegMuscle=" + leftLegMuscle +
                ", rightLegMuscle=" + rightLegMuscle +
                ", isAthlete=" + isAthlete +
                '}';
    }
}
