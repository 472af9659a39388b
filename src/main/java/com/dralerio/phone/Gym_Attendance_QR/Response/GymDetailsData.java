/*
 * Gson model of one gym as the details reply gives it. Each field is bound to its JSON key by
 * @SerializedName, and gym_location is nested as a GymLocation object. Every value is nullable,
 * numbers included. toString prints the whole record, with the location through its own toString.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A gym; gymCRM is the base URL of the gym's CRM (without the trailing "/").
 */
public class GymDetailsData {

    /**
     * _id and gym_id are separate keys and are kept as separate fields.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("gym_id")
    private String gymId;
    @SerializedName("gym_name")
    private String gymName;
    /**
     * Boxed Integer, so an absent gym_type stays null; this class gives its values no meaning.
     */
    @SerializedName("gym_type")
    private Integer gymType;
    @SerializedName("gym_address")
    private String gymAddress;
    /**
     * Nested object parsed into GymLocation; null when the key is absent.
     */
    @SerializedName("gym_location")
    private GymLocation gymLocation;
    @SerializedName("gym_logo")
    private String gymLogo;
    /**
     * Base address of the gym's CRM. If it comes without the trailing slash, as the class comment
     * states, any path joined to it needs its own leading slash.
     */
    @SerializedName("gym_crm")
    private String gymCRM;
    @SerializedName("gym_banner")
    private String gymBanner;
    @SerializedName("gym_contact_number")
    private String gymContactNumber;
    /**
     * UPI id kept as text, with no validation here.
     */
    @SerializedName("gym_upi_id")
    private String gymUPIId;
    @SerializedName("club_hr_email")
    private String clubHREmail;
    @SerializedName("smartscale_email")
    private String smartscaleEmail;
    /**
     * Serial number of the gym's attendance device, kept as text exactly as sent.
     */
    @SerializedName("device_serial_number")
    private String deviceSerialNumber;
    /**
     * createdAt and updatedAt use camelCase keys, unlike the snake_case keys above, and the
     * annotations must keep that exact spelling for Gson to fill them.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public Integer getGymType() {
        return gymType;
    }

    public void setGymType(Integer gymType) {
        this.gymType = gymType;
    }

    public String getGymAddress() {
        return gymAddress;
    }

    public void setGymAddress(String gymAddress) {
        this.gymAddress = gymAddress;
    }

    public GymLocation getGymLocation() {
        return gymLocation;
    }

    public void setGymLocation(GymLocation gymLocation) {
        this.gymLocation = gymLocation;
    }

    public String getGymLogo() {
        return gymLogo;
    }

    public void setGymLogo(String gymLogo) {
        this.gymLogo = gymLogo;
    }

    public String getGymCRM() {
        return gymCRM;
    }

    public void setGymCRM(String gymCRM) {
        this.gymCRM = gymCRM;
    }

    public String getGymBanner() {
        return gymBanner;
    }

    public void setGymBanner(String gymBanner) {
        this.gymBanner = gymBanner;
    }

    public String getGymContactNumber() {
        return gymContactNumber;
    }

    public void setGymContactNumber(String gymContactNumber) {
        this.gymContactNumber = gymContactNumber;
    }

    public String getGymUPIId() {
        return gymUPIId;
    }

    public void setGymUPIId(String gymUPIId) {
        this.gymUPIId = gymUPIId;
    }

    public String getClubHREmail() {
        return clubHREmail;
    }

    public void setClubHREmail(String clubHREmail) {
        this.clubHREmail = clubHREmail;
    }

    public String getSmartscaleEmail() {
        return smartscaleEmail;
    }

    public void setSmartscaleEmail(String smartscaleEmail) {
        this.smartscaleEmail = smartscaleEmail;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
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

    /**
     * Prints every field, nulls as null, with the nested location through its own toString.
     */
    @Override
    public String toString() {
        return "GymDetailsData{" + "id=" + id + ", gymId=" + gymId + ", gymName=" + gymName + ", gymType=" + gymType + ", gymAddress=" + gymAddress + ", gymLocation=" + gymLocation + ", gymLogo=" + gymLogo + ", gymCRM=" + gymCRM + ", gymBanner=" + gymBanner + ", gymContactNumber=" + gymContactNumber + ", gymUPIId=" + gymUPIId + ", clubHREmail=" + clubHREmail + ", smartscaleEmail=" + smartscaleEmail + ", deviceSerialNumber=" + deviceSerialNumber + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + "}";
    }
}
