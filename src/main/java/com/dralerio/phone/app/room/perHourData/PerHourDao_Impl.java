/*
 * Implements the per_hour_data queries on a RoomDatabase, following the steps_details
 * implementation above with an extra avg_hr column. Three adapters built in the constructor hold
 * fixed SQL and bind entity fields to 1-based placeholders; each write method runs its adapter
 * over all arguments in a single transaction. getStepsDetailsForDate binds its range once and
 * returns LiveData that re-queries whenever per_hour_data is invalidated, rebuilding entities
 * through the no-argument constructor and setters.
 */
package com.dralerio.phone.app.room.perHourData;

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
public final class PerHourDao_Impl implements PerHourDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PerHourEntity> __insertionAdapterOfPerHourEntity;

  private final EntityDeletionOrUpdateAdapter<PerHourEntity> __deletionAdapterOfPerHourEntity;

  private final EntityDeletionOrUpdateAdapter<PerHourEntity> __updateAdapterOfPerHourEntity;

  public PerHourDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL is INSERT OR REPLACE, so inserting a timestamp already present overwrites that row's
    // steps and avg_hr.
    this.__insertionAdapterOfPerHourEntity = new EntityInsertionAdapter<PerHourEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `per_hour_data` (`timestamp`,`steps`,`avg_hr`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PerHourEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getSteps());
        // Bind order must match the column list in createQuery: timestamp, steps, avg_hr.
        stmt.bindLong(3, value.getAvgHR());
      }
    };
    this.__deletionAdapterOfPerHourEntity = new EntityDeletionOrUpdateAdapter<PerHourEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the primary key timestamp only; steps and avgHR of the passed entity play no
        // part.
        return "DELETE FROM `per_hour_data` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PerHourEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
      }
    };
    this.__updateAdapterOfPerHourEntity = new EntityDeletionOrUpdateAdapter<PerHourEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `per_hour_data` SET `timestamp` = ?,`steps` = ?,`avg_hr` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PerHourEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getSteps());
        stmt.bindLong(3, value.getAvgHR());
        // The fourth placeholder repeats the timestamp as the WHERE key, so steps and avg_hr are
        // rewritten on the existing row and an absent timestamp changes nothing.
        stmt.bindLong(4, value.getTimeStamp());
      }
    };
  }

  @Override
  public void insert(PerHourEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception from the adapter skips setTransactionSuccessful, so endTransaction rolls the
      // whole batch back.
      __insertionAdapterOfPerHourEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PerHourEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPerHourEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PerHourEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT in the SQL means a constraint failure throws here and the batch is rolled back.
      __updateAdapterOfPerHourEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PerHourEntity>> getStepsDetailsForDate(long startOfDay, long endOfDay) {
    final String _sql = "SELECT * FROM per_hour_data WHERE timestamp BETWEEN ? AND ?";
    // Index 1 takes startOfDay and index 2 endOfDay; the statement stays bound for as long as the
    // returned LiveData may re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    return __db.getInvalidationTracker().createLiveData(new String[] {"per_hour_data"}, false, new Callable<List<PerHourEntity>>() {
      @Override
      public List<PerHourEntity> call() throws Exception {
        // Runs on Room's executor each time the tracker reports a change to per_hour_data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final List<PerHourEntity> _result = new ArrayList<PerHourEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PerHourEntity _item;
            // Rows are built through the empty constructor and setters, whereas getAllData and the
            // steps_details range query use a two-argument constructor.
            _item = new PerHourEntity();
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            _item.setSteps(_tmpSteps);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only once this Callable is garbage-collected, since the
      // LiveData can re-run the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
