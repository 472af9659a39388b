/*
 * The same class serves as a Gson model and as the Room entity for dite_trainer, so a parsed
 * program can be stored without copying fields. Each field carries @Expose, so it is included even
 * when Gson is set to skip fields without that annotation. type, level, goal, calories, duration
 * and createdBy are boxed Integers, so a missing value stays null both in memory and in the table.
 */
package com.dralerio.phone.diet.modal.trainer_assigned;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A diet program a trainer assigned to the user, as the trainer portal sends it (JSON keys are
 * the column names) and as it is kept in the dite_trainer table. duration is in days.
 */
@Entity(tableName = "dite_trainer")
public class TrainerAssignedProgram {

    @ColumnInfo(name = "banner")
    @SerializedName("banner")
    @Expose
    private String banner;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    @Expose
    private String id = "";

    @ColumnInfo(name = "firebase_id")
    @SerializedName("firebase_id")
    @Expose
    private String firebaseId;

    @ColumnInfo(name = "program_id")
    @SerializedName("program_id")
    @Expose
    private String programId;

    /**
     * An integer code, boxed so that an absent value stays null.
     */
    @ColumnInfo(name = "type")
    @SerializedName("type")
    @Expose
    private Integer type;

    @ColumnInfo(name = "level")
    @SerializedName("level")
    @Expose
    private Integer level;

    @ColumnInfo(name = "subname")
    @SerializedName("subname")
    @Expose
    private String subname;

    @ColumnInfo(name = "goal")
    @SerializedName("goal")
    @Expose
    private Integer goal;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    @Expose
    private String description;

    @ColumnInfo(name = "calories")
    @SerializedName("calories")
    @Expose
    private Integer calories;

    /**
     * A number of days, null when the key is absent.
     */
    @ColumnInfo(name = "duration")
    @SerializedName("duration")
    @Expose
    private Integer duration;

    @ColumnInfo(name = "created_by")
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;

    /**
     * Kept as the raw text received, in both JSON and the table; no date parsing happens here.
     */
    @ColumnInfo(name = "createdAt")
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @ColumnInfo(name = "updatedAt")
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Sets the primary key, so null is not allowed.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public Integer getGoal() {
        return goal;
    }

    public void setGoal(Integer goal) {
        this.goal = goal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Prints only six fields (id, programId, subname, level, goal, duration), not the whole
        // row.
        return "TrainerAssignedProgram{" +
                "id='" + id + '\'' +
                ", programId='" + programId + '\'' +
                ", subname='" + subname + '\'' +
                ", level=" + level +
                ", goal=" + goal +
                ", duration=" + duration +
                '}';
    }
}
