/*
 * Gson maps each field from the JSON key named in its @SerializedName; the class only holds the
 * values and prints them in toString.
 */
package com.dralerio.phone.beat.model;

import com.google.gson.annotations.SerializedName;

/**
 * One heart-rate session in the club session list; _id is the session record id.
 */
public class HrSessionDataList {

    @SerializedName("_id")
    private String _id;
    /**
     * Boxed Long, so a missing or null key leaves null, and unboxing the getter's result into a
     * long then throws NullPointerException; start_time behaves the same way.
     */
    @SerializedName("session_id")
    private Long session_id;
    @SerializedName("user_email")
    private String user_email;
    @SerializedName("start_time")
    private Long start_time;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Long getSession_id() {
        return session_id;
    }

    public void setSession_id(Long session_id) {
        this.session_id = session_id;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        // Fields are printed unquoted, so a null and the text null look alike.
        return "HrSessionDataList{" + "_id=" + _id + ", session_id=" + session_id + ", user_email=" + user_email + ", start_time=" + start_time + "}";
    }
}
