/*
 * Room data-access interface for the crm_gym_attendance table. Single entities can be inserted,
 * deleted or updated; the whole table can be read as observable LiveData or wiped in one
 * statement.
 */
package com.dralerio.phone.Gym_Attendance_QR.DB;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GymLogsDao {

    /**
     * With REPLACE, any existing row whose key clashes is removed before the new one is written,
     * and the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GymLogsDataEntity log);

    @Delete
    void delete(GymLogsDataEntity log);

    @Update
    void update(GymLogsDataEntity log);

    @Query("SELECT * FROM crm_gym_attendance")
    LiveData<List<GymLogsDataEntity>> getAttendanceLogs();

    @Query("DELETE FROM crm_gym_attendance")
    void deleteAttendanceLogs();
}
