/*
 * Implements the sports DAO on a Room database, and every write matches rows on start_time. The
 * constructor prepares insert, delete and update adapters that bind an entity's ten fields to SQL
 * positions. Each write method runs one adapter over the whole batch in a single transaction. The
 * two reads wrap a cursor scan in LiveData that re-runs whenever the sports table changes: one
 * maps every row, newest first, into a list, and the other maps at most one row matched by result
 * id.
 */
package com.dralerio.phone.app.room.sports;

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
public final class SportsDAO_Impl implements SportsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportsEntity> __insertionAdapterOfSportsEntity;

  private final EntityDeletionOrUpdateAdapter<SportsEntity> __deletionAdapterOfSportsEntity;

  private final EntityDeletionOrUpdateAdapter<SportsEntity> __updateAdapterOfSportsEntity;

  public SportsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportsEntity = new EntityInsertionAdapter<SportsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row, such as one with the same
        // start_time, deletes that row and writes this one instead.
        return "INSERT OR REPLACE INTO `sports` (`start_time`,`result_id`,`stop_time`,`event_type`,`total_steps`,`distance`,`calories`,`max_hr`,`avg_hr`,`hr_values`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsEntity value) {
        // Parameters follow the column list: start_time, result_id, stop_time, event_type,
        // total_steps, distance, calories, max_hr, avg_hr, hr_values.
        stmt.bindLong(1, value.getStartTime());
        // Nullable strings go through bindNull when absent, so the column holds SQL NULL rather
        // than text.
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getSteps());
        // Distance and calories are widened to double for binding; reading them back with getFloat
        // narrows them again.
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getCalories());
        stmt.bindLong(8, value.getMaxHR());
        stmt.bindLong(9, value.getAvgHR());
        if (value.getHrCSV() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHrCSV());
        }
      }
    };
    this.__deletionAdapterOfSportsEntity = new EntityDeletionOrUpdateAdapter<SportsEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on start_time alone; the other fields of the passed entity are not
        // compared.
        return "DELETE FROM `sports` WHERE `start_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsEntity value) {
        stmt.bindLong(1, value.getStartTime());
      }
    };
    this.__updateAdapterOfSportsEntity = new EntityDeletionOrUpdateAdapter<SportsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception that rolls back the surrounding
        // batch.
        return "UPDATE OR ABORT `sports` SET `start_time` = ?,`result_id` = ?,`stop_time` = ?,`event_type` = ?,`total_steps` = ?,`distance` = ?,`calories` = ?,`max_hr` = ?,`avg_hr` = ?,`hr_values` = ? WHERE `start_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsEntity value) {
        stmt.bindLong(1, value.getStartTime());
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getSteps());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getCalories());
        stmt.bindLong(8, value.getMaxHR());
        stmt.bindLong(9, value.getAvgHR());
        if (value.getHrCSV() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHrCSV());
        }
        // The WHERE value is the same start_time bound as the first SET value, so an update can
        // change every field except start_time; an entity with a changed start time matches a
        // different row, or none.
        stmt.bindLong(11, value.getStartTime());
      }
    };
  }

  @Override
  public void insert(SportsEntity... entity) {
    // Throws if called inside a suspending transaction, where this blocking write is not
    // permitted.
    __db.assertNotSuspendingTransaction();
    // All entities of one call share one transaction; a failure on any of them rolls back the rows
    // already written by the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SportsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per entity; entities that match no row are skipped without error,
      // and the returned row count is unused.
      __deletionAdapterOfSportsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SportsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose start_time has no row is ignored rather than inserted.
      __updateAdapterOfSportsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SportsEntity>> getAllData() {
    final String _sql = "SELECT * FROM sports ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Whenever sports changes while the LiveData is active, the invalidation tracker runs the
    // callable again in the background and posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sports"}, false, new Callable<List<SportsEntity>>() {
      @Override
      public List<SportsEntity> call() throws Exception {
        // The cursor is closed in finally, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
          // Sized from the row count; an empty table gives an empty list.
          final List<SportsEntity> _result = new ArrayList<SportsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SportsEntity _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpResultID;
            // getString returns null for a NULL column, so result_id and hr_values come back null
            // where none was stored.
            _tmpResultID = _cursor.getString(_cursorIndexOfResultID);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            final int _tmpMaxHR;
            _tmpMaxHR = _cursor.getInt(_cursorIndexOfMaxHR);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            final String _tmpHrCSV;
            _tmpHrCSV = _cursor.getString(_cursorIndexOfHrCSV);
            // The constructor takes all ten columns in table order, so every field is restored
            // without setters.
            _item = new SportsEntity(_tmpStartTime,_tmpResultID,_tmpEndTime,_tmpType,_tmpSteps,_tmpDistance,_tmpCalories,_tmpMaxHR,_tmpAvgHR,_tmpHrCSV);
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
  public LiveData<SportsEntity> getSportsData(String resultId) {
    final String _sql = "SELECT * FROM sports WHERE result_id =? LIMIT 1";
    // One bind slot for the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null resultId is bound as NULL, and result_id = NULL is never true in SQL, so that query
    // finds no row and the LiveData emits null.
    if (resultId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resultId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"sports"}, false, new Callable<SportsEntity>() {
      @Override
      public SportsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
          final SportsEntity _result;
          // Only the first row is read; LIMIT 1 already caps the cursor at one row.
          if(_cursor.moveToFirst()) {
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpResultID;
            _tmpResultID = _cursor.getString(_cursorIndexOfResultID);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            final int _tmpMaxHR;
            _tmpMaxHR = _cursor.getInt(_cursorIndexOfMaxHR);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            final String _tmpHrCSV;
            _tmpHrCSV = _cursor.getString(_cursorIndexOfHrCSV);
            _result = new SportsEntity(_tmpStartTime,_tmpResultID,_tmpEndTime,_tmpType,_tmpSteps,_tmpDistance,_tmpCalories,_tmpMaxHR,_tmpAvgHR,_tmpHrCSV);
          } else {
            // No match emits null, so observers must handle a missing record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement and its bound resultId are kept for all re-runs and go back to the pool
        // only when this callable is collected.
        _statement.release();
      }
    });
  }
}
