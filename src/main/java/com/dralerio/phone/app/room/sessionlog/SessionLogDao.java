/*
 * Declares the Room data-access interface for the session_log table: batch insert, update and
 * delete of SessionLogEntity rows, plus a LiveData query over every row.
 */
package com.dralerio.phone.app.room.sessionlog;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SessionLogDao {

    /**
     * ABORT makes a call that repeats an existing timestamp key fail.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SessionLogEntity... sessionLogs);

    @Delete
    void delete(SessionLogEntity... sessionLogs);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(SessionLogEntity... sleeps);

    @Query("SELECT * FROM session_log")
    LiveData<List<SessionLogEntity>> getAllData();
}
