/*
 * Gson model of the server's reply after a night is stored. It holds a status code, a message and
 * the id of the stored record. Each field stays null when its key is absent.
 */
package com.dralerio.phone.lifelog.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of storing a night.
 */
public class AddUpdateSleep {

    /**
     * The code is boxed, so compare it with equals or unbox it only after a null check.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("_id")
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AddUpdateSleep{" + "code=" + code + ", message=" + message + ", id=" + id + "}";
    }
}
