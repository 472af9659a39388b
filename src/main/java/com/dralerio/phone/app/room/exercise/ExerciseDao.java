/*
 * Declares exercise storage: varargs writes and lookups by String id for the whole entity or only
 * its name.
 */
package com.dralerio.phone.app.room.exercise;

public interface ExerciseDao {
    void insert(ExerciseEntity... exercise);

    void delete(ExerciseEntity... exercise);

    void update(ExerciseEntity... exercise);

    ExerciseEntity getExercise(String id);

    String getExerciseName(String id);
}
