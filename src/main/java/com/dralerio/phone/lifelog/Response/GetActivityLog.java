/*
 * Gson envelope of an activity-log reply. It holds the status code and the message beside the list
 * of days, and each day is parsed as ActivityLogData.
 */
package com.dralerio.phone.lifelog.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's stored activity days.
 */
public class GetActivityLog {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key, so check for null before iterating.
     */
    @SerializedName("data")
    private List<ActivityLogData> data;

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

    public List<ActivityLogData> getData() {
        return data;
    }

    public void setData(List<ActivityLogData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Each day is printed through ActivityLogData.toString(), so this output can be long.
        return "GetActivityLog{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
