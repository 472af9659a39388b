/*
 * Gson fills code, message and the readings list from the reply's JSON keys.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Smart scale readings of one scale user: data is the list of readings.
 */
public class ResponseSmartScaleData {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key, and an empty list when it holds an empty array, so code
     * that loops over it must handle both.
     */
    @SerializedName("data")
    private List<ScaleDataEntity> data;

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

    public List<ScaleDataEntity> getData() {
        return data;
    }

    public void setData(List<ScaleDataEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseSmartScaleData{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
