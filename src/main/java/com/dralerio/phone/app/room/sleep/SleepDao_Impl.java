/*
 * Implements the sleep table's DAO on Room. Three statement adapters, built once in the
 * constructor, handle insert, update and delete, and each of these runs inside a transaction. The
 * queries take a pooled RoomSQLiteQuery, read a cursor and turn its rows into SleepEntity objects
 * through one shared converter. Blocking reads release their statement when done, while the two
 * LiveData reads keep theirs and rerun it whenever the sleep table changes. Every blocking method
 * first asserts that the calling thread is not inside a suspending transaction.
 */
package com.dralerio.phone.app.room.sleep;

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
public final class SleepDao_Impl implements SleepDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

  private final EntityDeletionOrUpdateAdapter<SleepEntity> __deletionAdapterOfSleepEntity;

  private final EntityDeletionOrUpdateAdapter<SleepEntity> __updateAdapterOfSleepEntity;

  public SleepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT: a second sleep with the same start_time fails instead of replacing the first.
        return "INSERT OR ABORT INTO `sleep` (`start_time`,`stop_time`,`date`,`total_sleep`,`deep_sleep`,`light_sleep`,`wake_sleep`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepEntity value) {
        // Bind positions follow the column list in the INSERT: start, stop and date, then the four
        // int totals, which bindLong stores as integers.
        stmt.bindLong(1, value.getStartTime());
        stmt.bindLong(2, value.getEndTime());
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getTotal());
        stmt.bindLong(5, value.getDeep());
        stmt.bindLong(6, value.getLight());
        stmt.bindLong(7, value.getWake());
      }
    };
    this.__deletionAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of an entity passed to delete are
        // ignored, and a key with no row deletes nothing.
        return "DELETE FROM `sleep` WHERE `start_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepEntity value) {
        stmt.bindLong(1, value.getStartTime());
      }
    };
    this.__updateAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sleep` SET `start_time` = ?,`stop_time` = ?,`date` = ?,`total_sleep` = ?,`deep_sleep` = ?,`light_sleep` = ?,`wake_sleep` = ? WHERE `start_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepEntity value) {
        stmt.bindLong(1, value.getStartTime());
        stmt.bindLong(2, value.getEndTime());
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getTotal());
        stmt.bindLong(5, value.getDeep());
        stmt.bindLong(6, value.getLight());
        stmt.bindLong(7, value.getWake());
        // Parameter 8 is the WHERE key and repeats the entity's current start time, so an update
        // rewrites only the row whose key already equals startTime; an entity given a new start
        // time and then updated targets that new key, not its old row.
        stmt.bindLong(8, value.getStartTime());
      }
    };
  }

  @Override
  public void insert(SleepEntity... sleeps) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written, so a duplicate start_time
    // leaves none of the batch stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepEntity.insert(sleeps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SleepEntity... sleeps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity; entities that match no row change nothing
      // and raise no error, and the affected-row count is dropped.
      __updateAdapterOfSleepEntity.handleMultiple(sleeps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SleepEntity... sleeps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSleepEntity.handleMultiple(sleeps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SleepEntity getSleepData(long timeStamp) {
    final String _sql = "SELECT * FROM sleep WHERE start_time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    // Exact match on the key; null when no sleep starts at that instant.
    return __querySingle(_statement);
  }

  @Override
  public SleepEntity getLastSleep() {
    final String _sql = "SELECT * FROM sleep ORDER BY start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query as getLastEntry, but run once on the calling thread; null on an empty table.
    return __querySingle(_statement);
  }

  @Override
  public LiveData<SleepEntity> getLastEntry() {
    final String _sql = "SELECT * FROM sleep ORDER BY start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again after each change to the sleep
    // table; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep"}, false, new Callable<SleepEntity>() {
      @Override
      public SleepEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SleepEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SleepEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each run because every rerun binds and
      // queries the same pooled statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getLastEntryTotalHour() {
    // Reads only total_sleep of the row with the latest start_time, so a caller that gets 0 cannot
    // tell a stored zero from an empty table.
    final String _sql = "SELECT total_sleep FROM sleep ORDER BY start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty table gives 0, as a primitive return cannot be null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SleepEntity getLastSleepForDate(long startTime, long endTime) {
    // Both bounds are inclusive and the newest start inside them wins: with rows starting at 900,
    // 1500 and 2000 and bounds 1000 to 2000, the row at 2000 is returned; nothing in range gives
    // null.
    final String _sql = "SELECT * FROM sleep WHERE start_time >= ? AND start_time <= ? ORDER BY start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __querySingle(_statement);
  }

  @Override
  public List<SleepEntity> getAllData() {
    final String _sql = "SELECT * FROM sleep ORDER BY start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_SleepEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SleepEntity>> getLiveData() {
    final String _sql = "SELECT * FROM sleep ORDER BY start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same ascending list as getAllData, delivered as LiveData and rebuilt on each change to the
    // sleep table; the statement outlives each run, as in getLastEntry.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep"}, false, new Callable<List<SleepEntity>>() {
      @Override
      public List<SleepEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SleepEntity(_cursor));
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

  @Override
  public List<Long> getCalendarEvents() {
    // No ORDER BY and no DISTINCT: one entry per row in whatever order SQLite returns, so two
    // sleeps counted for the same day give that date twice.
    final String _sql = "SELECT date FROM sleep";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL date is kept as a null element instead of being read as 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query that yields at most one row on the calling thread; null when there is no row.
   */
  private SleepEntity __querySingle(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SleepEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_SleepEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to Room's pool, so a statement passed in here must not be
      // used again afterwards.
      _statement.release();
    }
  }

  /**
   * Builds one entity from the cursor's current row; columns are looked up by name.
   */
  private SleepEntity __entityCursorConverter_SleepEntity(Cursor _cursor) {
    // Indices are looked up by name on every call, so the converter works for any SELECT * column
    // order but throws if a column is missing from the cursor.
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sleep");
    final int _cursorIndexOfDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_sleep");
    final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light_sleep");
    final int _cursorIndexOfWake = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_sleep");
    // Argument order must match SleepEntity's constructor: start, stop, date, total, deep, light,
    // wake.
    return new SleepEntity(_cursor.getLong(_cursorIndexOfStartTime),
            _cursor.getLong(_cursorIndexOfEndTime),
            _cursor.getLong(_cursorIndexOfDate),
            _cursor.getInt(_cursorIndexOfTotal),
            _cursor.getInt(_cursorIndexOfDeep),
            _cursor.getInt(_cursorIndexOfLight),
            _cursor.getInt(_cursorIndexOfWake));
  }
}
