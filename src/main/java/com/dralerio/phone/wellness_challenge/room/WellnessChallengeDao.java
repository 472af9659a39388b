/*
 * Room access to tbl_challenge_data: an insert that replaces any row sharing its primary key and
 * returns a row id, plus a LiveData of all rows.
 */
package com.dralerio.phone.wellness_challenge.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WellnessChallengeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(InsertChallengesData insert_challenges);

    @Query("SELECT * from tbl_challenge_data")
    LiveData<List<InsertChallengesData>> getChallengeData();

}
