/*
 * Holds the JSON reply of the user-list call. Gson maps the "code", "message" and "userData" keys
 * onto these fields, and callers read them through the getters. Each list entry becomes a
 * Result_GetAlluser.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResGetUserLst {
    /**
     * Boxed Integer, so a reply without "code" leaves it null rather than 0; check for null before
     * unboxing or comparing.
     */
    @SerializedName("code")
    public Integer Status;

    @SerializedName("message")
    public String message;

    @SerializedName("userData")
    public List<Result_GetAlluser> result;

    public ResGetUserLst(Integer status, String message, List<Result_GetAlluser> result) {
        Status = status;
        this.message = message;
        this.result = result;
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

    public List<Result_GetAlluser> getResult() {
        return result;
    }

    public void setResult(List<Result_GetAlluser> result) {
        this.result = result;
    }
}
