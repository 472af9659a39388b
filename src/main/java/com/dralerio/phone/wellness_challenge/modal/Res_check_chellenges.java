/*
 * Gson decodes the enrolment-check reply into code, message and a data object of the same shape as
 * the enrolment record, hence the reuse of Res_Accept_Challenges.UserData. With no data object in
 * the reply the field stays null, so check code before reading it.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the enrolment check: code 1 when the user is enrolled.
 */
public class Res_check_chellenges {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Res_Accept_Challenges.UserData data;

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

    public Res_Accept_Challenges.UserData getData() {
        return data;
    }

    public void setData(Res_Accept_Challenges.UserData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Res_check_chellenges{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
