/*
 * Holds a reply made of a numeric "code", kept in Status, and a "message", read through getters
 * and setters and printed by toString.
 */
package com.dralerio.phone.plan.res_modal;

import com.google.gson.annotations.SerializedName;

public class Res_Rejection {
    @SerializedName("code")
    public Integer Status;

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        // For code 409 and message "busy" this yields Res_Rejection{Status=409, message='busy'}.
        return "Res_Rejection{" +
                "Status=" + Status +
                ", message='" + message + '\'' +
                '}';
    }

    public Res_Rejection(Integer status, String message) {
        Status = status;
        this.message = message;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
