/*
 * Gson decodes the weekly leaderboard reply into code, message and the "data" array, which becomes
 * a list of DataLeaderBoardList rows in array order. A reply without "data" leaves the list null
 * rather than empty, so check it before iterating.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Wellness challenge leaderboard of a week.
 */
public class Res_LeaderBoardData {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataLeaderBoardList> dataLeaderBoardLists;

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

    public List<DataLeaderBoardList> getDataLeaderBoardLists() {
        return dataLeaderBoardLists;
    }

    public void setDataLeaderBoardLists(List<DataLeaderBoardList> dataLeaderBoardLists) {
        this.dataLeaderBoardLists = dataLeaderBoardLists;
    }

    @Override
    public String toString() {
        return "Res_LeaderBoardData{" + "code=" + code + ", message=" + message + ", dataLeaderBoardLists=" + dataLeaderBoardLists + "}";
    }
}
