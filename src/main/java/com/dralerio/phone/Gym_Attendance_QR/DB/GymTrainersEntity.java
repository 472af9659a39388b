/*
 * Room row of crm_gym_trainer. Each field maps to a gt_-prefixed column, gt_id is the primary key,
 * and every value is nullable. GymTrainerAdapter reads name, specialization and image to draw a
 * row, and passes the whole entity to its listener on a tap, so every other field travels with the
 * selection. toString prints every field, contact details included.
 */
package com.dralerio.phone.Gym_Attendance_QR.DB;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A trainer of the user's gym, copied from the gym CRM's trainer list.
 */
@Entity(tableName = "crm_gym_trainer")
public class GymTrainersEntity {

    /**
     * Boxed Integer key; storing a second row with an id already present conflicts with the first
     * instead of adding another.
     */
    @PrimaryKey
    @ColumnInfo(name = "gt_id")
    private Integer id;

    @ColumnInfo(name = "gt_name")
    private String name;

    @ColumnInfo(name = "gt_specialization")
    private String specialization;

    /**
     * Phone, gender, email and details are free text, with no format check in this class.
     */
    @ColumnInfo(name = "gt_phone")
    private String phone;

    @ColumnInfo(name = "gt_gender")
    private String trainerGender;

    @ColumnInfo(name = "gt_email")
    private String trainerEmail;

    @ColumnInfo(name = "gt_detail")
    private String trainerDetails;

    /**
     * Height and weight are text rather than numbers, so units and decimals are whatever the
     * source wrote. Parse them before any arithmetic.
     */
    @ColumnInfo(name = "gt_height")
    private String trainerHeight;

    @ColumnInfo(name = "gt_weight")
    private String trainerWeight;

    /**
     * Date of birth is kept as text; no date parsing or format is enforced here.
     */
    @ColumnInfo(name = "gt_dob")
    private String trainerDob;

    @ColumnInfo(name = "gt_type")
    private String trainerType;

    @ColumnInfo(name = "gt_fcm_id")
    private String fcmId;

    @ColumnInfo(name = "gt_sync_club")
    private String synClub;

    /**
     * Timestamps are kept as received strings, so comparing them relies on their text format.
     */
    @ColumnInfo(name = "gt_created_at")
    private String createdAt;

    @ColumnInfo(name = "gt_updated_at")
    private String updatedAt;

    /**
     * Image location that GymTrainerAdapter loads with Glide as a circle; a failed load shows the
     * default logo.
     */
    @ColumnInfo(name = "gt_image")
    private String trainerImage;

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

    public String getTrainerImage() {
        return trainerImage;
    }

    public void setTrainerImage(String trainerImage) {
        this.trainerImage = trainerImage;
    }

    /**
     * Includes phone, email and date of birth, so anything that logs this string records those
     * details too.
     */
    @Override
    public String toString() {
        return "GymTrainersEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", specialization='" + specialization + '\'' +
                ", phone='" + phone + '\'' +
                ", trainerGender='" + trainerGender + '\'' +
                ", trainerEmail='" + trainerEmail + '\'' +
                ", trainerDetails='" + trainerDetails + '\'' +
                ", trainerHeight='" + trainerHeight + '\'' +
                ", trainerWeight='" + trainerWeight + '\'' +
                ", trainerDob='" + trainerDob + '\'' +
                ", trainerType='" + trainerType + '\'' +
                ", fcmId='" + fcmId + '\'' +
                ", synClub='" + synClub + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", trainerImage='" + trainerImage + '\'' +
                '}';
    }
}
