/*
 * Gson fills the code, message and results fields from the response's JSON keys of the same names;
 * the class only holds them.
 */
package com.dralerio.phone.beat.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's heart-rate sessions kept by the club backend.
 */
public class Response_HRSessionList {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Left null when the response has no results key, so iterating it without a null check throws;
     * an empty JSON array gives an empty list.
     */
    @SerializedName("results")
    private List<HrSessionDataList> results;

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

    public List<HrSessionDataList> getResults() {
        return results;
    }

    public void setResults(List<HrSessionDataList> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "Response_HRSessionList{" + "code=" + code + ", message=" + message + ", results=" + results + "}";
    }
}
