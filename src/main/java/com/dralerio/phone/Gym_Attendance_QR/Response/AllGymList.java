/*
 * Gson model of a gym-list reply: a numeric code, a message and the gyms as AllgymListData
 * entries, each bound to its JSON key by @SerializedName.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * All gyms.
 */
public class AllGymList {

    /**
     * Boxed, so an absent code stays null instead of 0; check for null before unboxing or
     * comparing with ==.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key, so check it before iterating; an empty JSON array gives
     * an empty list.
     */
    @SerializedName("data")
    private List<AllgymListData> data;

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

    public List<AllgymListData> getData() {
        return data;
    }

    public void setData(List<AllgymListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AllGymList{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
