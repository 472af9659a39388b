/*
 * Gson model of one gym-list entry: the record's _id, its gym_id and its gym name, all strings and
 * each null when its key is absent.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One gym of the gym list.
 */
public class AllgymListData {

    /**
     * _id and gym_id arrive as separate keys and are kept apart; neither is derived from the other
     * here.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("gym_id")
    private String gymId;
    @SerializedName("gym_name")
    private String gymName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    @Override
    public String toString() {
        // Prints all three values, nulls as null, for logging.
        return "AllgymListData{" + "id=" + id + ", gymId=" + gymId + ", gymName=" + gymName + "}";
    }
}
