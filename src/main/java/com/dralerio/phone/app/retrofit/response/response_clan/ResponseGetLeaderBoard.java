/*
 * Gson reads code, message and the data array into LeaderBoard rows in the array's order; nothing
 * here sorts, so any ranking order is the order the server sent.
 */
package com.dralerio.phone.app.retrofit.response.response_clan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gym leaderboard: rows sorted by value, best first.
 */
public class ResponseGetLeaderBoard {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply lacks data; callers check for null before reading row counts or ranks.
     */
    @SerializedName("data")
    private List<LeaderBoard> data;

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

    public List<LeaderBoard> getData() {
        return data;
    }

    public void setData(List<LeaderBoard> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseGetLeaderBoard{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
