/*
 * Gson model of the server's reply listing the user's workout sessions. It holds a status code, a
 * message and the WorkoutSessionEntity list under "data", with each field mapped from the JSON key
 * in its annotation.
 */
package com.dralerio.phone.home.summary.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's workout sessions.
 */
public class GetWorkoutSession {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<WorkoutSessionEntity> data;

    /**
     * This is null, not zero, when the reply carries no "code" key.
     */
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

    /**
     * This may be null when "data" is absent; unlike an entity's heart-rate list, no empty default
     * is made here.
     */
    public List<WorkoutSessionEntity> getData() {
        return data;
    }

    public void setData(List<WorkoutSessionEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetWorkoutSession{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
