/*
 * Gson binds a response envelope: a numeric code, a message, and a list of attendance entries. The
 * list's element type is the DB package's entity class, so the parsed entries already have that
 * type.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDataEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Attendance records of a member (EmployeeCode = the member's contact number).
 */
public class GymLogs {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * This is null, not an empty list, when the response has no "data" key, so check it before
     * iterating.
     */
    @SerializedName("data")
    private List<GymLogsDataEntity> data;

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

    public List<GymLogsDataEntity> getData() {
        return data;
    }

    public void setData(List<GymLogsDataEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GymLogs{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
