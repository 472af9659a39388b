/*
 * Gson model for a response. The JSON keys "code" and "data" map onto these fields, and the
 * Integer type leaves a missing code as null rather than 0.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DIETGetFoodDetails {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private GetFoodDetailsDATA data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public GetFoodDetailsDATA getData() {
        return data;
    }

    public void setData(GetFoodDetailsDATA data) {
        this.data = data;
    }

}
