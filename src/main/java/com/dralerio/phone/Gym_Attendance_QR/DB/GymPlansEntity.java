/*
 * Room row of crm_gymplans. Each field maps to a gp_-prefixed column through @ColumnInfo, gp_id is
 * the primary key, and the class is otherwise plain getters and setters. GymPlansAdapter reads the
 * name, days, amount and image of these rows to draw its grid cells. toString prints every field
 * for logging.
 */
package com.dralerio.phone.Gym_Attendance_QR.DB;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A membership plan of the user's gym, copied from the gym CRM's plan list.
 */
@Entity(tableName = "crm_gymplans")
public class GymPlansEntity {

    /**
     * Boxed Integer primary key. Room treats the id as the row identity, so storing a plan whose
     * id is already present conflicts with the existing row instead of adding a second one.
     */
    @PrimaryKey
    @ColumnInfo(name = "gp_id")
    private Integer id;

    @ColumnInfo(name = "gp_code")
    private String planCode;

    @ColumnInfo(name = "gp_service_id")
    private Integer serviceId;

    @ColumnInfo(name = "gp_name")
    private String planName;

    @ColumnInfo(name = "gp_details")
    private String planDetails;

    /**
     * Plan length in days; GymPlansAdapter appends " days", so a null shows as "null days".
     */
    @ColumnInfo(name = "gp_days")
    private Integer days;

    /**
     * Whole-number price with no currency or decimals, shown by GymPlansAdapter exactly as
     * String.valueOf gives it.
     */
    @ColumnInfo(name = "gp_amount")
    private Integer amount;

    /**
     * Stored as text, unlike days, so any numeric use must parse it first and handle a value that
     * is not a number.
     */
    @ColumnInfo(name = "gp_freez_day")
    private String freezDay;

    /**
     * Stored as a raw integer; this class gives its values no meaning and does nothing based on
     * it.
     */
    @ColumnInfo(name = "gp_status")
    private Integer status;

    /**
     * Timestamps are kept as received strings, so ordering or comparing them depends on their text
     * format.
     */
    @ColumnInfo(name = "gp_created_at")
    private String createdAt;

    @ColumnInfo(name = "gp_updated_at")
    private String updatedAt;

    /**
     * Ids of the creator and last updater, nullable like every other boxed field here.
     */
    @ColumnInfo(name = "gp_created_by")
    private Integer createdBy;

    @ColumnInfo(name = "gp_updated_by")
    private Integer updatedBy;

    /**
     * Image location that GymPlansAdapter hands straight to Glide; a failed load shows the default
     * logo.
     */
    @ColumnInfo(name = "gp_images")
    private String planImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(String planDetails) {
        this.planDetails = planDetails;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getFreezDay() {
        return freezDay;
    }

    public void setFreezDay(String freezDay) {
        this.freezDay = freezDay;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getPlanImage() {
        return planImage;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    /**
     * Prints every field, nulls as null, for logging.
     */
    @Override
    public String toString() {
        return "GymPlansEntity{" +
                "id=" + id +
                ", planCode='" + planCode + '\'' +
                ", serviceId=" + serviceId +
                ", planName='" + planName + '\'' +
                ", planDetails='" + planDetails + '\'' +
                ", days=" + days +
                ", amount=" + amount +
                ", freezDay='" + freezDay + '\'' +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdBy=" + createdBy +
                ", updatedBy=" + updatedBy +
                ", planImage='" + planImage + '\'' +
                '}';
    }
}
