/*
 * Gson model of the server's reply listing the exercises logged in a session. It holds a status
 * code, a message and the ExerciseLogsEntity list under "data", each field read from the JSON key
 * named in its annotation.
 */
package com.dralerio.phone.home.summary.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Exercises logged in one session.
 */
public class GetExerciseLogs {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<ExerciseLogsEntity> data;

    /**
     * The code is an Integer, not an int, so a reply without a "code" key leaves it null rather
     * than zero.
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
     * This is null when the reply has no "data" key; no empty list is put in its place.
     */
    public List<ExerciseLogsEntity> getData() {
        return data;
    }

    public void setData(List<ExerciseLogsEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetExerciseLogs{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
