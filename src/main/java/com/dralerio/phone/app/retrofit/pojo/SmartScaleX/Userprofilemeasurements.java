/*
 * Has the same code, message and data shape as ResponseSmartScaleData, parsed by Gson from the
 * reply to the ssx_id lookup.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * All readings of one smart scale user (ssx_id).
 */
public class Userprofilemeasurements {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent, and an empty list when the reply holds an empty array.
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
        return "Userprofilemeasurements{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
