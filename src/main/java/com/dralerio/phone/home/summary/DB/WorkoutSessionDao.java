package com.dralerio.phone.home.summary.DB;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dralerio.phone.home.summary.Response.WorkoutSessionEntity;

import java.util.List;

/**
 * Room DAO for the workoutSession table. The LiveData queries rerun and emit again whenever the
 * table changes.
 */
@Dao
public interface WorkoutSessionDao {
    @Insert
    long Insert(WorkoutSessionEntity workoutSessionEntity);

    @Delete
    void delete(WorkoutSessionEntity workoutSessionEntity);

    @Update
    void update(WorkoutSessionEntity workoutSessionEntity);

    @Query("SELECT * FROM workoutSession order by timeStamp")
    LiveData<List<WorkoutSessionEntity>> getWorkoutSessionLiveData();

    /**
     * timeStamp is stored in milliseconds, hence the division by 1000 before 'unixepoch'. Ordering
     * is by the text "yyyy-mm-dd", so rows sort by year first, then month, then day of month, and
     * within that by UTC hour.
     */
    @Query("SELECT * FROM workoutSession order by strftime('%Y-%m-%d',timeStamp/1000,'unixepoch'),strftime('%H',timeStamp/1000,'unixepoch')")
    LiveData<List<WorkoutSessionEntity>> getWorkourSessionDateWise();

    /**
     * The parameter must be formatted exactly as the strftime pattern here produces it ("%Y-%m-%d"
     * in UTC) or no rows match.
     */
    @Query("select * from workoutsession where strftime('%Y-%m-%d',timeStamp/1000,'unixepoch')=:date order by strftime('%H',timeStamp/1000,'unixepoch')")
    LiveData<List<WorkoutSessionEntity>> getWorkourSessionBY_ID(String date);

    /**
     * BETWEEN includes both ends, so a session stamped exactly at end is returned. Both bounds are
     * in milliseconds, like timeStamp.
     */
    @Query("Select * from workoutsession where timeStamp between :start and :end")
    LiveData<List<WorkoutSessionEntity>> getWorkoutsessionsBetweenLiveData(long start,long end);

    /**
     * Blocking version of the range query above. Room rejects calls to it on the main thread
     * unless the database allows main-thread queries.
     */
    @Query("Select * from workoutsession where timeStamp between :start and :end")
    List<WorkoutSessionEntity> getWorkoutsessionsBetween(long start, long end);
}
