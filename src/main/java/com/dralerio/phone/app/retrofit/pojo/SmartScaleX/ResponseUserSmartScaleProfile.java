/*
 * Wraps the profile lookup reply: Gson fills code, message and a single profile object from the
 * JSON keys.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX;

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Response.UserSmartScaleProfile;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the smart scale profile lookup by e-mail.
 */
public class ResponseUserSmartScaleProfile {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * A single object, not a list. It is null when the reply lacks data, so check it before
     * reading the id.
     */
    @SerializedName("data")
    private UserSmartScaleProfile data;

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

    public UserSmartScaleProfile getData() {
        return data;
    }

    public void setData(UserSmartScaleProfile data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseUserSmartScaleProfile{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
