/*
 * Implements the steps_details queries on a RoomDatabase. The constructor builds three statement
 * adapters, each pairing fixed SQL with a bind method that maps entity getters to numbered
 * placeholders. insert, delete and update run the matching adapter over every argument inside one
 * transaction, so a failure partway rolls back the whole batch. getAllData reads the cursor on the
 * calling thread, while getStepsDetailsForDate binds its bounds once and hands a Callable to the
 * invalidation tracker, which re-runs the query whenever steps_details changes.
 */
package com.dralerio.phone.app.room.lifelogdetail;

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

@SuppressWarnings("unchecked")
public final class LifeLogDetailDao_Impl implements LifeLogDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LifeLogDetailEntity> __replaceInsertionAdapterOfLifeLogDetailEntity;

  private final EntityDeletionOrUpdateAdapter<LifeLogDetailEntity> __deletionAdapterOfLifeLogDetailEntity;

  private final EntityDeletionOrUpdateAdapter<LifeLogDetailEntity> __updateAdapterOfLifeLogDetailEntity;

  public LifeLogDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL uses INSERT OR REPLACE, so inserting a timestamp that already exists overwrites that
    // row instead of failing.
    this.__replaceInsertionAdapterOfLifeLogDetailEntity = new EntityInsertionAdapter<LifeLogDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `steps_details` (`timestamp`,`steps`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDetailEntity value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery:
        // timestamp first, then steps.
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getSteps());
      }
    };
    this.__deletionAdapterOfLifeLogDetailEntity = new EntityDeletionOrUpdateAdapter<LifeLogDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the timestamp is bound, so rows are matched on timestamp alone and the entity's
        // steps value is not consulted.
        return "DELETE FROM `steps_details` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDetailEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
      }
    };
    this.__updateAdapterOfLifeLogDetailEntity = new EntityDeletionOrUpdateAdapter<LifeLogDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips the commit in update and rolls
        // the batch back.
        return "UPDATE OR ABORT `steps_details` SET `timestamp` = ?,`steps` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeLogDetailEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getSteps());
        // The third placeholder is the WHERE key; it equals the value written to timestamp, so an
        // update changes steps in place and never moves a row to another timestamp.
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
  }

  @Override
  public void insert(LifeLogDetailEntity... data) {
    // Rejects the call when a suspending transaction is open, before any transaction is started
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __replaceInsertionAdapterOfLifeLogDetailEntity.insert(data);
      // Marking success before endTransaction makes it commit; if insert throws, this line is
      // skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LifeLogDetailEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity; an entity whose timestamp has no row
      // affects nothing.
      __deletionAdapterOfLifeLogDetailEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LifeLogDetailEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLifeLogDetailEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LifeLogDetailEntity> getAllData() {
    final String _sql = "SELECT * FROM steps_details";
    // Zero arguments are bound; the statement comes from a shared pool, so it is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread; with an empty table the loop below is skipped and an empty list
    // is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final List<LifeLogDetailEntity> _result = new ArrayList<LifeLogDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeLogDetailEntity _item;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _item = new LifeLogDetailEntity(_tmpTimeStamp,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally returns both even if
      // building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LifeLogDetailEntity>> getStepsDetailsForDate(long startOfDay,
      long endOfDay) {
    final String _sql = "SELECT * FROM steps_details WHERE timestamp BETWEEN ? AND ?";
    // The bound statement is reused by every re-run of the Callable below, so it cannot be
    // released when this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    // The LiveData watches steps_details, and false means the query is not wrapped in a
    // transaction; each invalidation re-executes call on Room's executor and posts the new list to
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"steps_details"}, false, new Callable<List<LifeLogDetailEntity>>() {
      @Override
      public List<LifeLogDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final List<LifeLogDetailEntity> _result = new ArrayList<LifeLogDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeLogDetailEntity _item;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            _item = new LifeLogDetailEntity(_tmpTimeStamp,_tmpSteps);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, because the
      // LiveData may re-run the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
