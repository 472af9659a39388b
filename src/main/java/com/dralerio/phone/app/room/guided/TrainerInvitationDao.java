/*
 * Declares Room access to trainer_invite_list: a LiveData of one user's invites, highest _id
 * first, which refreshes after writes to the table, along with clear-all, insert, delete and
 * update. Because insert uses IGNORE, a conflicting row is kept and the call returns -1 instead of
 * a new row id.
 */
package com.dralerio.phone.app.room.guided;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrainerInvitationDao {

    @Query("SELECT * FROM trainer_invite_list WHERE user_email = :email ORDER BY _id DESC")
    LiveData<List<TrainerInvitationEntity>> getAllTrainerInvitesLiveData(String email);

    @Query("DELETE FROM trainer_invite_list")
    void deleteAllTrainerInvites();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(TrainerInvitationEntity trainerInvitationEntity);

    @Delete
    void delete(TrainerInvitationEntity collection);

    @Update
    void update(TrainerInvitationEntity equipmentCollection);
}
