/*
 * Gson model of one class or batch invitation from a club, carrying club contact details,
 * schedule, paired device and payment state. Gson fills the fields from the keys in
 * @SerializedName, so several Java names differ from the wire names, and the getters and setters
 * simply read and write them; toString prints every field for logging.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Invitations {
    @SerializedName("_id")
    private String _id;
    @SerializedName("fcm_id")
    private String fcm_id;
    /**
     * Read from club_name, so renaming the field does not change the JSON key but changing the
     * annotation does.
     */
    @SerializedName("club_name")
    private String gymName;
    @SerializedName("club_email")
    private String clubEmail;
    /**
     * Read from club_phone.
     */
    @SerializedName("club_phone")
    private String gym_phone;
    @SerializedName("batch_id")
    private String batch_id;
    @SerializedName("batch_name")
    private String batch_name;
    @SerializedName("batch_category")
    private String batchCategory;
    /**
     * Filled from batch_trainer, not from a key named trainer_name.
     */
    @SerializedName("batch_trainer")
    private String trainer_name;
    @SerializedName("batch_date")
    private String batchDate;
    /**
     * Times are kept as raw strings; no parsing or validation happens here.
     */
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("device_name")
    private String deviceName;
    /**
     * Filled from device_mac_add.
     */
    @SerializedName("device_mac_add")
    private String deviceMac;
    /**
     * Stays null when the key is missing, in which case toString prints "null" for it.
     */
    @SerializedName("repeat_status")
    private String[] repeat_status;
    /**
     * Gson builds this class through its no-argument constructor, so the initializer runs and the
     * value stays 1 when batch_type is absent from the JSON.
     */
    @SerializedName("batch_type")
    private int batchType=1;
    /**
     * Filled from class_type; the package-private fields from here on can also be set directly by
     * classes in the same package.
     */
    @SerializedName("class_type")
    int classPayment;
    /**
     * Filled from batch_price; stays 0 when the key is absent, like the other primitive fields.
     */
    @SerializedName("batch_price")
    float amountPerSession;
    @SerializedName("currency_format")
    String currency;
    @SerializedName("payment_id")
    String paymentId;
    @SerializedName("order_id")
    String orderId;
    @SerializedName("payment_status")
    String paymentStatus;

    @Override
    public String toString() {
        // Arrays.toString prints the array's elements rather than its identity hash.
        return "Invitations{" +
                "repeat_status=" + Arrays.toString(repeat_status) +
                ", _id='" + _id + '\'' +
                ", fcm_id='" + fcm_id + '\'' +
                ", gymName='" + gymName + '\'' +
                ", clubEmail='" + clubEmail + '\'' +
                ", gym_phone='" + gym_phone + '\'' +
                ", batch_id='" + batch_id + '\'' +
                ", batch_name='" + batch_name + '\'' +
                ", batchCategory='" + batchCategory + '\'' +
                ", trainer_name='" + trainer_name + '\'' +
                ", batchDate='" + batchDate + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", batchType=" + batchType +
                ", classPayment=" + classPayment +
                ", amountPerSession=" + amountPerSession +
                ", currency='" + currency + '\'' +
                ", paymentId='" + paymentId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                '}';
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    public String[] getRepeat_status() {
        return repeat_status;
    }

    /**
     * Stores the caller's array without copying.
     */
    public void setRepeat_status(String[] repeat_status) {
        this.repeat_status = repeat_status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getGym_phone() {
        return gym_phone;
    }

    public void setGym_phone(String gym_phone) {
        this.gym_phone = gym_phone;
    }

    public String getFcm_id() {
        return fcm_id;
    }

    public void setFcm_id(String fcm_id) {
        this.fcm_id = fcm_id;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getBatchCategory() {
        return batchCategory;
    }

    public void setBatchCategory(String batchCategory) {
        this.batchCategory = batchCategory;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getClubEmail() {
        return clubEmail;
    }

    public void setClubEmail(String clubEmail) {
        this.clubEmail = clubEmail;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    /**
     * Returns 1 unless the JSON or a setter supplied another value.
     */
    public int getBatchType() {
        return batchType;
    }

    public void setBatchType(int batchType) {
        this.batchType = batchType;
    }

    /**
     * Returns 0 when class_type was absent.
     */
    public int getClassPayment() {
        return classPayment;
    }

    public void setClassPayment(int classPayment) {
        this.classPayment = classPayment;
    }

    /**
     * A float, so fractional prices are kept but with float rounding.
     */
    public float getAmountPerSession() {
        return amountPerSession;
    }

    public void setAmountPerSession(float amountPerSession) {
        this.amountPerSession = amountPerSession;
    }

    /**
     * The text comes straight from currency_format.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
