/*
 * Room row for the exercise table that ExerciseDao_Impl writes from getId and getExerciseName and
 * rebuilds through setId and setExerciseName when reading.
 */
package com.dralerio.phone.app.room.exercise;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One exercise from the catalogue: its id and display name.
 */
@Entity(tableName = "exercise")
public class ExerciseEntity {

    /**
     * The key ExerciseDao_Impl matches for REPLACE, delete and update; with no initializer it
     * stays null until setId runs.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "exercise_id")
    String id;

    @ColumnInfo(name = "exercise_name")
    String exerciseName;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    @Override
    public String toString() {
        return "ExerciseEntity{" +
                "id='" + id + '\'' +
                ", exerciseName='" + exerciseName + '\'' +
                '}';
    }
}
