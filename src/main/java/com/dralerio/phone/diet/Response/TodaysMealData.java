/*
 * Gson reads code and message, and reads data as one TodaysMD object, not a list. A missing key
 * leaves its field null, so getData must be checked before use.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The meals and water of one day.
 */
public class TodaysMealData {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private TodaysMD data;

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

    public TodaysMD getData() {
        return data;
    }

    public void setData(TodaysMD data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Embeds data through TodaysMD's toString, for logging.
        return "TodaysMealData{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
