/*
 * Declares batch insert, delete and update of sleep records in sleep_details, and observable
 * queries that return all rows or the rows of one date.
 */
package com.dralerio.phone.app.room.sleepdetails;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SleepDetailDao
{

	/**
	 * A record that clashes with a stored row replaces that row rather than failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(SleepDetailEntity... details);

	@Delete
	void delete(SleepDetailEntity... details);

	@Update
	void update(SleepDetailEntity... details);

	@Query("SELECT * FROM sleep_details")
	LiveData<List<SleepDetailEntity>> getAllLiveData();

	@Query("SELECT * FROM sleep_details WHERE date =? ")
	LiveData<List<SleepDetailEntity>> getSleepForDate(long date);
}
