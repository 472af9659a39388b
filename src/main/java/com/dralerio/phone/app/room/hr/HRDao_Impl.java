/*
 * Implements HRDao over a RoomDatabase by pairing fixed SQL strings with binder callbacks. The
 * constructor builds three statement adapters once, and they turn HRDetailEntity fields into
 * positional arguments for insert, delete and update, each run inside its own transaction. The
 * read methods acquire a pooled RoomSQLiteQuery and run it through DBUtil.query. They map the
 * timestamp and heart_rate columns back into entities, then close the cursor and release the
 * statement in finally. Every method first calls assertNotSuspendingTransaction, which rejects use
 * from within a suspending coroutine transaction.
 */
package com.dralerio.phone.app.room.hr;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HRDao_Impl implements HRDao {
  /**
   * Shared database handle that every method uses for transactions and queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HRDetailEntity> __insertionAdapterOfHRDetailEntity;

  private final EntityDeletionOrUpdateAdapter<HRDetailEntity> __deletionAdapterOfHRDetailEntity;

  private final EntityDeletionOrUpdateAdapter<HRDetailEntity> __updateAdapterOfHRDetailEntity;

  public HRDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions must follow the column order in the SQL: position 1 is timestamp and
    // position 2 is heart_rate.
    this.__insertionAdapterOfHRDetailEntity = new EntityInsertionAdapter<HRDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hr_details` (`timestamp`,`heart_rate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HRDetailEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getHr());
      }
    };
    // Deletes by primary key only, so only the entity's timestamp is bound and its heart rate
    // plays no part.
    this.__deletionAdapterOfHRDetailEntity = new EntityDeletionOrUpdateAdapter<HRDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hr_details` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HRDetailEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
      }
    };
    // The timestamp is bound twice, as the new value at position 1 and as the WHERE key at
    // position 3. An update therefore rewrites heart_rate on the row whose key equals the entity's
    // own timestamp. A timestamp that is not in the table changes nothing.
    this.__updateAdapterOfHRDetailEntity = new EntityDeletionOrUpdateAdapter<HRDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `hr_details` SET `timestamp` = ?,`heart_rate` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HRDetailEntity value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getHr());
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
  }

  @Override
  public void insert(HRDetailEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    // Running the whole varargs batch in one transaction makes it all-or-nothing. If any row
    // throws, endTransaction runs without the success flag and rolls back the rows already
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHRDetailEntity.insert(userEntities);
      // The success flag must be set only after the adapter call, because endTransaction in
      // finally commits only when the flag is set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HRDetailEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity. An empty array deletes nothing but still
      // opens and commits a transaction.
      __deletionAdapterOfHRDetailEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(HRDetailEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of the ABORT in the SQL, a conflicting update throws. That skips
      // setTransactionSuccessful, so the whole batch rolls back.
      __updateAdapterOfHRDetailEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HRDetailEntity> getAllDAta() {
    final String _sql = "SELECT * FROM hr_details";
    // Zero bind arguments, since this SQL has no placeholders. The pooled statement must be
    // released afterwards, which happens in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and the lookup throws if the
      // column is absent.
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<HRDetailEntity> _result = new ArrayList<HRDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final HRDetailEntity _item = new HRDetailEntity(_tmpTimeStamp,_tmpHr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HRDetailEntity getLastUpdateDAta() {
    final String _sql = "SELECT * FROM hr_details ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final HRDetailEntity _result;
      // moveToFirst is false on an empty table, so this method returns null rather than throwing,
      // and callers must check for it.
      if(_cursor.moveToFirst()) {
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        _result = new HRDetailEntity(_tmpTimeStamp,_tmpHr);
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
  public List<HRDetailEntity> getHRListBetweenTime(long startTime, long endTime) {
    final String _sql = "SELECT * FROM hr_details WHERE timestamp BETWEEN ? AND ?";
    // Two placeholders: startTime binds to index 1 and endTime to index 2. BETWEEN is inclusive,
    // so with 1000 and 2000, rows stamped exactly 1000 or 2000 are both returned. If startTime
    // exceeds endTime, the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final List<HRDetailEntity> _result = new ArrayList<HRDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final HRDetailEntity _item = new HRDetailEntity(_tmpTimeStamp,_tmpHr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
