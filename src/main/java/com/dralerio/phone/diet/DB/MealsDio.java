/*
 * Declares Room access to meal_data: insert one Meals row, replacing it on a key conflict, or read
 * every row unfiltered.
 */
package com.dralerio.phone.diet.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MealsDio {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertmeal(Meals userRegistration);

    @Query("SELECT * FROM meal_data")
    List<Meals> getMealData();



}
