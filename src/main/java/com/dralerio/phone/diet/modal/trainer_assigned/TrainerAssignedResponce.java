/*
 * Gson reads code, message and the data array. Each element becomes a TrainerAssignedProgram, the
 * same class Room stores in dite_trainer. A missing data key leaves the list null rather than
 * empty.
 */
package com.dralerio.phone.diet.modal.trainer_assigned;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Diet programs a trainer assigned to the member.
 */
public class TrainerAssignedResponce {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TrainerAssignedProgram> data;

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

    public List<TrainerAssignedProgram> getData() {
        return data;
    }

    public void setData(List<TrainerAssignedProgram> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through each program's shortened toString.
        return "TrainerAssignedResponce{" + "code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
