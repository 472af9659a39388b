/*
 * Declares the Room operations for heart-rate samples in hr_details. Insert, delete and update
 * each take a varargs batch of entities. The reads return every row, the newest row, or the rows
 * inside an inclusive time window.
 */
package com.dralerio.phone.app.room.hr;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HRDao
{
    /**
     * With REPLACE, inserting a sample whose timestamp already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HRDetailEntity... userEntities);

    @Delete
    void delete(HRDetailEntity... userEntities);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(HRDetailEntity... userEntities);

    @Query("SELECT * FROM hr_details")
    List<HRDetailEntity> getAllDAta();

    @Query("SELECT * FROM hr_details ORDER BY timestamp DESC LIMIT 1")
    HRDetailEntity getLastUpdateDAta();

    @Query("SELECT * FROM hr_details WHERE timestamp BETWEEN :startTime AND :endTime")
    List<HRDetailEntity> getHRListBetweenTime(long startTime, long endTime);

}
