/*
 * Holds the code and message of the wellness-challenge reply as Gson maps them from JSON. code is
 * an Integer, so it is null when the key is absent, and unboxing it then throws
 * NullPointerException.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding a weekly reading to the wellness challenge.
 */
public class Res_SendMasurdataWelness {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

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

    @Override
    public String toString() {
        return "Res_SendMasurdataWelness{" + "code=" + code + ", message=" + message + "}";
    }
}
