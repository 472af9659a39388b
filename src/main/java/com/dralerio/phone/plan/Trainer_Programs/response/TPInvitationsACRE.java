/*
 * A Gson data holder: each of the four fields is filled from the JSON key named in its
 * @SerializedName, and toString prints all four.
 */
package com.dralerio.phone.plan.Trainer_Programs.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of accepting (status 1) or rejecting (status 0) a trainer invitation.
 */
public class TPInvitationsACRE {

    /**
     * Boxed types, so a key absent from the reply leaves the field null rather than 0, and
     * unboxing such a getter result throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    @SerializedName("user_id")
    private String userId;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The message is printed without quotes, and a null field appears as null.
        return "TPInvitationsACRE{" + "code=" + code + ", message=" + message + ", status=" + status + ", userId=" + userId + "}";
    }
}
