/*
 * Declares Room access to the per_hour_data table: inserts that replace on conflict, deletes and
 * updates of entities, and a live read of rows whose timestamp lies between two inclusive bounds.
 */
package com.dralerio.phone.app.room.perHourData;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PerHourDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PerHourEntity... data);

    @Delete()
    void delete(PerHourEntity... data);

    @Update
    void update(PerHourEntity... data);

    @Query("SELECT * FROM per_hour_data WHERE timestamp BETWEEN :startOfDay AND :endOfDay")
    LiveData<List<PerHourEntity>> getStepsDetailsForDate(long startOfDay, long endOfDay);
}
