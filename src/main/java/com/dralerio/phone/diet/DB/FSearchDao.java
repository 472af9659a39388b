/*
 * Declares the Room operations on the diet_frquentsearch table. Rows can be inserted (replacing a
 * row with the same key), deleted or updated by entity, cleared all at once, or read back in full.
 */
package com.dralerio.phone.diet.DB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FSearchDao {

    /**
     * Returns the row id. A row with the same ndb_id is replaced instead of rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FrequentlySearcedEntity obj);

    @Delete
    void delete(FrequentlySearcedEntity savePlanEntity);

    @Update
    void update(FrequentlySearcedEntity savePlanEntity);


    @Query("DELETE FROM diet_frquentsearch")
    void deleteFSearchedData();

     @Query("SELECT * FROM diet_frquentsearch")
    List<FrequentlySearcedEntity> getFSearchedData();


}
