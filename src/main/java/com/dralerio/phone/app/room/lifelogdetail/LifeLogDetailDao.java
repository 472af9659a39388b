/*
 * Declares Room access to the steps_details table: inserts that replace rows on conflict, deletes
 * and updates of entities, a blocking read of every row, and a live read of rows within a
 * timestamp range.
 */
package com.dralerio.phone.app.room.lifelogdetail;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LifeLogDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LifeLogDetailEntity... data);

    @Delete
    void delete(LifeLogDetailEntity... data);

    @Update
    void update(LifeLogDetailEntity... data);

    @Query("SELECT * FROM steps_details")
    List<LifeLogDetailEntity> getAllData();

    /**
     * BETWEEN includes both bounds, so a row stamped exactly endOfDay is returned; if startOfDay
     * exceeds endOfDay nothing matches.
     */
    @Query("SELECT * FROM steps_details WHERE timestamp BETWEEN :startOfDay AND :endOfDay")
    LiveData<List<LifeLogDetailEntity>> getStepsDetailsForDate(long startOfDay, long endOfDay);
}
