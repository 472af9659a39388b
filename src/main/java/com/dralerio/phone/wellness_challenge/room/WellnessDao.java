package com.dralerio.phone.wellness_challenge.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Dao Class for easy access Leader Board Data from our app.
 */
@Dao
public interface WellnessDao {

    /**
     * Replaces any existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Insert_LeaderBoard leaderBoard);

    /**
     * Only rows whose week matches are returned; a null week matches nothing, because = NULL is
     * never true in SQL.
     */
    @Query("SELECT * from tbl_leader_board WHERE week=:week")
    LiveData<List<Insert_LeaderBoard>> getLeaderBoardData(String week);

}
