/*
 * Carries out the daily activity queries against a RoomDatabase. The constructor builds three
 * statement adapters (insert-or-replace, delete and update) that share one column order and turn
 * the two integer lists into text through DataConverter. Insert, delete and update each run their
 * adapter inside a transaction on the calling thread. The blocking reads bind their arguments, run
 * the query, copy each row column by column and release the statement in finally. The LiveData
 * reads instead hand a Callable to the invalidation tracker, which reruns the query while observed
 * whenever lifelogdaily_data changes, and they release their statement only when that Callable is
 * finalized.
 */
package com.dralerio.phone.lifelog.DB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralerio.phone.home.summary.DataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state beyond the database and the three write adapters, which are created once here and
 * reused for every write.
 */
public final class LifeLogDailyActivityDao_Impl implements LifeLogDailyActivityDao {
  /**
   * Database that every adapter and query runs against; it also supplies the invalidation tracker
   * that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a second insert with an existing timestamp
   * drops the old row and stores the new one in its place.
   */
  private final EntityInsertionAdapter<LifeLogDailyActivityEntity> __insertionAdapterOfLifeLogDailyActivityEntity;

  /**
   * Deletes by timestamp only; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<LifeLogDailyActivityEntity> __deletionAdapterOfLifeLogDailyActivityEntity;

  /**
   * Rewrites all seven columns of the row whose timestamp matches the entity's own.
   */
  private final EntityDeletionOrUpdateAdapter<LifeLogDailyActivityEntity> __updateAdapterOfLifeLogDailyActivityEntity;

  public LifeLogDailyActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLifeLogDailyActivityEntity = new EntityInsertionAdapter<LifeLogDailyActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 7 in bind below, so adding a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `lifelogdaily_data` (`lldaily_timestamp`,`lldaily_totalsteps`,`lldaily_totaldistance`,`lldaily_totalcalories`,`lldaily_avghr`,`lldaily_hrlist`,`lldaily_stepslist`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDailyActivityEntity value) {
        // Bind positions start at 1. The int fields go through bindLong and the doubles through
        // bindDouble, matching how the reads fetch them with getInt and getDouble.
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getTotalSteps());
        stmt.bindDouble(3, value.getTotalDistance());
        stmt.bindDouble(4, value.getTotalCalories());
        stmt.bindLong(5, value.getAvgHR());
        final String _tmp;
        // A list column holds text. When the converter returns null, the column is stored as SQL
        // NULL through bindNull rather than bindString.
        _tmp = DataConverter.someObjectListToString(value.getHrList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // The steps list gets the same treatment at position 7.
        _tmp_1 = DataConverter.someObjectListToString(value.getStepsList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLifeLogDailyActivityEntity = new EntityDeletionOrUpdateAdapter<LifeLogDailyActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound; deleting an entity whose timestamp has no row changes
        // nothing.
        return "DELETE FROM `lifelogdaily_data` WHERE `lldaily_timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDailyActivityEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
      }
    };
    this.__updateAdapterOfLifeLogDailyActivityEntity = new EntityDeletionOrUpdateAdapter<LifeLogDailyActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // The timestamp is both set and matched, and both values come from the same getter, so
        // this statement can never move a row to another timestamp. Changing the key needs a
        // delete followed by an insert. OR ABORT stops the statement on a constraint failure.
        return "UPDATE OR ABORT `lifelogdaily_data` SET `lldaily_timestamp` = ?,`lldaily_totalsteps` = ?,`lldaily_totaldistance` = ?,`lldaily_totalcalories` = ?,`lldaily_avghr` = ?,`lldaily_hrlist` = ?,`lldaily_stepslist` = ? WHERE `lldaily_timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDailyActivityEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getTotalSteps());
        stmt.bindDouble(3, value.getTotalDistance());
        stmt.bindDouble(4, value.getTotalCalories());
        stmt.bindLong(5, value.getAvgHR());
        final String _tmp;
        _tmp = DataConverter.someObjectListToString(value.getHrList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataConverter.someObjectListToString(value.getStepsList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Position 8 is the WHERE key. With timestamp 500, the statement updates the row keyed 500
        // and writes 500 back into it.
        stmt.bindLong(8, value.getTimeStamp());
      }
    };
  }

  @Override
  public long Insert(final LifeLogDailyActivityEntity act) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The write commits only when setTransactionSuccessful runs. An exception from the adapter
    // skips that call, so endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 when the insert fails.
      long _result = __insertionAdapterOfLifeLogDailyActivityEntity.insertAndReturnId(act);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LifeLogDailyActivityEntity act) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE. Its affected-row count is dropped, so a
      // caller cannot tell whether any row matched.
      __deletionAdapterOfLifeLogDailyActivityEntity.handle(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LifeLogDailyActivityEntity act) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded, so updating a timestamp that has no
      // row quietly does nothing.
      __updateAdapterOfLifeLogDailyActivityEntity.handle(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LifeLogDailyActivityEntity>> getAllDailyData() {
    // The statement is acquired once here and reused by every rerun of the Callable below, so it
    // must not be released at the end of call.
    final String _sql = "SELECT * FROM lifelogdaily_data";
    // acquire takes a pooled query with room for 0 arguments; this count must match the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each write to lifelogdaily_data through this database marks the LiveData stale, and while it
    // has active observers call runs again on a background executor. The false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lifelogdaily_data"}, false, new Callable<List<LifeLogDailyActivityEntity>>() {
      @Override
      public List<LifeLogDailyActivityEntity> call() throws Exception {
        // No cancellation signal is passed, so a running read cannot be cut short.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
          final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
          final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
          final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
          // Sized from the row count so the list does not grow while filling; an empty table
          // yields an empty list, not null.
          final List<LifeLogDailyActivityEntity> _result = new ArrayList<LifeLogDailyActivityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeLogDailyActivityEntity _item;
            _item = new LifeLogDailyActivityEntity();
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTotalSteps;
            // getInt narrows the stored integer to int, because totalSteps and avgHR are int
            // fields on the entity.
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
            _item.setTotalSteps(_tmpTotalSteps);
            final double _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            _item.setTotalDistance(_tmpTotalDistance);
            final double _tmpTotalCalories;
            _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
            _item.setTotalCalories(_tmpTotalCalories);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final List<Integer> _tmpHrList;
            final String _tmp;
            // getString returns null for a NULL column, and that value is passed to the converter
            // as is.
            _tmp = _cursor.getString(_cursorIndexOfHrList);
            // The converter turns the stored text back into the List<Integer> that the entity
            // holds.
            _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
            _item.setHrList(_tmpHrList);
            final List<Integer> _tmpStepsList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
            _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
            _item.setStepsList(_tmpStepsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed row conversion, but the
          // statement is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to the pool only when the garbage collector finalizes this
        // Callable, since every rerun of call needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LifeLogDailyActivityEntity>> getLLDailyData_DateWise() {
    // Same flow as getAllDailyData. The only difference is the DESC order, so each emitted list
    // has the newest timestamp at index 0.
    final String _sql = "SELECT * FROM lifelogdaily_data ORDER BY lldaily_timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lifelogdaily_data"}, false, new Callable<List<LifeLogDailyActivityEntity>>() {
      @Override
      public List<LifeLogDailyActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
          final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
          final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
          final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
          final List<LifeLogDailyActivityEntity> _result = new ArrayList<LifeLogDailyActivityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeLogDailyActivityEntity _item;
            _item = new LifeLogDailyActivityEntity();
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTotalSteps;
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
            _item.setTotalSteps(_tmpTotalSteps);
            final double _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            _item.setTotalDistance(_tmpTotalDistance);
            final double _tmpTotalCalories;
            _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
            _item.setTotalCalories(_tmpTotalCalories);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final List<Integer> _tmpHrList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHrList);
            _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
            _item.setHrList(_tmpHrList);
            final List<Integer> _tmpStepsList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
            _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
            _item.setStepsList(_tmpStepsList);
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

  @Override
  public List<LifeLogDailyActivityEntity> getLLDailyData_Between(final long startTimeStamp, final long endTimeStamp) {
    // Blocking read: it runs once on the calling thread and returns a plain list that does not
    // follow later changes.
    final String _sql = "SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // BETWEEN includes both ends. With start 100 and end 200, rows stamped 100, 150 and 200 all
    // match; a start above the end yields an empty list.
    _statement.bindLong(_argIndex, startTimeStamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
      final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
      final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
      final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
      final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
      final List<LifeLogDailyActivityEntity> _result = new ArrayList<LifeLogDailyActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeLogDailyActivityEntity _item;
        _item = new LifeLogDailyActivityEntity();
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpTotalSteps;
        _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
        _item.setTotalSteps(_tmpTotalSteps);
        final double _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
        _item.setTotalDistance(_tmpTotalDistance);
        final double _tmpTotalCalories;
        _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
        _item.setTotalCalories(_tmpTotalCalories);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final List<Integer> _tmpHrList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHrList);
        _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
        _item.setHrList(_tmpHrList);
        final List<Integer> _tmpStepsList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
        _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
        _item.setStepsList(_tmpStepsList);
        _result.add(_item);
      }
      // A range with no rows gives an empty list rather than null.
      return _result;
    } finally {
      // The cursor is closed and then the pooled statement is released, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LifeLogDailyActivityEntity getLLDataOfCurrentDay(final long timeStamp) {
    // Exact equality on the key, so the caller must pass the stored value exactly; a value off by
    // one matches nothing.
    final String _sql = " SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
      final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
      final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
      final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
      final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
      final LifeLogDailyActivityEntity _result;
      // At most one row can match the primary key. With no row the method returns null rather than
      // an empty entity, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new LifeLogDailyActivityEntity();
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpTotalSteps;
        _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
        _result.setTotalSteps(_tmpTotalSteps);
        final double _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
        _result.setTotalDistance(_tmpTotalDistance);
        final double _tmpTotalCalories;
        _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
        _result.setTotalCalories(_tmpTotalCalories);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _result.setAvgHR(_tmpAvgHR);
        final List<Integer> _tmpHrList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHrList);
        _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
        _result.setHrList(_tmpHrList);
        final List<Integer> _tmpStepsList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
        _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
        _result.setStepsList(_tmpStepsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LifeLogDailyActivityEntity getLastTimeStamp() {
    // With a single stored row, the offset skips it, the cursor comes back empty and the method
    // returns null.
    final String _sql = "SELECT * FROM lifelogdaily_data order by lldaily_timestamp DESC LIMIT 1,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
      final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
      final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
      final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
      final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
      final LifeLogDailyActivityEntity _result;
      // moveToFirst is false when the offset passes the last row.
      if(_cursor.moveToFirst()) {
        _result = new LifeLogDailyActivityEntity();
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpTotalSteps;
        _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
        _result.setTotalSteps(_tmpTotalSteps);
        final double _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
        _result.setTotalDistance(_tmpTotalDistance);
        final double _tmpTotalCalories;
        _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
        _result.setTotalCalories(_tmpTotalCalories);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _result.setAvgHR(_tmpAvgHR);
        final List<Integer> _tmpHrList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHrList);
        _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
        _result.setHrList(_tmpHrList);
        final List<Integer> _tmpStepsList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
        _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
        _result.setStepsList(_tmpStepsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LifeLogDailyActivityEntity>> getStepsDetailsForDate(
      final long startDaySinceEpoch, final long endDaySinceEpoch) {
    // Uses the same inclusive range as getLLDailyData_Between, but the bounds are bound once here.
    // The returned LiveData therefore keeps watching this fixed range, and a new range needs a new
    // call.
    final String _sql = "SELECT * FROM lifelogdaily_data WHERE lldaily_timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDaySinceEpoch);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDaySinceEpoch);
    // Every change to the table reruns the range query and emits the full list again, not just the
    // changed rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lifelogdaily_data"}, false, new Callable<List<LifeLogDailyActivityEntity>>() {
      @Override
      public List<LifeLogDailyActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_timestamp");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalsteps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totaldistance");
          final int _cursorIndexOfTotalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_totalcalories");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_avghr");
          final int _cursorIndexOfHrList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_hrlist");
          final int _cursorIndexOfStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "lldaily_stepslist");
          final List<LifeLogDailyActivityEntity> _result = new ArrayList<LifeLogDailyActivityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeLogDailyActivityEntity _item;
            _item = new LifeLogDailyActivityEntity();
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTotalSteps;
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
            _item.setTotalSteps(_tmpTotalSteps);
            final double _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            _item.setTotalDistance(_tmpTotalDistance);
            final double _tmpTotalCalories;
            _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
            _item.setTotalCalories(_tmpTotalCalories);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final List<Integer> _tmpHrList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHrList);
            _tmpHrList = DataConverter.stringToSomeObjectList(_tmp);
            _item.setHrList(_tmpHrList);
            final List<Integer> _tmpStepsList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStepsList);
            _tmpStepsList = DataConverter.stringToSomeObjectList(_tmp_1);
            _item.setStepsList(_tmpStepsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, as in the other LiveData reads, because each rerun reuses
        // the bound statement.
        _statement.release();
      }
    });
  }
}
