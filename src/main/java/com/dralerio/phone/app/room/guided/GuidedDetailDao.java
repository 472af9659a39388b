/*
 * Declares Room access to guided_workout_details: batch writes, one day's exercise sets read
 * either once or as observable LiveData, and a workout's distinct exercise ids.
 */
package com.dralerio.phone.app.room.guided;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GuidedDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GuidedDetailEntity... entities);

    @Delete
    void delete(GuidedDetailEntity... entities);

    @Update
    void update(GuidedDetailEntity... entities);

    /**
     * The exercise sets of one day of one workout.
     */
    @Query("SELECT * FROM guided_workout_details WHERE workout_id =:id  AND day_id =:id2")
    List<GuidedDetailEntity> getGuidedDetailsFor(String id, String id2);

    /**
     * This is the same query as getGuidedDetailsFor, but the LiveData runs it again and emits when
     * the table changes.
     */
    @Query("SELECT * FROM guided_workout_details WHERE workout_id =:id  AND day_id =:id2")
    LiveData<List<GuidedDetailEntity>> getLiveGuidedDetailsForDay(String id, String id2);

    /**
     * DISTINCT lists each exercise once even when several days use it.
     */
    @Query("SELECT DISTINCT exercise_id FROM guided_workout_details WHERE workout_id =:id")
    List<String> getExerciseListForSelectedProgram(String id);
}
