/*
 * Represents one row of the Room invites table, keyed by a non-null inviteID string. Each row
 * carries batch and club details, device fields, a status int and a timeStamp that InvitesDao
 * filters and sorts on. It also carries payment and order fields, which InvitesDao updates in
 * place. Every field except repeat_status is package-private and has a getter and setter pair.
 */
package com.dralerio.phone.app.room.invites;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "invites")
public class InvitesEntity {

    @PrimaryKey
    @NonNull
    String inviteID;
    /**
     * startTime and endTime are held as text. InvitesDao sorts on startTime and compares it
     * against millisecond values.
     */
    String startTime;
    String batchTrainer;
    String batchName;
    String clubName;
    String batchCategory;
    String endTime;
    String clubEmail;
    String clubPhone;
    String clubFcmId;
    /**
     * batchDate is text as well, and the date queries match it by string comparison through
     * BETWEEN, so its stored format decides which rows match.
     */
    String batchDate;
    String deviceMac;
    String deviceName;
    /**
     * The accepted-invite queries compare status with 1. The constructor does not set it, so it
     * stays 0 until setStatus is called.
     */
    int status;
    /**
     * InvitesDao compares this field against strftime('%s', ...) * 1000, so it is read as epoch
     * milliseconds. Most of the ordering in those queries uses it.
     */
    long timeStamp;
    String mongoBatchID;

    String batchBanner;
    int batch_type;
    /**
     * Gson reads and writes this field under the JSON key repeat_status. Because the field is
     * private, Room reaches it through its getter and setter.
     */
    @SerializedName("repeat_status")
    private String repeat_status;

    public String getRepeat_status() {
        return repeat_status;
    }

    public void setRepeat_status(String repeat_status) {
        this.repeat_status = repeat_status;
    }

    public String getBatchBanner() {
        return batchBanner;
    }

    public void setBatchBanner(String batchBanner) {
        this.batchBanner = batchBanner;
    }

    public int getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(int batch_type) {
        this.batch_type = batch_type;
    }

    /**
     * Room can build rows through this constructor, matching parameter names to fields. deviceMac,
     * deviceName, status and repeat_status are not parameters, so they start at null or 0 and must
     * be set afterwards.
     */
    public InvitesEntity(String inviteID, String startTime,
                         String batchTrainer, String batchName,
                         String clubName, String batchCategory,
                         String endTime, String clubEmail, String clubPhone,
                         String clubFcmId, String batchDate, long timeStamp,
                         String mongoBatchID,int batch_type,String batchBanner,final int classPayment,final float amountPerSession,final String currency,final String paymentID,final String orderID,final String orderStatus) {
        this.inviteID = inviteID;
        this.startTime = startTime;
        this.batchTrainer = batchTrainer;
        this.batchName = batchName;
        this.clubName = clubName;
        this.batchCategory = batchCategory;
        this.endTime = endTime;
        this.clubEmail = clubEmail;
        this.clubPhone = clubPhone;
        this.clubFcmId = clubFcmId;
        this.batchDate = batchDate;
        this.timeStamp = timeStamp;
        this.mongoBatchID = mongoBatchID;
        this.batch_type = batch_type;
        this.batchBanner = batchBanner;
        this.classPayment = classPayment;
        this.amountPerSession = amountPerSession;
        this.currency = currency;
        this.paymentID = paymentID;
        this.orderID = orderID;
        this.orderStatus = orderStatus;
    }

    @NonNull
    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(@NonNull String inviteID) {
        this.inviteID = inviteID;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBatchTrainer() {
        return batchTrainer;
    }

    public void setBatchTrainer(String batchTrainer) {
        this.batchTrainer = batchTrainer;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getBatchCategory() {
        return batchCategory;
    }

    public void setBatchCategory(String batchCategory) {
        this.batchCategory = batchCategory;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClubEmail() {
        return clubEmail;
    }

    public void setClubEmail(String clubEmail) {
        this.clubEmail = clubEmail;
    }

    public String getClubPhone() {
        return clubPhone;
    }

    public void setClubPhone(String clubPhone) {
        this.clubPhone = clubPhone;
    }

    public String getClubFcmId() {
        return clubFcmId;
    }

    public void setClubFcmId(String clubFcmId) {
        this.clubFcmId = clubFcmId;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMongoBatchID() {
        return mongoBatchID;
    }

    public void setMongoBatchID(String mongoBatchID) {
        this.mongoBatchID = mongoBatchID;
    }


    /**
     * orderID is written by updateOrderId and serves as the match key in updateOrderStatus.
     * Several invites holding the same orderID therefore have their orderStatus changed together.
     */
    int classPayment;
    /**
     * A float stores amounts in binary floating point, so decimal values such as 0.1 may not be
     * held exactly.
     */
    float amountPerSession;
    String currency;
    String paymentID;
    String orderID;
    String orderStatus;

    public int getClassPayment() {
        return classPayment;
    }

    public void setClassPayment(int classPayment) {
        this.classPayment = classPayment;
    }

    public float getAmountPerSession() {
        return amountPerSession;
    }

    public void setAmountPerSession(float amountPerSession) {
        this.amountPerSession = amountPerSession;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Prints every field, including clubEmail, clubPhone, paymentID and orderID, so logging this
     * string writes all of them out.
     */
    @Override
    public String toString() {
        return "InvitesEntity{" +
                "inviteID='" + inviteID + '\'' +
                ", startTime='" + startTime + '\'' +
                ", batchTrainer='" + batchTrainer + '\'' +
                ", batchName='" + batchName + '\'' +
                ", clubName='" + clubName + '\'' +
                ", batchCategory='" + batchCategory + '\'' +
                ", endTime='" + endTime + '\'' +
                ", clubEmail='" + clubEmail + '\'' +
                ", clubPhone='" + clubPhone + '\'' +
                ", clubFcmId='" + clubFcmId + '\'' +
                ", batchDate='" + batchDate + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", status=" + status +
                ", timeStamp=" + timeStamp +
                ", mongoBatchID='" + mongoBatchID + '\'' +
                ", batch_type=" + batch_type +
                ", batchBanner='" + batchBanner + '\'' +
                ", classPayment=" + classPayment +
                ", amountPerSession=" + amountPerSession +
                ", currency='" + currency + '\'' +
                ", paymentID='" + paymentID + '\'' +
                ", orderID='" + orderID + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                '}';
    }
}
