/*
 * Persists gym plans in the crm_gymplans table through Room. Three adapters write whole
 * GymPlansEntity rows: insert-or-replace, delete by gp_id, and update by gp_id. A shared statement
 * empties the table. Each write method runs one adapter or statement call in its own transaction
 * on the RoomDatabase given to the constructor. The read side maps cursor columns by name onto
 * entity setters and returns a LiveData list that refreshes when Room sees crm_gymplans change.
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

public final class GymPlansDao_Impl implements GymPlansDao {
  /**
   * The database that every adapter and statement below is bound to; it also supplies transactions
   * and the invalidation tracker used by the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert; prepares the INSERT OR REPLACE once and binds each entity to it.
   */
  private final EntityInsertionAdapter<GymPlansEntity> __insertionAdapterOfGymPlansEntity;

  private final EntityDeletionOrUpdateAdapter<GymPlansEntity> __deletionAdapterOfGymPlansEntity;

  /**
   * Used by update; binds all fourteen columns plus the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<GymPlansEntity> __updateAdapterOfGymPlansEntity;

  /**
   * Reusable statement with no bind arguments; callers must acquire and release it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGymTrainers;

  public GymPlansDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGymPlansEntity = new EntityInsertionAdapter<GymPlansEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a primary or unique key is removed and this row
        // is written in its place, so the method also works as an upsert.
        return "INSERT OR REPLACE INTO `crm_gymplans` (`gp_id`,`gp_code`,`gp_service_id`,`gp_name`,`gp_details`,`gp_days`,`gp_amount`,`gp_freez_day`,`gp_status`,`gp_created_at`,`gp_updated_at`,`gp_created_by`,`gp_updated_by`,`gp_images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymPlansEntity value) {
        // Placeholders are 1-based and follow the column list in the query. Each nullable getter
        // maps null to SQL NULL, and Integer values are widened to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPlanCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanCode());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServiceId());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanName());
        }
        if (value.getPlanDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanDetails());
        }
        if (value.getDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDays());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAmount());
        }
        if (value.getFreezDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreezDay());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatus());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdatedBy());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanImage());
        }
      }
    };
    this.__deletionAdapterOfGymPlansEntity = new EntityDeletionOrUpdateAdapter<GymPlansEntity>(__db) {
      @Override
      public String createQuery() {
        // Only gp_id is used. If the id is null, the WHERE compares against NULL, which matches no
        // row, so nothing is deleted.
        return "DELETE FROM `crm_gymplans` WHERE `gp_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymPlansEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGymPlansEntity = new EntityDeletionOrUpdateAdapter<GymPlansEntity>(__db) {
      @Override
      public String createQuery() {
        // If a constraint is broken, OR ABORT undoes just this statement. gp_id is both set and
        // matched in WHERE, so the row is found by its current id and keeps it.
        return "UPDATE OR ABORT `crm_gymplans` SET `gp_id` = ?,`gp_code` = ?,`gp_service_id` = ?,`gp_name` = ?,`gp_details` = ?,`gp_days` = ?,`gp_amount` = ?,`gp_freez_day` = ?,`gp_status` = ?,`gp_created_at` = ?,`gp_updated_at` = ?,`gp_created_by` = ?,`gp_updated_by` = ?,`gp_images` = ? WHERE `gp_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymPlansEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPlanCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanCode());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServiceId());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanName());
        }
        if (value.getPlanDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanDetails());
        }
        if (value.getDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDays());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAmount());
        }
        if (value.getFreezDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreezDay());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatus());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdatedBy());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanImage());
        }
        // The 15th placeholder is the WHERE key, bound from the same getter as placeholder 1. If
        // no row has that id, the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteGymTrainers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of crm_gymplans.
        final String _query = "DELETE FROM crm_gymplans";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GymPlansEntity entity) {
    // Room checks that this call is not made from inside a suspending transaction. The write then
    // runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row that was written.
      final long _result = __insertionAdapterOfGymPlansEntity.insertAndReturnId(entity);
      // This line is reached only if the write did not throw. endTransaction in the finally block
      // then commits; otherwise it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GymPlansEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGymPlansEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GymPlansEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGymPlansEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGymTrainers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends. This
    // returns it to Room's pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGymTrainers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGymTrainers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GymPlansEntity>> getGymPlansLiveData() {
    final String _sql = "SELECT * FROM crm_gymplans";
    // Takes 0 bind arguments. The query is acquired once here, and every rerun of the callable
    // below reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has observers, Room reruns the callable whenever crm_gymplans is written
    // through this database. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crm_gymplans"}, false, new Callable<List<GymPlansEntity>>() {
      @Override
      public List<GymPlansEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_id");
          final int _cursorIndexOfPlanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_code");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_service_id");
          final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_name");
          final int _cursorIndexOfPlanDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_details");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_days");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_amount");
          final int _cursorIndexOfFreezDay = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_freez_day");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_created_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_updated_by");
          final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_images");
          // Presized to the row count. An empty table gives an empty list, not null.
          final List<GymPlansEntity> _result = new ArrayList<GymPlansEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GymPlansEntity _item;
            _item = new GymPlansEntity();
            final Integer _tmpId;
            // Integer columns check isNull first because Cursor.getInt returns 0 for NULL. For
            // example, a NULL gp_days gives setDays(null), not 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // String columns need no check, since getString returns null for a NULL column.
            _item.setPlanCode(_cursor.getString(_cursorIndexOfPlanCode));
            final Integer _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
            }
            _item.setServiceId(_tmpServiceId);
            _item.setPlanName(_cursor.getString(_cursorIndexOfPlanName));
            _item.setPlanDetails(_cursor.getString(_cursorIndexOfPlanDetails));
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            _item.setDays(_tmpDays);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            _item.setFreezDay(_cursor.getString(_cursorIndexOfFreezDay));
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final Integer _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
            }
            _item.setUpdatedBy(_tmpUpdatedBy);
            _item.setPlanImage(_cursor.getString(_cursorIndexOfPlanImage));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because every
        // refresh reuses it.
        _statement.release();
      }
    });
  }
}
