/*
 * Gson reads the invitation list straight into TrainerInvitationEntity objects, so the JSON keys
 * inside each element must match that class's field mapping.
 */
package com.dralerio.phone.app.retrofit.response;

import com.dralerio.phone.app.room.guided.TrainerInvitationEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Trainer invitations of a member.
 */
public class ResponseInvitations {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<TrainerInvitationEntity> data;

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

    public List<TrainerInvitationEntity> getData() {
        return data;
    }

    public void setData(List<TrainerInvitationEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseInvitations{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
