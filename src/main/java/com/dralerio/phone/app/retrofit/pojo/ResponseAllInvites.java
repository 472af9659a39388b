/*
 * Gson model of the response listing a user's invitations: a status code, a message and a list of
 * Invitations under data. The inner Data class pairs a user id and email with an invitation list
 * of its own, while the outer data field holds Invitations directly.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAllInvites {

    @SerializedName("code")
    int code;
    @SerializedName("message")
    String message;
    /**
     * Stays null when data is absent, so callers should check before iterating.
     */
    @SerializedName("data")
    List<Invitations> data;

    @Override
    public String toString() {
        // Prints the list through each element's Invitations.toString.
        return "ResponseAllInvites{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Invitations> getData() {
        return data;
    }

    public void setData(List<Invitations> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing ResponseAllInvites
     * instance.
     */
    public class Data {
        @SerializedName("_id")
        String _id;
        @SerializedName("user_email")
        String user_email;
        @SerializedName("invitations")
        List<Invitations> invitations;

        @Override
        public String toString() {
            return "Data{" +
                    "_id='" + _id + '\'' +
                    ", user_email='" + user_email + '\'' +
                    ", invitations=" + invitations +
                    '}';
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public List<Invitations> getInvitations() {
            return invitations;
        }

        /**
         * Accepts only an ArrayList although the field and getter use List.
         */
        public void setInvitations(ArrayList<Invitations> invitations) {
            this.invitations = invitations;
        }
    }
}
