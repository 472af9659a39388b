/*
 * Gson binds one trainer record from the gym CRM: scalar profile fields through @SerializedName,
 * and a "media" array decoded into GymTrainerMedia entries. Nearly every field is a String, so
 * Gson applies no type check beyond id, and missing keys leave null. GymTrainerMedia has the same
 * shape as GymPlanMedia but is a separate type, so the two kinds of media lists cannot be swapped.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A trainer of the gym CRM.
 */
public class GymTrainerDetails {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("specialization")
    private String specialization;
    /**
     * The phone is kept as text, so a leading zero or a "+" prefix survives decoding.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("trainer_gender")
    private String trainerGender;
    @SerializedName("trainer_email")
    private String trainerEmail;
    @SerializedName("trainer_details")
    private String trainerDetails;
    /**
     * Height and weight are strings with no unit attached; Gson never checks that they are
     * numeric. Converting them to numbers is left to the reader, and parsing fails on any text
     * that is not a number.
     */
    @SerializedName("trainer_height")
    private String trainerHeight;
    @SerializedName("trainer_weight")
    private String trainerWeight;
    /**
     * The birth date stays as the raw server string; here the field is named trainerDob, while
     * GymMember names its birth date dOB.
     */
    @SerializedName("trainer_dob")
    private String trainerDob;
    @SerializedName("trainer_type")
    private String trainerType;
    /**
     * This is stored exactly as received; no code in this class reads it.
     */
    @SerializedName("fcm_id")
    private String fcmId;
    @SerializedName("syn_club")
    private String synClub;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * This is null when "media" is missing and empty for []. Since generic lists are invariant, a
     * List<GymPlanMedia> cannot be assigned here even though the element shapes match.
     */
    @SerializedName("media")
    private List<GymTrainerMedia> media;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public void setTrainerGender(String trainerGender) {
        this.trainerGender = trainerGender;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public String getTrainerDetails() {
        return trainerDetails;
    }

    public void setTrainerDetails(String trainerDetails) {
        this.trainerDetails = trainerDetails;
    }

    public String getTrainerHeight() {
        return trainerHeight;
    }

    public void setTrainerHeight(String trainerHeight) {
        this.trainerHeight = trainerHeight;
    }

    public String getTrainerWeight() {
        return trainerWeight;
    }

    public void setTrainerWeight(String trainerWeight) {
        this.trainerWeight = trainerWeight;
    }

    public String getTrainerDob() {
        return trainerDob;
    }

    public void setTrainerDob(String trainerDob) {
        this.trainerDob = trainerDob;
    }

    public String getTrainerType() {
        return trainerType;
    }

    public void setTrainerType(String trainerType) {
        this.trainerType = trainerType;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public String getSynClub() {
        return synClub;
    }

    public void setSynClub(String synClub) {
        this.synClub = synClub;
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

    public List<GymTrainerMedia> getMedia() {
        return media;
    }

    public void setMedia(List<GymTrainerMedia> media) {
        // The list reference is kept as given, with no copy.
        this.media = media;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, and media is nested through
        // GymTrainerMedia.toString, for example media=[GymTrainerMedia{id=4, fileName=b.png}].
        return "GymTrainerDetails{" + "id=" + id + ", name=" + name + ", specialization=" + specialization + ", phone=" + phone + ", trainerGender=" + trainerGender + ", trainerEmail=" + trainerEmail + ", trainerDetails=" + trainerDetails + ", trainerHeight=" + trainerHeight + ", trainerWeight=" + trainerWeight + ", trainerDob=" + trainerDob + ", trainerType=" + trainerType + ", fcmId=" + fcmId + ", synClub=" + synClub + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", media=" + media + "}";
    }
}
