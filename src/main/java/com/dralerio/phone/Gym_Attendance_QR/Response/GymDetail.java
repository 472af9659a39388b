/*
 * Gson envelope of the gym details reply: a numeric code, a message and one GymDetailsData object
 * under the data key.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the gym details call.
 */
public class GymDetail {

    /**
     * Boxed, so an absent code stays null rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key is data, not the field's name, so the field can be renamed but the annotation
     * must keep that key. Null when the reply carries no data.
     */
    @SerializedName("data")
    private GymDetailsData gymDetailsData;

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

    public GymDetailsData getGymDetailsData() {
        return gymDetailsData;
    }

    public void setGymDetailsData(GymDetailsData gymDetailsData) {
        this.gymDetailsData = gymDetailsData;
    }

    @Override
    public String toString() {
        return "GymDetail{" + "code=" + code + ", message=" + message + ", gymDetailsData=" + gymDetailsData + "}";
    }
}
