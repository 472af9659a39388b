/*
 * Declares Room queries over meals_data, most of them filtered by an exact long date, plus two
 * that read from user_diet_program. Methods returning LiveData give results that can be observed
 * and re-emit when the table changes. The plain-return variants run once per call. Several queries
 * come in both forms.
 */
package com.dralerio.phone.diet.DB;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MealsDao {
    /**
     * Returns the row id. A row that conflicts on its key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MealsENTITY mealsENTITY);

    @Delete
    void delete(MealsENTITY savePlanEntity);

    /**
     * Adds the calories of rows whose date equals the argument exactly, so callers must pass the
     * same date encoding that was stored.
     */
    @Query("SELECT SUM(calories) from meals_data WHERE date = :date")
    double getTotalCalories(long date);

    @Query("SELECT waterIntake from meals_data WHERE date = :date")
    LiveData<String> getWaterLive(long date);

    @Query("SELECT * FROM meals_data WHERE date = :date ORDER BY mealTime ASC")
    List<MealsENTITY> getMealsTodaysData(long date);

    @Query("SELECT * FROM meals_data WHERE date = :date ORDER BY mealTime ASC")
    LiveData<List<MealsENTITY>> getMealsTodaysLiveData(long date);

    /**
     * In SQLite, LIKE without wildcards in the bound value matches the whole string, ignoring
     * ASCII case. Only rows with status 'you' are returned.
     */
    @Query("SELECT * FROM meals_data WHERE programID Like :programId  AND week = :programWeek AND day = :programDay AND status Like 'you' ORDER BY mealTime ASC")
    LiveData<List<MealsENTITY>> getProgramMealsTodaysLiveData(String programId, int programWeek, int programDay);

    @Query("SELECT * FROM meals_data ORDER BY mealTime ASC")
    LiveData<List<MealsENTITY>> getLiveMealsData();

    @Query("SELECT * FROM meals_data ORDER BY mealTime ASC")
    List<MealsENTITY> getMealsData();

    @Query("SELECT * FROM meals_data WHERE foodId = :foodId")
    MealsENTITY getDataByFoodID(String foodId);

    @Update
    void update(MealsENTITY... users);

    @Query("SELECT * FROM meals_data WHERE foodId = :dbID")
    MealsENTITY getMealsDataById(String dbID);

    /**
     * Reads the latest date stored anywhere in the table.
     */
    @Query("SELECT MAX(date) FROM meals_data")
    long getLastEntryDate();

    @Query("DELETE FROM meals_data WHERE date BETWEEN :startDate AND :endDate")
    void deleteMealsData(String startDate, String endDate);

    @Query("SELECT totalPrograWeeks FROM user_diet_program WHERE status Like 'active'")
    LiveData<Integer> getTotalWeek(String active);

    @Query("SELECT totalProgramDays FROM user_diet_program WHERE status Like 'active'")
    LiveData<Integer> getTotalDay(String active);
}
