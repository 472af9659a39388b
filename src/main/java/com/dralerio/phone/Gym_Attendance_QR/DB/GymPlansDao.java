/*
 * Room data-access interface for crm_gym_plans: replacing insert returning the row id, entity
 * delete and update, deleteGymTrainers which empties the plans table, and an observable LiveData
 * of all plans.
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
public interface GymPlansDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GymPlansEntity gymPlansEntity);

    @Delete
    void delete(GymPlansEntity plan);

    @Update
    void update(GymPlansEntity plan);

    @Query("DELETE FROM crm_gym_plans")
    void deleteGymTrainers();

    @Query("SELECT * FROM crm_gym_plans")
    LiveData<List<GymPlansEntity>> getGymPlansLiveData();
}
