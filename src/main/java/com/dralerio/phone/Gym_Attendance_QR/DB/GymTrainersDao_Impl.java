/*
 * Stores and reads gym trainer records in the `crm_gym_trainer` table through Room. Each entity
 * write runs in its own transaction on the shared `RoomDatabase`: insert, update and single delete
 * go through adapters that bind the entity's sixteen fields, and bulk delete uses a pooled
 * statement. The insert binder, the update binder and the cursor reader must all keep the same
 * column-to-field mapping, so a change to one means changing all three. Reads come back as
 * `LiveData`, which the invalidation tracker recomputes whenever `crm_gym_trainer` is written.
 */
package com.dralerio.phone.Gym_Attendance_QR.DB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GymTrainersDao_Impl implements GymTrainersDao {
  /**
   * Shared by every adapter, statement and query here; each method opens and ends its transaction
   * on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row with INSERT OR REPLACE, so a row that hits a uniqueness conflict is replaced
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<GymTrainersEntity> __insertionAdapterOfGymTrainersEntity;

  /**
   * Deletes by `gt_id` alone; the entity's other fields are never bound.
   */
  private final EntityDeletionOrUpdateAdapter<GymTrainersEntity> __deletionAdapterOfGymTrainersEntity;

  /**
   * Rewrites all sixteen columns of the row whose `gt_id` equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<GymTrainersEntity> __updateAdapterOfGymTrainersEntity;

  /**
   * One reusable compiled statement for clearing the whole table, shared across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGymTrainers;

  public GymTrainersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGymTrainersEntity = new EntityInsertionAdapter<GymTrainersEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are filled by position in `bind` below, in the column order
        // listed here; reordering either side silently stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `crm_gym_trainer` (`gt_id`,`gt_name`,`gt_specialization`,`gt_phone`,`gt_gender`,`gt_email`,`gt_detail`,`gt_height`,`gt_weight`,`gt_dob`,`gt_type`,`gt_fcm_id`,`gt_sync_club`,`gt_created_at`,`gt_updated_at`,`gt_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymTrainersEntity value) {
        // The id is a boxed Integer, so it is checked for null and otherwise widened to long for
        // `bindLong`; every string field likewise binds SQL NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSpecialization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpecialization());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getTrainerGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainerGender());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainerEmail());
        }
        if (value.getTrainerDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrainerDetails());
        }
        if (value.getTrainerHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrainerHeight());
        }
        if (value.getTrainerWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrainerWeight());
        }
        if (value.getTrainerDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrainerDob());
        }
        if (value.getTrainerType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrainerType());
        }
        if (value.getFcmId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFcmId());
        }
        if (value.getSynClub() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSynClub());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedAt());
        }
        if (value.getTrainerImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrainerImage());
        }
      }
    };
    this.__deletionAdapterOfGymTrainersEntity = new EntityDeletionOrUpdateAdapter<GymTrainersEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a stale entity whose other fields differ from the stored row
        // still deletes that row.
        return "DELETE FROM `crm_gym_trainer` WHERE `gt_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymTrainersEntity value) {
        // A null id binds NULL, and `gt_id = NULL` is never true in SQL, so such a call removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGymTrainersEntity = new EntityDeletionOrUpdateAdapter<GymTrainersEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: 1 to 16 are the new column values and 17 is the key in the WHERE
        // clause. OR ABORT makes a constraint conflict fail this statement and throw, which ends
        // the surrounding transaction without marking it successful.
        return "UPDATE OR ABORT `crm_gym_trainer` SET `gt_id` = ?,`gt_name` = ?,`gt_specialization` = ?,`gt_phone` = ?,`gt_gender` = ?,`gt_email` = ?,`gt_detail` = ?,`gt_height` = ?,`gt_weight` = ?,`gt_dob` = ?,`gt_type` = ?,`gt_fcm_id` = ?,`gt_sync_club` = ?,`gt_created_at` = ?,`gt_updated_at` = ?,`gt_image` = ? WHERE `gt_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymTrainersEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSpecialization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpecialization());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getTrainerGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainerGender());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainerEmail());
        }
        if (value.getTrainerDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrainerDetails());
        }
        if (value.getTrainerHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrainerHeight());
        }
        if (value.getTrainerWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrainerWeight());
        }
        if (value.getTrainerDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrainerDob());
        }
        if (value.getTrainerType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrainerType());
        }
        if (value.getFcmId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFcmId());
        }
        if (value.getSynClub() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSynClub());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedAt());
        }
        if (value.getTrainerImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrainerImage());
        }
        // Parameter 17 is the same id as parameter 1, so the row is found by its current id and
        // keeps that id; an entity whose id no stored row has updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteGymTrainers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every trainer row is removed.
        final String _query = "DELETE FROM crm_gym_trainer";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GymTrainersEntity order) {
    // Rejects a call made while a suspending Room transaction is active, since this blocking call
    // would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, read before the transaction is committed.
      long _result = __insertionAdapterOfGymTrainersEntity.insertAndReturnId(order);
      // Without this flag `endTransaction` rolls back; if the insert throws, this line is skipped
      // and the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GymTrainersEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity and runs the DELETE once; the affected row count is discarded, so a
      // missing row is not reported.
      __deletionAdapterOfGymTrainersEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GymTrainersEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matched rows is not an error here; the count of updated rows is dropped.
      __updateAdapterOfGymTrainersEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGymTrainers() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // pooled statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGymTrainers.acquire();
    __db.beginTransaction();
    try {
      // Runs inside a transaction so observers of the table are notified once, after the commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGymTrainers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GymTrainersEntity>> getGymTrainersLiveData() {
    final String _sql = "SELECT * FROM crm_gym_trainer";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes invalidate this data; `false` means the query
    // is not wrapped in a transaction. The callable runs off the main thread when the LiveData
    // becomes active and again after each change to `crm_gym_trainer`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crm_gym_trainer"}, false, new Callable<List<GymTrainersEntity>>() {
      @Override
      public List<GymTrainersEntity> call() throws Exception {
        // Opens a plain cursor (`false` asks for no in-memory copy) with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of assuming `SELECT *`
          // order; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_name");
          final int _cursorIndexOfSpecialization = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_specialization");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_phone");
          final int _cursorIndexOfTrainerGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_gender");
          final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_email");
          final int _cursorIndexOfTrainerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_detail");
          final int _cursorIndexOfTrainerHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_height");
          final int _cursorIndexOfTrainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_weight");
          final int _cursorIndexOfTrainerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_dob");
          final int _cursorIndexOfTrainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_type");
          final int _cursorIndexOfFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_fcm_id");
          final int _cursorIndexOfSynClub = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_sync_club");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_updated_at");
          final int _cursorIndexOfTrainerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gt_image");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<GymTrainersEntity> _result = new ArrayList<GymTrainersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GymTrainersEntity _item;
            _item = new GymTrainersEntity();
            final Integer _tmpId;
            // Needed because `getInt` returns 0 for a NULL column; without the check a null id
            // would come back as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // Stored ids were bound from an Integer, so narrowing back to int does not lose
              // digits for rows written by this class.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            // `getString` returns null for a NULL column, so the string fields need no separate
            // null check.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpSpecialization;
            _tmpSpecialization = _cursor.getString(_cursorIndexOfSpecialization);
            _item.setSpecialization(_tmpSpecialization);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpTrainerGender;
            _tmpTrainerGender = _cursor.getString(_cursorIndexOfTrainerGender);
            _item.setTrainerGender(_tmpTrainerGender);
            final String _tmpTrainerEmail;
            _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
            _item.setTrainerEmail(_tmpTrainerEmail);
            final String _tmpTrainerDetails;
            _tmpTrainerDetails = _cursor.getString(_cursorIndexOfTrainerDetails);
            _item.setTrainerDetails(_tmpTrainerDetails);
            final String _tmpTrainerHeight;
            _tmpTrainerHeight = _cursor.getString(_cursorIndexOfTrainerHeight);
            _item.setTrainerHeight(_tmpTrainerHeight);
            final String _tmpTrainerWeight;
            _tmpTrainerWeight = _cursor.getString(_cursorIndexOfTrainerWeight);
            _item.setTrainerWeight(_tmpTrainerWeight);
            final String _tmpTrainerDob;
            _tmpTrainerDob = _cursor.getString(_cursorIndexOfTrainerDob);
            _item.setTrainerDob(_tmpTrainerDob);
            final String _tmpTrainerType;
            _tmpTrainerType = _cursor.getString(_cursorIndexOfTrainerType);
            _item.setTrainerType(_tmpTrainerType);
            final String _tmpFcmId;
            _tmpFcmId = _cursor.getString(_cursorIndexOfFcmId);
            _item.setFcmId(_tmpFcmId);
            final String _tmpSynClub;
            _tmpSynClub = _cursor.getString(_cursorIndexOfSynClub);
            _item.setSynClub(_tmpSynClub);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpTrainerImage;
            _tmpTrainerImage = _cursor.getString(_cursorIndexOfTrainerImage);
            _item.setTrainerImage(_tmpTrainerImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same query object is reused by every rerun of the callable, so it is released back
        // to Room's pool only when the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }
}
