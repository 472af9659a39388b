/*
 * One leaderboard row that Gson fills from the keys _id, name and score. The score arrives as
 * text, so ranking rows needs numeric parsing: plain string order puts "10" before "9".
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the wellness challenge leaderboard.
 */
public class DataLeaderBoardList {

    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "DataLeaderBoardList{" + "_id=" + _id + ", name=" + name + ", score=" + score + "}";
    }
}
