/*
 * Holds the status and message of the upload reply as Gson maps them. status is an Integer, so it
 * stays null when the reply lacks it, and unboxing it then throws NullPointerException.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of upload_device_data.
 */
public class Res_UploadSSdata {

    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Res_UploadSSdata{" + "status=" + status + ", message=" + message + "}";
    }
}
