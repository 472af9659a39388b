/*
 * Declares Room access to tbl_accept_challenges: one insert that overwrites a conflicting row, and
 * a LiveData query that re-emits every stored row.
 */
package com.dralerio.phone.wellness_challenge.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface Accept_ChallengeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Insert_AcceptChallenges insert_acceptChallenges);

    @Query("SELECT * from tbl_accept_challenges")
    LiveData<List<Insert_AcceptChallenges>> getAcceptChallengeData();


}
