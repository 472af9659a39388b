/*
 * Holds one row of guided_workout_details, an exercise set within a workout day, and also serves
 * as a Gson model for the same data. Room stores each field in the column named by ColumnInfo, or
 * under the field's own name when there is none. Gson reads and writes only non-transient fields,
 * so workoutId and dayId stay null after parsing unless they are set separately.
 */
package com.dralerio.phone.app.room.guided;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
@Entity(tableName = "guided_workout_details")
public class GuidedDetailEntity {

    // The primary key: the DAO's insert replaces any stored row with the same id, and its update
    // and delete find rows by this value.
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private @NonNull String id;

    // transient hides this field from Gson, but Room still stores it in workout_id, and both DAO
    // row queries filter on it.
    @ColumnInfo(name = "workout_id")
    private transient String workoutId;

    @ColumnInfo(name = "day_id")
    private transient String dayId;

    // Without ColumnInfo the column is called set, which is an SQL keyword, so the DAO quotes it
    // with backticks in its statements.
    @SerializedName("set")
    private int set;

    @ColumnInfo(name = "exercise_id")
    @SerializedName("exercise_id")
    private String exerciseId;

    // No SerializedName, so Gson uses the field name exerciseName as the JSON key while Room
    // stores it in exercise_name.
    @ColumnInfo(name = "exercise_name")
    private String exerciseName;

    @SerializedName("reps")
    private int reps;

    @ColumnInfo(name = "resttime")
    @SerializedName("resttime")
    private int restTime;

    @SerializedName("weight")
    private int weight;

    @ColumnInfo(name = "exercise_type")
    @SerializedName("exercise_type")
    private int exerciseType;

    // repsTaken and restTaken have no SerializedName, so their JSON keys are the Java field names,
    // while their columns are reps_taken and rest_taken.
    @ColumnInfo(name = "reps_taken")
    private int repsTaken;

    @ColumnInfo(name = "rest_taken")
    private int restTaken;

    @NonNull
    public String getId() {
        return id;
    }

    // The id must not be null, because it is the primary key that every update and delete matches
    // on.
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getSet() {
        return set;
    }

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }
    public int getRepsTaken() {
        return repsTaken;
    }

    public void setRepsTaken(int repsTaken) {
        this.repsTaken = repsTaken;
    }

    public int getRestTaken() {
        return restTaken;
    }

    public void setRestTaken(int restTaken) {
        this.restTaken = restTaken;
    }

    @Override
    public String toString() {
        return "GuidedDetailEntity{" +
                "id='" + id + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", dayId='" + dayId + '\'' +
                ", set=" + set +
                ", exerciseId='" + exerciseId + '\'' +
                ", exerciseName='" + exerciseName + '\'' +
                ", reps=" + reps +
                ", restTime=" + restTime +
                ", weight=" + weight +
                ", exerciseType=" + exerciseType +
                ", repsTaken=" + repsTaken +
                ", restTaken=" + restTaken +
                '}';
    }
}
