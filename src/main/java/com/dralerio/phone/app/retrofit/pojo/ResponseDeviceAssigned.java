/*
 * Gson builds this reply and its nested Data from the JSON keys, and any key the reply lacks stays
 * null, data itself included.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of accepting a group-class invite: the strap assigned to the user, or a message such as "batch limit exceeded".
 */
public class ResponseDeviceAssigned {

    /**
     * An Integer, so an absent code stays null, and unboxing it then throws.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Check for null before reading the strap fields, because a reply without a data object leaves
     * this null.
     */
    @SerializedName("data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseDeviceAssigned{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    /**
     * Static, so Gson can create it without an enclosing ResponseDeviceAssigned instance.
     */
    public static class Data {

        @SerializedName("device_name")
        private String device_name;
        /**
         * Kept as the text the server sends; no parsing or format check happens here.
         */
        @SerializedName("device_mac_add")
        private String device_mac_add;
        @SerializedName("batch_id")
        private String batch_id;
        @SerializedName("user_email")
        private String user_email;

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_mac_add() {
            return device_mac_add;
        }

        public void setDevice_mac_add(String device_mac_add) {
            this.device_mac_add = device_mac_add;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        @Override
        public String toString() {
            return "Data{" + "device_name=" + device_name + ", device_mac_add=" + device_mac_add + ", batch_id=" + batch_id + ", user_email=" + user_email + "}";
        }
    }
}
