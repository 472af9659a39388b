package com.dralerio.phone.app.room.dite;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedProgram;

import java.util.List;

/**
 * Diet programs assigned by the user's trainer (table dite_trainer).
 */
@Dao
public interface TrainorDiteDao {

    /**
     * A program fetched again replaces the stored row with the same _id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TrainerAssignedProgram... programs);

    @Delete
    void delete(TrainerAssignedProgram... programs);

    @Query("SELECT * FROM dite_trainer")
    List<TrainerAssignedProgram> getAllDAta();

    /**
     * Observed: updates after every write to dite_trainer.
     */
    @Query("SELECT * FROM dite_trainer")
    LiveData<List<TrainerAssignedProgram>> getAllDAtaLive();
}
