/*
 * Gson fills the fields from the keys in @SerializedName, and a key missing from the reply leaves
 * its field null. Because code is an Integer, test it with a null check or equals(1) rather than
 * unboxing, which throws NullPointerException on null.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /otp/generate and the add/update user calls: code 1 = done; session_id names the OTP session.
 */
public class AddUserResult {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("session_id")
    private String session_id;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    @Override
    public String toString() {
        return "AddUserResult{" + "code=" + code + ", message=" + message + ", session_id=" + session_id + "}";
    }
}
