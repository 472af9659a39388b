/*
 * Implements GymLogsDao on top of a RoomDatabase by building one prepared-statement adapter per
 * write operation in the constructor and reusing it on every call. Each write method runs its
 * adapter inside its own transaction, committing only if the statement returns without throwing.
 * Inserts bind all eight columns, while delete and update locate rows solely by log_date. Reads go
 * through the database's invalidation tracker, so the returned LiveData re-runs the SELECT
 * whenever crm_gym_attendance changes while it is observed.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GymLogsDao_Impl implements GymLogsDao {
  // Shared by every adapter and method here; all transactions and queries go through this one
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GymLogsDataEntity> __insertionAdapterOfGymLogsDataEntity;

  private final EntityDeletionOrUpdateAdapter<GymLogsDataEntity> __deletionAdapterOfGymLogsDataEntity;

  private final EntityDeletionOrUpdateAdapter<GymLogsDataEntity> __updateAdapterOfGymLogsDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendanceLogs;

  // All statements are prepared lazily by their adapters, so construction does no SQL work and
  // needs no open transaction.
  public GymLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGymLogsDataEntity = new EntityInsertionAdapter<GymLogsDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `crm_gym_attendance` (`employee_code`,`employee_name`,`serial_no`,`device_log_id`,`device_id`,`user_id`,`log_date`,`direction`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymLogsDataEntity value) {
        // Each nullable property is bound explicitly as NULL, because the bind methods take
        // non-null values; the placeholder index follows the column order in the INSERT text.
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        if (value.getDeviceLogId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer from the getter is unboxed and widened to long, the only numeric binding
          // SQLite offers.
          stmt.bindLong(4, value.getDeviceLogId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDeviceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getLogDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogDate());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirection());
        }
      }
    };
    this.__deletionAdapterOfGymLogsDataEntity = new EntityDeletionOrUpdateAdapter<GymLogsDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on log_date alone, so every row sharing the entity's log_date is
        // removed; a null log_date binds NULL, and `= NULL` matches no row.
        return "DELETE FROM `crm_gym_attendance` WHERE `log_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymLogsDataEntity value) {
        if (value.getLogDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogDate());
        }
      }
    };
    this.__updateAdapterOfGymLogsDataEntity = new EntityDeletionOrUpdateAdapter<GymLogsDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw. The new
        // log_date is also the lookup key, so this cannot move a row to a different log_date.
        return "UPDATE OR ABORT `crm_gym_attendance` SET `employee_code` = ?,`employee_name` = ?,`serial_no` = ?,`device_log_id` = ?,`device_id` = ?,`user_id` = ?,`log_date` = ?,`direction` = ? WHERE `log_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GymLogsDataEntity value) {
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        if (value.getDeviceLogId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeviceLogId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDeviceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getLogDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogDate());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirection());
        }
        // The ninth placeholder is the WHERE key, bound again from the same log_date used for the
        // SET clause.
        if (value.getLogDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogDate());
        }
      }
    };
    // A single reusable statement with no parameters; acquire/release lets repeated calls share
    // one compiled statement.
    this.__preparedStmtOfDeleteAttendanceLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM crm_gym_attendance";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GymLogsDataEntity log) {
    // Fails fast if called from within a suspending transaction, before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfGymLogsDataEntity.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GymLogsDataEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows affected is discarded, so deleting a non-matching entity silently does
      // nothing.
      __deletionAdapterOfGymLogsDataEntity.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GymLogsDataEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update that matches no log_date leaves the table unchanged and reports
      // nothing.
      __updateAdapterOfGymLogsDataEntity.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttendanceLogs() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction in the finally block,
    // so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendanceLogs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttendanceLogs.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GymLogsDataEntity>> getAttendanceLogs() {
    final String _sql = "SELECT * FROM crm_gym_attendance";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The Callable re-runs each time the
    // tracker reports a change to crm_gym_attendance while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crm_gym_attendance"}, false, new Callable<List<GymLogsDataEntity>>() {
      @Override
      public List<GymLogsDataEntity> call() throws Exception {
        // The cursor is closed in the finally block even if a column lookup or row mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query run; a missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_code");
          final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_name");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
          final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_log_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "log_date");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          // Pre-sized to the row count, so an empty table yields an empty list rather than null.
          final List<GymLogsDataEntity> _result = new ArrayList<GymLogsDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GymLogsDataEntity _item;
            _item = new GymLogsDataEntity();
            _item.setEmployeeCode(_cursor.getString(_cursorIndexOfEmployeeCode));
            _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
            _item.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
            final Integer _tmpDeviceLogId;
            // The null check is needed because getInt would report a NULL column as 0, losing the
            // difference between no id and id 0.
            if (_cursor.isNull(_cursorIndexOfDeviceLogId)) {
              _tmpDeviceLogId = null;
            } else {
              _tmpDeviceLogId = _cursor.getInt(_cursorIndexOfDeviceLogId);
            }
            _item.setDeviceLogId(_tmpDeviceLogId);
            final Integer _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setLogDate(_cursor.getString(_cursorIndexOfLogDate));
            _item.setDirection(_cursor.getString(_cursorIndexOfDirection));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is handed back only when this Callable is garbage-collected,
      // because every re-run of the LiveData reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
