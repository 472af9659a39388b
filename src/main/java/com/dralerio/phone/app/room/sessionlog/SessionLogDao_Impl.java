/*
 * Implements SessionLogDao over a RoomDatabase by binding SessionLogEntity fields to prepared SQL
 * statements and mapping cursor rows back into entities. The constructor builds three statement
 * adapters that share the database handle. Each write method runs its adapter inside one
 * transaction, so a batch either commits whole or rolls back whole. getAllData returns a LiveData
 * that the database's invalidation tracker re-runs whenever the session_log table changes.
 */
package com.dralerio.phone.app.room.sessionlog;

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

public final class SessionLogDao_Impl implements SessionLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionLogEntity> __insertionAdapterOfSessionLogEntity;

  private final EntityDeletionOrUpdateAdapter<SessionLogEntity> __deletionAdapterOfSessionLogEntity;

  private final EntityDeletionOrUpdateAdapter<SessionLogEntity> __updateAdapterOfSessionLogEntity;

  public SessionLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are bound in the order they appear in the INSERT text, positions 1 to 8. The three
    // String fields get bindNull when null, while the primitive fields are always bound as
    // numbers.
    this.__insertionAdapterOfSessionLogEntity = new EntityInsertionAdapter<SessionLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose timestamp already exists throw a constraint error instead of
        // replacing the stored row.
        return "INSERT OR ABORT INTO `session_log` (`timestamp`,`result_id`,`event_type`,`event_name`,`calories`,`duration`,`heart_rate`,`hr_values`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionLogEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        stmt.bindLong(3, value.getEventType());
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        // The float calories value widens to double for SQLite's REAL storage and narrows back to
        // the same float in getAllData.
        stmt.bindDouble(5, value.getCalories());
        stmt.bindLong(6, value.getDurationInSeconds());
        stmt.bindLong(7, value.getHeartRate());
        if (value.getHrList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHrList());
        }
      }
    };
    // Rows are matched by the timestamp primary key only, so the entity's other fields are
    // ignored. An entity with no matching row deletes nothing.
    this.__deletionAdapterOfSessionLogEntity = new EntityDeletionOrUpdateAdapter<SessionLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `session_log` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionLogEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
      }
    };
    this.__updateAdapterOfSessionLogEntity = new EntityDeletionOrUpdateAdapter<SessionLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `session_log` SET `timestamp` = ?,`result_id` = ?,`event_type` = ?,`event_name` = ?,`calories` = ?,`duration` = ?,`heart_rate` = ?,`hr_values` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionLogEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        stmt.bindLong(3, value.getEventType());
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        stmt.bindDouble(5, value.getCalories());
        stmt.bindLong(6, value.getDurationInSeconds());
        stmt.bindLong(7, value.getHeartRate());
        if (value.getHrList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHrList());
        }
        // The ninth argument repeats the timestamp for the WHERE clause, so an update can change
        // every column except the key itself. An entity whose timestamp has no row changes
        // nothing.
        stmt.bindLong(9, value.getTimeStamp());
      }
    };
  }

  @Override
  public void insert(SessionLogEntity... sessionLogs) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes a multi-entity call atomic. If any row throws,
    // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls back the
    // rows already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionLogEntity.insert(sessionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SessionLogEntity... sessionLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of affected rows, which this method discards.
      __deletionAdapterOfSessionLogEntity.handleMultiple(sessionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SessionLogEntity... sleeps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSessionLogEntity.handleMultiple(sleeps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SessionLogEntity>> getAllData() {
    final String _sql = "SELECT * FROM session_log";
    // The query takes zero bind arguments. The pooled query object is kept for the LiveData's
    // lifetime and released only in finalize below, because the callable re-runs it on every
    // invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs the callable outside a transaction. The tracker re-invokes it on a
    // background thread each time the session_log table is written while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_log"}, false, new Callable<List<SessionLogEntity>>() {
      @Override
      public List<SessionLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // any of these columns is missing.
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
          final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
          // getCount presizes the list, and an empty table yields an empty list.
          final List<SessionLogEntity> _result = new ArrayList<SessionLogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionLogEntity _item;
            _item = new SessionLogEntity();
            final long _tmpTimeStamp;
            // Null numeric columns read back as 0 through getLong, getInt and getFloat, while the
            // String columns keep their null.
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final String _tmpResultID;
            _tmpResultID = _cursor.getString(_cursorIndexOfResultID);
            _item.setResultID(_tmpResultID);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            _item.setEventType(_tmpEventType);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item.setEventName(_tmpEventName);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final int _tmpDurationInSeconds;
            _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
            _item.setDurationInSeconds(_tmpDurationInSeconds);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            _item.setHeartRate(_tmpHeartRate);
            final String _tmpHrList;
            _tmpHrList = _cursor.getString(_cursorIndexOfHrList);
            _item.setHrList(_tmpHrList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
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
