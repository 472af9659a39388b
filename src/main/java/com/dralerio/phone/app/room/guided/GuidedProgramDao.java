/*
 * Declares Room access to the guided_workout table: batch insert with replace, delete and update
 * by primary key, and several read queries. getAll and getFiltered return RxJava Singles whose
 * query runs when they are subscribed; the other methods run on the calling thread. The DISTINCT
 * queries list the stored goals, levels, equipment strings, trainers and durations.
 * getOneProgramForToday picks the most recently assigned program up to a given time.
 */
package com.dralerio.phone.app.room.guided;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
@Dao
public interface GuidedProgramDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GuidedProgramEntity... programs);

    @Delete
    void delete(GuidedProgramEntity... programs);

    @Update
    void update(GuidedProgramEntity... programs);

    /**
     * workout_id is a String field, so the descending order compares text character by character
     * rather than numbers.
     */
    @Query("SELECT * FROM guided_workout " +
            "WHERE is_guided = :guided " +
            "ORDER BY workout_id DESC")
    Single<List<GuidedProgramEntity>> getAll(boolean guided);

    @Query("SELECT * FROM guided_workout WHERE is_guided = :guided")
    List<GuidedProgramEntity> getAllPrograms(boolean guided);

    /**
     * A condition drops out when its argument is null. equipments is matched with LIKE, so any %
     * wildcards must already be in the argument, and IN with one bound string acts as equality.
     */
    @Query("SELECT * " +
            "FROM guided_workout " +
            "WHERE (:level IS NULL OR level IN (:level)) " +
            "AND (:goal IS NULL OR goal IN (:goal)) " +
            "AND (:equipments IS NULL OR equipments LIKE :equipments) " +
            "AND (:trainer IS NULL OR trainer_name IN (:trainer)) " +
            "AND (:guided IS NULL OR is_guided = :guided) ")
    Single<List<GuidedProgramEntity>> getFiltered(String level, String goal, String duration, String equipments, String trainer, boolean guided);

    @Query("SELECT * FROM guided_workout " +
            "WHERE _id = :id")
    GuidedProgramEntity getProgram(String id);

    @Query("SELECT * FROM guided_workout WHERE level = :level AND goal = :goal")
    List<GuidedProgramEntity> getFilteredProgram(String level, String goal);

    @Query("SELECT DISTINCT goal FROM guided_workout")
    List<String> getUniqueGoals();

    @Query("SELECT DISTINCT level FROM guided_workout")
    List<String> getUniqueLevels();

    @Query("SELECT DISTINCT equipments FROM guided_workout")
    List<String> getUniqueEquipments();

    @Query("SELECT DISTINCT trainer_name FROM guided_workout")
    List<String> getUniqueTrainers();

    @Query("SELECT DISTINCT no_of_days FROM guided_workout")
    List<String> getUniqueDurations();


    /**
     * Returns the row with the largest date_assigned not greater than date, or null if none
     * qualifies; rows assigned at 100 and 200 with date 150 return the one at 100.
     */
    @Query("SELECT * FROM guided_workout WHERE date_assigned <= :date ORDER BY date_assigned DESC LIMIT 1")
    GuidedProgramEntity getOneProgramForToday(long date);

    /**
     * Removes every program row, whatever its is_guided value.
     */
    @Query("DELETE FROM guided_workout")
    void deleteAll();
}
