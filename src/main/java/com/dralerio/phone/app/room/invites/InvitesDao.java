/*
 * Declares Room queries over the invites table and one over categories. Writes cover single
 * invites, a full wipe, and in-place updates of the order fields. Reads return plain objects,
 * LiveData that re-emits when invites changes, or an RxJava Single. Several reads select only
 * batch columns with DISTINCT, which yields one row per distinct batch slot and leaves the other
 * entity fields unfilled from the table.
 */
package com.dralerio.phone.app.room.invites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dralerio.phone.plan.res_modal.CategoriesModel;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface InvitesDao {

    /**
     * With ROLLBACK, inserting an inviteID that already exists fails and rolls back the
     * surrounding transaction. On success, the returned long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    long insert(InvitesEntity invitesEntity);

    @Update()
    void update(InvitesEntity invites);

    @Delete
    void delete(InvitesEntity invites);

    @Query("DELETE FROM invites")
    void deleteAll();

    /**
     * strftime('%s','now') gives the current Unix time in seconds, and the factor 1000 turns it
     * into milliseconds: 1,000 seconds becomes 1,000,000.
     */
    @Query("SELECT * FROM invites where startTime > strftime('%s', 'now') * 1000")
    List<InvitesEntity> getAllInvites();

    /**
     * Among rows that start after the given time and have status 1, returns the one with the
     * smallest timeStamp. The LiveData holds null when nothing matches.
     */
    @Query("SELECT * FROM invites where startTime > :timeStamp AND status=1 ORDER BY timeStamp ASC LIMIT 1")
    LiveData<InvitesEntity> getNextAcceptedInvite(long timeStamp);

    /**
     * Both bounds are inclusive, and only rows with status 1 are kept.
     */
    @Query("SELECT * FROM invites WHERE timeStamp BETWEEN :startTime AND :endTime AND status=1")
    List<InvitesEntity> getAcceptedInvitesBetween(long startTime, long endTime);

    @Query("SELECT * FROM invites where inviteID =:inviteId")
    InvitesEntity getInvite(String inviteId);

    @Query("SELECT * FROM invites where inviteID =:inviteId")
    LiveData<InvitesEntity> getInviteLive(String inviteId);

    @Query("SELECT * FROM invites where startTime > strftime('%s', 'now') * 1000")
    List<InvitesEntity> getAllFutureInvitations(long timeStamp);

    /**
     * Sorting ascending and then taking LIMIT 5 gives the five soonest starts, or fewer if fewer
     * rows match.
     */
    @Query("SELECT * FROM invites where startTime > :timeStamp ORDER BY startTime ASC LIMIT 5")
    List<InvitesEntity> getTopFiveFutureInvitations(long timeStamp);

    @Query("SELECT * FROM invites where startTime > :timeStamp ORDER BY startTime ASC LIMIT 5")
    LiveData<List<InvitesEntity>> getTopFiveFutureInvitationsLive(long timeStamp);

    @Query("SELECT DISTINCT batchDate,startTime,endTime,batchName,batchTrainer,batchCategory,batchBanner FROM invites WHERE timeStamp BETWEEN :startTime AND :endTime AND status = 1")
    List<InvitesEntity> getFilterInvitations(long startTime,
                                             long endTime, String batchCategory);

    @Query("SELECT DISTINCT batchDate,startTime,endTime,batchName,batchTrainer,batchCategory,batchBanner FROM invites WHERE batchDate BETWEEN :startDate AND :endDate ORDER BY timeStamp ASC")
    List<InvitesEntity> getFilterInvitations_withDate(String startDate,
                                             String endDate);
    /**
     * BETWEEN a value and itself reduces to batchDate equal to that value. date('now') is the
     * start of the current UTC day, so only rows stamped after today's midnight UTC remain.
     * batchName is matched against the batchCategory argument.
     */
    @Query("SELECT DISTINCT batchDate, startTime, endTime, batchName, batchTrainer, batchCategory, batchBanner FROM invites WHERE batchDate BETWEEN :batchDate and :batchDate AND timeStamp > strftime('%s', date('now')) * 1000 AND batchName= :batchCategory ORDER BY timeStamp ASC LIMIT 12")
    List<InvitesEntity> getInvitebybatchdate_withCategory(String batchDate,
                                            String batchCategory);

    @Query("SELECT DISTINCT batchDate, startTime, endTime, batchName, batchTrainer, batchCategory, batchBanner FROM invites WHERE batchDate BETWEEN :batchDate and :batchDate AND timeStamp > strftime('%s', date('now')) * 1000 AND status = 1 ORDER BY timeStamp ASC LIMIT 12")
    List<InvitesEntity> getInvitebybatchdate(String batchDate,long timeStamp);

    /**
     * Same-date equality as above, returning full rows, at most 12 of them in timeStamp order.
     */
    @Query("SELECT * FROM invites WHERE batchDate BETWEEN :startDate AND :startDate ORDER BY timeStamp ASC LIMIT 12")
    List<InvitesEntity> getFilterALLInvitations_withDate(String startDate);

    @Query("SELECT orderID FROM invites WHERE inviteID = :inviteId")
    String getOrderId(String inviteId);

    /**
     * Targets a single invite by inviteID. An unknown id updates nothing and raises no error.
     */
    @Query("UPDATE invites SET orderID= :orderId WHERE inviteID = :inviteId")
    void updateOrderId(String inviteId, String orderId);

    /**
     * Keyed by orderID rather than inviteID, so every invite that shares the order id gets the new
     * status.
     */
    @Query("UPDATE invites SET orderStatus = :orderStatus WHERE orderID = :orderId")
    void updateOrderStatus(String orderId, String orderStatus);

    /**
     * Reads the categories table into CategoriesModel objects. The Single emits the whole list
     * once per subscription.
     */
    @Query("SELECT categoryId, categoryName, categoryBanner, isBanner, isSponser from categories order by categoryId")
    Single<List<CategoriesModel>> getBatchCategories();
}
