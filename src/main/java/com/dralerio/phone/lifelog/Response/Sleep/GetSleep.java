/*
 * Gson envelope of a sleep reply. It holds the status code and the message around the list of
 * nights, and each night is parsed into SleepData.
 */
package com.dralerio.phone.lifelog.Response.Sleep;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's stored nights.
 */
public class GetSleep {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null rather than empty when the data key is missing.
     */
    @SerializedName("data")
    private List<SleepData> data;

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

    public List<SleepData> getData() {
        return data;
    }

    public void setData(List<SleepData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Each night is printed through SleepData.toString(), including its whole sleep log.
        return "GetSleep{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
