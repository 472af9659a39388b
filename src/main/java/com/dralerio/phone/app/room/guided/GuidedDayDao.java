package com.dralerio.phone.app.room.guided;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GuidedDayDao {

    /**
     * A day whose _id already exists is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GuidedDayEntity... days);

    @Delete
    void delete(GuidedDayEntity... days);

    @Update
    void update(GuidedDayEntity... days);

    /**
     * Null when no day has this id.
     */
    @Query("SELECT * FROM guided_days WHERE _id = :id")
    GuidedDayEntity getGuidedDayEntity(String id);

    /**
     * The days of one workout in week/day order.
     */
    @Query("SELECT * FROM guided_days WHERE workout_id = :workoutId ORDER BY day_sequence ASC")
    List<GuidedDayEntity> getDaysForProgram(String workoutId);
}
