/*
 * Declares the reads and writes on the daily activity table, which holds one row per timestamp
 * key. Insert replaces a row whose timestamp already exists, and update and delete match on the
 * timestamp. Reads come back either as lists wrapped in LiveData that refresh when the table
 * changes, or as plain values fetched at once on the calling thread.
 */
package com.dralerio.phone.lifelog.DB;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LifeLogDailyActivityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long Insert(LifeLogDailyActivityEntity act);

    @Delete
    void delete(LifeLogDailyActivityEntity act);

    @Update
    void update(LifeLogDailyActivityEntity act);

    @Query("SELECT * FROM lifelogdaily_data")
    LiveData<List<LifeLogDailyActivityEntity>> getAllDailyData();

    @Query("SELECT * FROM lifelogdaily_data ORDER BY lldaily_timestamp DESC ")
    LiveData<List<LifeLogDailyActivityEntity>> getLLDailyData_DateWise();

    @Query("SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp BETWEEN :startTimeStamp AND :endTimeStamp")
    List<LifeLogDailyActivityEntity> getLLDailyData_Between(long startTimeStamp, long endTimeStamp);

    @Query(" SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp =:timeStamp ")
    LifeLogDailyActivityEntity getLLDataOfCurrentDay(long timeStamp);

    /**
     * Offset 1, count 1: with stored timestamps 300, 200 and 100 this yields the 200 row, not the
     * newest one.
     */
    @Query("SELECT * FROM lifelogdaily_data order by lldaily_timestamp DESC LIMIT 1,1")
    LifeLogDailyActivityEntity getLastTimeStamp();

    @Query("SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp BETWEEN :startDaySinceEpoch AND :endDaySinceEpoch")
    LiveData<List<LifeLogDailyActivityEntity>> getStepsDetailsForDate(long startDaySinceEpoch, long endDaySinceEpoch);
}
