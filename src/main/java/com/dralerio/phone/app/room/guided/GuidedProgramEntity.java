/*
 * Holds one row of the guided_workout table, a workout program with its level, goal, trainer,
 * banner and schedule values, and doubles as the Gson model for program JSON. Room uses ColumnInfo
 * names where given and the field names elsewhere. Gson uses SerializedName keys, falls back to
 * the field names, and skips the transient fields. The JSON equipments key fills the int array
 * equipmentArr, while the equipments column holds a separate String, and nothing in this class
 * converts one into the other.
 */
package com.dralerio.phone.app.room.guided;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
@Entity(tableName = "guided_workout")
public class GuidedProgramEntity {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    @NonNull @SerializedName("_id")
    private String id;

    // No ColumnInfo, so Room names the column firebaseId while the JSON key is firebase_id.
    @SerializedName("firebase_id")
    private String firebaseId;

    @ColumnInfo(name = "workout_id")
    @SerializedName("workout_id")
    private String workoutId;

    @SerializedName("level")
    private String level;

    // The JSON key subname fills this field, but its column is name.
    @SerializedName("subname")
    private String name;

    @SerializedName("goal")
    private String goal;

    @SerializedName("description")
    private String description;

    @SerializedName("no_of_exercises")
    private int exerciseCount;

    // Stored as text in no_of_days, which getUniqueDurations reads. With no SerializedName, Gson
    // expects the key days.
    @ColumnInfo(name = "no_of_days")
    private String days;

    @ColumnInfo(name = "trainer_name")
    @SerializedName("trainer_name")
    private String trainerName;


    @SerializedName("trainer_email")
    private String trainerEmail;

    @SerializedName("banner")
    private String banner;

    // No SerializedName, so Gson expects the key isGuided. Room stores the boolean as 0 or 1 in
    // is_guided, which getAll and getAllPrograms filter on.
    @ColumnInfo(name = "is_guided")
    private boolean isGuided;

    // transient keeps Gson away from this String, so only Room fills it. getFiltered matches it
    // with LIKE.
    @ColumnInfo(name = "equipments")
    private transient String equipments;

    // transient, so JSON never sets this value and only Room reads and writes it, in
    // last_performed_on.
    @ColumnInfo(name = "last_performed_on")
    private transient long lastPerformOn;

    // getOneProgramForToday compares this value against its date argument, so both have to use the
    // same time unit for the result to make sense.
    @ColumnInfo(name = "date_assigned")
    @SerializedName("date_assigned")
    private long dateAssigned;

    // Gson puts the JSON equipments array here, while the stored equipments column comes from the
    // String field above.
    @SerializedName("equipments")
    private int[] equipmentArr;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLastPerformOn() {
        return lastPerformOn;
    }

    public void setLastPerformOn(long lastPerformOn) {
        this.lastPerformOn = lastPerformOn;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public String getEquipments() {
        return equipments;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public int[] getEquipmentArr() {
        return equipmentArr;
    }

    public void setEquipmentArr(int[] equipmentArr) {
        this.equipmentArr = equipmentArr;
    }

    public long getDateAssigned() {
        return dateAssigned;
    }

    public void setDateAssigned(long dateAssigned) {
        this.dateAssigned = dateAssigned;
    }

    // Arrays.toString prints the elements of equipmentArr, where plain concatenation would print
    // only the array's identity.
    @Override
    public String toString() {
        return "GuidedProgramEntity{" +
                "id='" + id + '\'' +
                ", firebaseId='" + firebaseId + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", goal='" + goal + '\'' +
                ", description='" + description + '\'' +
                ", exerciseCount=" + exerciseCount +
                ", days='" + days + '\'' +
                ", trainerName='" + trainerName + '\'' +
                ", trainerEmail='" + trainerEmail + '\'' +
                ", banner='" + banner + '\'' +
                ", isGuided=" + isGuided +
                ", equipments='" + equipments + '\'' +
                ", lastPerformOn=" + lastPerformOn +
                ", equipmentArr=" + Arrays.toString(equipmentArr) +
                ", dateAssigned=" + dateAssigned +
                '}';
    }
}
