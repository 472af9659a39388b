/*
 * Gson binds one membership plan: scalar fields through @SerializedName, plus the "media" array,
 * which it decodes element by element into GymPlanMedia objects. Any key the response omits leaves
 * its field null.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A membership plan of the gym CRM.
 */
public class GymPlans {

    @SerializedName("id")
    private Integer id;
    @SerializedName("plan_code")
    private String planCode;
    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("plan_details")
    private String planDetails;
    /**
     * days and amount are Integer, so a fractional or non-numeric JSON value fails the parse. When
     * either is absent it is null, and unboxing it into an int throws NullPointerException.
     */
    @SerializedName("days")
    private Integer days;
    @SerializedName("amount")
    private Integer amount;
    /**
     * This is a String while days is an Integer, so Gson does no number check here; whatever the
     * server sends is kept as text.
     */
    @SerializedName("freez_day")
    private String freezDay;
    /**
     * status is an Integer here but a String in GymMember, so the two status values cannot be
     * compared directly without converting one.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("created_by")
    private Integer createdBy;
    @SerializedName("updated_by")
    private Integer updatedBy;
    /**
     * This is null when the "media" key is missing and an empty list for []; callers must tell
     * these apart before iterating.
     */
    @SerializedName("media")
    private List<GymPlanMedia> media;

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

    public List<GymPlanMedia> getMedia() {
        return media;
    }

    public void setMedia(List<GymPlanMedia> media) {
        // The caller's list is stored as it is, not copied, so later edits to that list show
        // through getMedia.
        this.media = media;
    }

    @Override
    public String toString() {
        // media prints through each entry's own toString, for example media=[GymPlanMedia{id=3,
        // fileName=a.jpg}].
        return "GymPlans{" + "id=" + id + ", planCode=" + planCode + ", serviceId=" + serviceId + ", planName=" + planName + ", planDetails=" + planDetails + ", days=" + days + ", amount=" + amount + ", freezDay=" + freezDay + ", status=" + status + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", createdBy=" + createdBy + ", updatedBy=" + updatedBy + ", media=" + media + "}";
    }
}
