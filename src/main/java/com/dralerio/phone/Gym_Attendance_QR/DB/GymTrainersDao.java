/*
 * Declares Room access to crm_gymtrainers: insert-or-replace returning the row id, delete and
 * update by primary key, a live list of every row, and a delete of the whole table.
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
public interface GymTrainersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(GymTrainersEntity GymTrainersEntity);

    @Delete
    public void delete(GymTrainersEntity GymTrainersEntity);

    @Update
    public void update(GymTrainersEntity GymTrainersEntity);

    @Query("SELECT * FROM crm_gymtrainers")
    LiveData<List<GymTrainersEntity>> getGymTrainersLiveData();

    @Query("DELETE FROM crm_gymtrainers")
    void deleteGymTrainers();
}
