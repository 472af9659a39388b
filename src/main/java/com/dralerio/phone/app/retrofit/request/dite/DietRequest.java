/*
 * Gson serializes the program days as a list of ProgramDatum in list order, so the order passed to
 * setProgramData is the order the receiver sees, next to the firebase_id and program_id keys.
 */
package com.dralerio.phone.app.retrofit.request.dite;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A diet plan sent for a user: firebase_id and the plan days.
 */
public class DietRequest {

    @SerializedName("firebase_id")
    private String firebaseId;
    @SerializedName("program_id")
    private String programId;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * getProgramData.
     */
    @SerializedName("program_data")
    private List<ProgramDatum> programData;

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public List<ProgramDatum> getProgramData() {
        return programData;
    }

    public void setProgramData(List<ProgramDatum> programData) {
        this.programData = programData;
    }

    @Override
    public String toString() {
        return "DietRequest{" + "firebaseId=" + firebaseId + ", programId=" + programId + ", programData=" + programData + "}";
    }
}
