/*
 * Gson fills code, message, token, channel and uid from one reply, so the three values used
 * together for joining a channel always come from the same response object. Any key missing from
 * the reply leaves its field null.
 */
package com.dralerio.phone.app.retrofit.response.response_club;

import com.google.gson.annotations.SerializedName;

/**
 * Token for joining a live-video channel.
 */
public class ResponseAgoraToken {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;
    @SerializedName("channel")
    private String channel;
    /**
     * uid is kept as a String exactly as the JSON gives it; a numeric form has to be parsed by the
     * caller.
     */
    @SerializedName("uid")
    private String uid;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "ResponseAgoraToken{" + "code=" + code + ", message=" + message + ", token=" + token + ", channel=" + channel + ", uid=" + uid + "}";
    }
}
