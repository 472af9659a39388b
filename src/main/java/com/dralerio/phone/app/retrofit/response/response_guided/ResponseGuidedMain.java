/*
 * Gson reads the programs array straight into GuidedProgramEntity objects, so the keys inside each
 * program must match that class's field mapping.
 */
package com.dralerio.phone.app.retrofit.response.response_guided;

import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Guided workout programs.
 */
public class ResponseGuidedMain {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<GuidedProgramEntity> data;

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

    public List<GuidedProgramEntity> getData() {
        return data;
    }

    public void setData(List<GuidedProgramEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseGuidedMain{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
