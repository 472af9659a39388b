/*
 * Written by Gson into a transfer request and parsed back from Razorpay's transfer reply, so the
 * same four keys serve both directions.
 */
package com.dralerio.phone.app.retrofit.razor_pay.request;

import com.google.gson.annotations.SerializedName;

/**
 * Notes attached to a Razorpay transfer: who paid for which invite.
 */
public class Notes {

    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    /**
     * The Java names use camelCase while the keys keep underscores, and the annotations tie them
     * together. Fields left null are omitted when Gson writes with its default settings.
     */
    @SerializedName("fcm_id")
    private String fcmId;
    @SerializedName("invite_id")
    private String inviteId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    @Override
    public String toString() {
        return "Notes{" + "email=" + email + ", name=" + name + ", fcmId=" + fcmId + ", inviteId=" + inviteId + "}";
    }
}
