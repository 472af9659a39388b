/*
 * Gson binds one plan picture entry, an id and a file name, as an element of GymPlans' "media"
 * list; both fields are null when their keys are missing.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A picture of a plan, served at <crm>/media/<id>/<file_name>.
 */
public class GymPlanMedia {

    @SerializedName("id")
    private Integer id;
    @SerializedName("file_name")
    private String fileName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // This produces the form seen inside GymPlans.toString, for example GymPlanMedia{id=3,
        // fileName=a.jpg}.
        return "GymPlanMedia{" + "id=" + id + ", fileName=" + fileName + "}";
    }
}
