/*
 * Implements the sleep-detail DAO on a Room database by pairing each operation with a fixed SQL
 * statement. The constructor builds one insert, one delete and one update adapter, and each
 * adapter binds an entity's fields to statement positions. Each write method runs one adapter over
 * the whole batch inside a single transaction. The two queries return LiveData that re-runs a
 * cursor read whenever sleep_details changes and maps each row back to an entity.
 */
package com.dralerio.phone.app.room.sleepdetails;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDetailDao_Impl implements SleepDetailDao {
  // Database used for the transactions, the cursor queries and invalidation tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepDetailEntity> __insertionAdapterOfSleepDetailEntity;

  private final EntityDeletionOrUpdateAdapter<SleepDetailEntity> __deletionAdapterOfSleepDetailEntity;

  private final EntityDeletionOrUpdateAdapter<SleepDetailEntity> __updateAdapterOfSleepDetailEntity;

  public SleepDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepDetailEntity = new EntityInsertionAdapter<SleepDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity still holding id 0 is written with a
        // NULL id rather than 0; OR REPLACE deletes any clashing row before inserting.
        return "INSERT OR REPLACE INTO `sleep_details` (`id`,`date`,`start_time`,`stop_time`,`sleep_type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDetailEntity value) {
        // Positions follow the column list above: id, date, start_time, stop_time, sleep_type;
        // reordering either side would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartDate());
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
        stmt.bindLong(5, value.getType());
      }
    };
    this.__deletionAdapterOfSleepDetailEntity = new EntityDeletionOrUpdateAdapter<SleepDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the other fields of the passed entity are not compared.
        return "DELETE FROM `sleep_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDetailEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSleepDetailEntity = new EntityDeletionOrUpdateAdapter<SleepDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the enclosing transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `sleep_details` SET `id` = ?,`date` = ?,`start_time` = ?,`stop_time` = ?,`sleep_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDetailEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartDate());
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
        stmt.bindLong(5, value.getType());
        // The sixth parameter is the WHERE id, bound from the same getter as the SET id, so an
        // update rewrites the row in place and never changes its key.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(SleepDetailEntity... details) {
    // Throws if the caller is inside a suspending transaction, where this blocking write is not
    // permitted.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs batch: if any entity fails, the exception skips
    // setTransactionSuccessful and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDetailEntity.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SleepDetailEntity... details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity; an entity whose id matches no row affects nothing and
      // raises no error, and the affected-row count is discarded.
      __deletionAdapterOfSleepDetailEntity.handleMultiple(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SleepDetailEntity... details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity loop as delete, so entities with no matching id are skipped silently.
      __updateAdapterOfSleepDetailEntity.handleMultiple(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SleepDetailEntity>> getAllLiveData() {
    final String _sql = "SELECT * FROM sleep_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the read is not wrapped in a transaction; the callable runs in the
    // background while the LiveData is active and again after each write that touches
    // sleep_details.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep_details"}, false, new Callable<List<SleepDetailEntity>>() {
      @Override
      public List<SleepDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_type");
          final List<SleepDetailEntity> _result = new ArrayList<SleepDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SleepDetailEntity _item;
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfStartDate);
            final int _tmpStart;
            _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            final int _tmpEnd;
            _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The constructor takes no id, so the id is set afterwards from the id column.
            _item = new SleepDetailEntity(_tmpDate,_tmpStart,_tmpEnd,_tmpType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // No matching rows yields an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is acquired once and reused for every re-run, so it goes back to the pool
        // only when this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SleepDetailEntity>> getSleepForDate(long date) {
    final String _sql = "SELECT * FROM sleep_details WHERE date =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound once here, so the LiveData always tracks that one value, and only rows
    // whose date column equals it exactly are returned.
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep_details"}, false, new Callable<List<SleepDetailEntity>>() {
      @Override
      public List<SleepDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_type");
          final List<SleepDetailEntity> _result = new ArrayList<SleepDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SleepDetailEntity _item;
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfStartDate);
            final int _tmpStart;
            _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            final int _tmpEnd;
            _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new SleepDetailEntity(_tmpDate,_tmpStart,_tmpEnd,_tmpType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
