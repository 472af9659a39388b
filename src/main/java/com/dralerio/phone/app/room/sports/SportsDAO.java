/*
 * Declares batch insert, delete and update of sports records, plus observable queries for all
 * records, newest start first, or for one record by result id.
 */
package com.dralerio.phone.app.room.sports;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SportsDAO
{

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(SportsEntity... entity);

	@Delete
	void delete(SportsEntity... entity);

	@Update
	void update(SportsEntity... entity);

	@Query("SELECT * FROM sports ORDER BY start_time DESC")
	LiveData<List<SportsEntity>> getAllData();

	/**
	 * LIMIT 1 keeps a single row if several share the result id.
	 */
	@Query("SELECT * FROM sports WHERE result_id =? LIMIT 1")
	LiveData<SportsEntity> getSportsData(String resultId);
}
