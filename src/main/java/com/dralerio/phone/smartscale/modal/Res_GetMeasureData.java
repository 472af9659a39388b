/*
 * Holds the reply of the readings call in APIInterface: Gson fills the status, message and list of
 * readings from "code", "message" and "userData". The list has package access, so outside code
 * reaches it through its getter and setter.
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Res_GetMeasureData {

    @SerializedName("code")
    public Integer Status;

    @SerializedName("message")
    public String message;

    /**
     * Uses the same "userData" key as the user-list reply, but here the elements are read as
     * MeasureDataList; a missing key leaves the list null, not empty.
     */
    @SerializedName("userData")
    List<MeasureDataList> measureDataLists;

    public Res_GetMeasureData(Integer status, String message, List<MeasureDataList> measureDataLists) {
        Status = status;
        this.message = message;
        this.measureDataLists = measureDataLists;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MeasureDataList> getMeasureDataLists() {
        return measureDataLists;
    }

    public void setMeasureDataLists(List<MeasureDataList> measureDataLists) {
        this.measureDataLists = measureDataLists;
    }
}
