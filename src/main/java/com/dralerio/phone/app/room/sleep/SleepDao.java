/*
 * Declares the Room data-access interface for the sleep table. It covers batch writes, lookups by
 * start_time, and queries for the latest sleep or all sleeps, some as blocking calls and some as
 * LiveData.
 */
package com.dralerio.phone.app.room.sleep;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SleepDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SleepEntity... sleeps);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(SleepEntity... sleeps);

    @Delete
    void delete(SleepEntity... sleeps);

    /**
     * Matches one exact start_time; Room returns null when no sleep starts at that value.
     */
    @Query("SELECT * FROM sleep WHERE start_time = :timeStamp")
    SleepEntity getSleepData(long timeStamp);

    /**
     * Same query as getLastEntry below. This one blocks the caller, while the LiveData version
     * re-emits after each change to the sleep table.
     */
    @Query("SELECT * FROM sleep ORDER BY start_time DESC LIMIT 1")
    SleepEntity getLastSleep();

    @Query("SELECT * FROM sleep ORDER BY start_time DESC LIMIT 1")
    LiveData<SleepEntity> getLastEntry();

    @Query("SELECT total_sleep FROM sleep ORDER BY start_time DESC LIMIT 1")
    int getLastEntryTotalHour();

    /**
     * Both bounds are inclusive. If several sleeps start in the range, the one that starts last
     * is returned.
     */
    @Query("SELECT * FROM sleep WHERE start_time >= :startTime AND start_time <= :endTime ORDER BY start_time DESC LIMIT 1" )
    SleepEntity getLastSleepForDate(long startTime, long endTime);

    /**
     * Ordered by start_time from earliest to latest.
     */
    @Query("SELECT * FROM sleep ORDER BY start_time ASC")
    List<SleepEntity> getAllData();

    @Query("SELECT * FROM sleep ORDER BY start_time ASC")
    LiveData<List<SleepEntity>> getLiveData();

    /**
     * The date of every stored sleep, one per row.
     */
    @Query("SELECT date FROM sleep")
    List<Long> getCalendarEvents();
}
