/*
 * Gson reads code, message and the data array, turning each array element into a searchedFoodData.
 * If the data key is absent, the list is null rather than empty.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Foods whose name contains the search text.
 */
public class SearchFood {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Each element's shape comes from searchedFoodData.
     */
    @SerializedName("data")
    private List<searchedFoodData> data;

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

    public List<searchedFoodData> getData() {
        return data;
    }

    public void setData(List<searchedFoodData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Printing data uses each element's own toString.
        return "SearchFood{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
