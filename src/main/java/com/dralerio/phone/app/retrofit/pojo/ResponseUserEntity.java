/*
 * getUserDetails parses a top-level JSON array into a List of these, so one lookup can yield
 * several wrappers, each with its own code and results.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.dralerio.phone.beat.model.UserEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One element of the get_user reply: results holds the matching club users.
 */
public class ResponseUserEntity {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null if the key is absent, which differs from an empty array, which Gson turns into an empty
     * list.
     */
    @SerializedName("results")
    private List<UserEntity> results;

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

    public List<UserEntity> getResults() {
        return results;
    }

    public void setResults(List<UserEntity> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ResponseUserEntity{" + "code=" + code + ", message=" + message + ", results=" + results + "}";
    }
}
