/*
 * Stores and reads workout rows of the endurance table through the Room library. The constructor
 * builds three entity adapters and one shared delete statement once, and the insert, delete,
 * update and deleteSession methods reuse them inside transactions on the RoomDatabase held in
 * __db. Each read builds its own RoomSQLiteQuery, binds its arguments, runs it through
 * DBUtil.query and copies cursor columns into EnduranceEntity, EnduranceTotals or GraphTotals,
 * then closes the cursor and releases the query. The two LiveData methods hand a Callable to the
 * database's invalidation tracker, so their query runs again whenever the endurance table changes.
 * Most aggregate reads filter on an inclusive session_id range, some also on event_type.
 */
package com.dralerio.phone.app.room.endurance;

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

import com.dralerio.phone.progress.fragment.utils.EnduranceTotals;
import com.dralerio.phone.progress.fragment.utils.GraphTotals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EnduranceDao by mapping each EnduranceEntity property to a fixed table column. The
 * column order in the insert and update SQL must match the bind indexes used below. Every blocking
 * method calls assertNotSuspendingTransaction before it touches the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnduranceDao_Impl implements EnduranceDao {
  // Shared database handle used by every method for transactions, cursor queries and LiveData
  // invalidation tracking; it is passed in by the caller and never replaced.
  private final RoomDatabase __db;

  // Binds all 19 entity properties into one INSERT OR REPLACE statement; insert reuses it for
  // every varargs element.
  private final EntityInsertionAdapter<EnduranceEntity> __insertionAdapterOfEnduranceEntity;

  // Deletes one row per entity, matched only on session_id; no other property of the entity is
  // read.
  private final EntityDeletionOrUpdateAdapter<EnduranceEntity> __deletionAdapterOfEnduranceEntity;

  // Rewrites every column of the row whose session_id equals the entity's session id; used by
  // update.
  private final EntityDeletionOrUpdateAdapter<EnduranceEntity> __updateAdapterOfEnduranceEntity;

  // Reusable statement that deletes rows by result_id instead of session_id; deleteSession
  // acquires and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  // All four statements only hold their SQL and binding logic here; nothing is compiled or run
  // against the database until a DAO method uses them.
  public EnduranceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnduranceEntity = new EntityInsertionAdapter<EnduranceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary-key constraint is deleted and
        // the new row written in its place, so inserting an entity with an existing key overwrites
        // the stored session rather than failing.
        return "INSERT OR REPLACE INTO `endurance` (`session_id`,`result_id`,`total_time`,`recovery_time`,`peak_duration`,`cardio_duration`,`third_zone_duration`,`fatburn_duration`,`relax_duration`,`avg_hr`,`calories`,`avg_hr_zone`,`hr_count`,`max_hr`,`min_hr`,`event_type`,`event_name`,`hr_values`,`effort_score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and follow the column list in createQuery: index 1 is session_id
      // and index 19 is effort_score. Adding or reordering a column means changing both places
      // together.
      @Override
      public void bind(SupportSQLiteStatement stmt, EnduranceEntity value) {
        // The session and result ids are boxed or reference types, so a null is bound as SQL NULL;
        // calling bindLong on a null Long would throw during unboxing.
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        // The remaining numeric getters return primitives and are bound directly. The zone fields
        // map in reverse order: getZone5 goes to peak_duration, Zone4 to cardio_duration, Zone3 to
        // third_zone_duration, Zone2 to fatburn_duration and Zone1 to relax_duration.
        stmt.bindLong(3, value.getSessionTime());
        stmt.bindLong(4, value.getRecoveryTime());
        stmt.bindLong(5, value.getZone5());
        stmt.bindLong(6, value.getZone4());
        stmt.bindLong(7, value.getZone3());
        stmt.bindLong(8, value.getZone2());
        stmt.bindLong(9, value.getZone1());
        stmt.bindLong(10, value.getAvgHR());
        // Calories is the only value bound as a double; every read path below takes it back with
        // getFloat or as a summed double or int.
        stmt.bindDouble(11, value.getCalories());
        stmt.bindLong(12, value.getAvgHRZone());
        stmt.bindLong(13, value.getCount());
        stmt.bindLong(14, value.getMaxHR());
        stmt.bindLong(15, value.getMinHR());
        stmt.bindLong(16, value.getEventType());
        // The three text columns (event_name, hr_values, effort_score) may be null on the entity
        // and are stored as SQL NULL in that case.
        if (value.getEventName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEventName());
        }
        // The heart-rate values are kept as a single string property and go unchanged into the
        // hr_values column; no parsing happens here.
        if (value.getHrCSV() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHrCSV());
        }
        if (value.getEffortScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEffortScore());
        }
      }
    };
    // Entities are matched on session_id alone, so two entity objects with the same session id
    // delete the same row.
    this.__deletionAdapterOfEnduranceEntity = new EntityDeletionOrUpdateAdapter<EnduranceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `endurance` WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnduranceEntity value) {
        // A null session id binds NULL, and in SQL `session_id = NULL` is never true, so such an
        // entity deletes nothing and raises no error.
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
      }
    };
    // UPDATE OR ABORT stops the current statement with an exception if it breaks a constraint,
    // which makes the surrounding update transaction roll back.
    this.__updateAdapterOfEnduranceEntity = new EntityDeletionOrUpdateAdapter<EnduranceEntity>(__db) {
      @Override
      public String createQuery() {
        // The session id appears twice: in SET at index 1 and in WHERE at index 20. Because both
        // come from the same getter, the row keeps its key and only the other columns change.
        return "UPDATE OR ABORT `endurance` SET `session_id` = ?,`result_id` = ?,`total_time` = ?,`recovery_time` = ?,`peak_duration` = ?,`cardio_duration` = ?,`third_zone_duration` = ?,`fatburn_duration` = ?,`relax_duration` = ?,`avg_hr` = ?,`calories` = ?,`avg_hr_zone` = ?,`hr_count` = ?,`max_hr` = ?,`min_hr` = ?,`event_type` = ?,`event_name` = ?,`hr_values` = ?,`effort_score` = ? WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnduranceEntity value) {
        // Indexes 1 to 19 repeat the insert adapter's bindings exactly, so the two adapters must
        // be kept in step when a column is added.
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
        if (value.getResultID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResultID());
        }
        stmt.bindLong(3, value.getSessionTime());
        stmt.bindLong(4, value.getRecoveryTime());
        stmt.bindLong(5, value.getZone5());
        stmt.bindLong(6, value.getZone4());
        stmt.bindLong(7, value.getZone3());
        stmt.bindLong(8, value.getZone2());
        stmt.bindLong(9, value.getZone1());
        stmt.bindLong(10, value.getAvgHR());
        stmt.bindDouble(11, value.getCalories());
        stmt.bindLong(12, value.getAvgHRZone());
        stmt.bindLong(13, value.getCount());
        stmt.bindLong(14, value.getMaxHR());
        stmt.bindLong(15, value.getMinHR());
        stmt.bindLong(16, value.getEventType());
        if (value.getEventName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEventName());
        }
        if (value.getHrCSV() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHrCSV());
        }
        if (value.getEffortScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEffortScore());
        }
        // Parameter 20 is the WHERE key. As with delete, a null session id matches no row, so
        // updating such an entity changes nothing.
        if (value.getSessionID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSessionID());
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands the same statement out on each
    // acquire, so repeated deleteSession calls do not parse the SQL again.
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This can remove several rows at once when more than one row shares the same result_id,
        // unlike the delete adapter, which removes by session_id.
        final String _query = "DELETE FROM endurance WHERE result_id =?";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the whole batch, so no partial set is written. An
  // empty array commits an empty transaction.
  @Override
  public void insert(EnduranceEntity... endurance) {
    // The check throws if the caller is inside a coroutine-style suspending transaction, where
    // this blocking call could run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnduranceEntity.insert(endurance);
      // Marking success must come before endTransaction in finally; without it every insert would
      // be rolled back even when no exception occurred.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the session_id delete once per element inside the same transaction, so
  // either every matching row is removed or, on an exception, none are.
  @Override
  public void delete(EnduranceEntity... endurance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEnduranceEntity.handleMultiple(endurance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity triggers its own UPDATE keyed on session_id. Entities whose id matches no row are
  // skipped silently, and the transaction makes the batch all-or-nothing.
  @Override
  public void update(EnduranceEntity... endurance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEnduranceEntity.handleMultiple(endurance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose result_id equals the argument. A null argument binds NULL, which
  // matches no row, so nothing is deleted.
  @Override
  public void deleteSession(final String result_id) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which the finally block does even when
    // the delete throws; otherwise later calls would have to compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    if (result_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, result_id);
    }
    // Binding happens before the transaction starts. Only executeUpdateDelete runs inside it, and
    // its affected-row count is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  // Returns every row of the table as entities in cursor order, with no ORDER BY, so callers must
  // not rely on the order. An empty table yields an empty list, not null.
  @Override
  public List<EnduranceEntity> getAllData() {
    final String _sql = "SELECT * FROM endurance";
    // Zero is the number of bind arguments. RoomSQLiteQuery.acquire takes a pooled query object
    // that the finally block hands back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and the null means no cancellation
    // signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow fails
      // at once if a column is missing instead of reading a wrong index for every row.
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
      // The list is sized from the cursor's row count, so it does not grow while the rows are
      // added.
      final List<EnduranceEntity> _result = new ArrayList<EnduranceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EnduranceEntity _item;
        _item = new EnduranceEntity();
        // Only session_id keeps the NULL versus value distinction by checking isNull; the other
        // numeric columns are read straight into primitives.
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _item.setSessionID(_tmpSessionID);
        _item.setResultID(_cursor.getString(_cursorIndexOfResultID));
        _item.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
        _item.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
        _item.setZone5(_cursor.getInt(_cursorIndexOfZone5));
        _item.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _item.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _item.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _item.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _item.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
        // The stored value was bound as a double but is read with getFloat, so the entity holds
        // calories at float precision.
        _item.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
        _item.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _item.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _item.setEventType(_cursor.getInt(_cursorIndexOfEventType));
        _item.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _item.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
        _item.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the pooled query on both the normal and
      // the exception path.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single session by its id; returns null when no row has that session_id.
  @Override
  public EnduranceEntity getEnduranceSession(final long sessionId) {
    final String _sql = "SELECT * FROM endurance WHERE session_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
      final EnduranceEntity _result;
      // Only the first row is mapped. If the cursor is empty, moveToFirst is false and the method
      // returns null instead of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new EnduranceEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _result.setSessionID(_tmpSessionID);
        _result.setResultID(_cursor.getString(_cursorIndexOfResultID));
        _result.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
        _result.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
        _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
        _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _result.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
        _result.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
        _result.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _result.setEventType(_cursor.getInt(_cursorIndexOfEventType));
        _result.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _result.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
        _result.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query object is created and bound once here, outside the Callable, and the same bound
  // query is reused each time the LiveData refreshes.
  @Override
  public LiveData<EnduranceEntity> getEnduranceSessionLive(final long sessionId) {
    final String _sql = "SELECT * FROM endurance WHERE session_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // The table array lists what to watch; any write to endurance invalidates the LiveData and the
    // Callable runs again. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"endurance"}, false, new Callable<EnduranceEntity>() {
      @Override
      public EnduranceEntity call() throws Exception {
        // There is no assertNotSuspendingTransaction here because the invalidation tracker, not
        // the caller, decides when and on which thread this Callable runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
          final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
          final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
          final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
          final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
          final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
          final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
          final EnduranceEntity _result;
          // When the watched session is missing or later deleted, the Callable returns null and
          // observers receive null rather than the old entity.
          if(_cursor.moveToFirst()) {
            _result = new EnduranceEntity();
            final Long _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            }
            _result.setSessionID(_tmpSessionID);
            _result.setResultID(_cursor.getString(_cursorIndexOfResultID));
            _result.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
            _result.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
            _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
            _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
            _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
            _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
            _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
            _result.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
            _result.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
            _result.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
            _result.setCount(_cursor.getInt(_cursorIndexOfCount));
            _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
            _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
            _result.setEventType(_cursor.getInt(_cursorIndexOfEventType));
            _result.setEventName(_cursor.getString(_cursorIndexOfEventName));
            _result.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
            _result.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query itself must stay alive because later
          // refreshes bind nothing new and run it again.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable object is finalized, that is after the
      // LiveData and its observers are no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up by result_id. With no ORDER BY, if several rows share the id, which one moveToFirst
  // returns is not fixed; with none, the method returns null.
  @Override
  public EnduranceEntity getEnduranceSessionByResultID(final String resultID) {
    final String _sql = "SELECT * FROM endurance WHERE result_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null resultID binds NULL, so `result_id = NULL` matches nothing and the method returns
    // null without an error.
    if (resultID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resultID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
      final EnduranceEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new EnduranceEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _result.setSessionID(_tmpSessionID);
        _result.setResultID(_cursor.getString(_cursorIndexOfResultID));
        _result.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
        _result.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
        _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
        _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _result.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
        _result.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
        _result.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _result.setEventType(_cursor.getInt(_cursorIndexOfEventType));
        _result.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _result.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
        _result.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of the result_id lookup. The argument is bound once and reused on every refresh
  // the endurance table triggers.
  @Override
  public LiveData<EnduranceEntity> getEnduranceSessionByResultIDLive(final String resultID) {
    final String _sql = "SELECT * FROM endurance WHERE result_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resultID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resultID);
    }
    // Like the session-id LiveData, it emits null whenever no row currently carries this
    // result_id, including after deleteSession removes it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"endurance"}, false, new Callable<EnduranceEntity>() {
      @Override
      public EnduranceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
          final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
          final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
          final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
          final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
          final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
          final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
          final EnduranceEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new EnduranceEntity();
            final Long _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            }
            _result.setSessionID(_tmpSessionID);
            _result.setResultID(_cursor.getString(_cursorIndexOfResultID));
            _result.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
            _result.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
            _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
            _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
            _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
            _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
            _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
            _result.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
            _result.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
            _result.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
            _result.setCount(_cursor.getInt(_cursorIndexOfCount));
            _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
            _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
            _result.setEventType(_cursor.getInt(_cursorIndexOfEventType));
            _result.setEventName(_cursor.getString(_cursorIndexOfEventName));
            _result.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
            _result.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
          } else {
            _result = null;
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

  // Returns each distinct event_type once, for example rows typed 1, 1, 3 give [1, 3]. Order is
  // not specified, and an empty table gives an empty list.
  @Override
  public List<Integer> getUniqueSessionsTypes() {
    final String _sql = "SELECT DISTINCT event_type FROM endurance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL event_type, if any row holds one, becomes a null element instead of being
        // converted to 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums total_time over rows whose session_id lies in the inclusive range from minSessionTime to
  // session_id. For example, ids 100, 150 and 200 with times 30, 40 and 50 and arguments (100,
  // 150) give 70.
  @Override
  public int getTotalTime(final long minSessionTime, final long session_id) {
    final String _sql = "SELECT SUM( total_time ) FROM endurance WHERE session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first parameter is the lower bound and the second the upper; swapping them makes BETWEEN
    // match no rows.
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The SUM is read with getInt, so a total beyond the int range would be cut to fit. With
        // no matching rows, SUM yields NULL and the value comes from the cursor's getInt on that
        // NULL.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same inclusive session_id range as getTotalTime, further filtered to one event_type, and read
  // as a double instead of an int.
  @Override
  public double getSumOfTotalTime(final int session_type, final long minSessionTime, final long session_id) {
    final String _sql = "SELECT SUM( total_time ) FROM endurance WHERE event_type =?  AND session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders: event_type first, then the lower and upper session_id
    // bounds.
    _statement.bindLong(_argIndex, session_type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        final double _tmp;
        _tmp = _cursor.getDouble(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums calories across all event types in the inclusive session_id range and returns it as a
  // double, so fractional calories are kept.
  @Override
  public double getTotalCalories(final long minSessionTime, final long session_id) {
    final String _sql = "SELECT SUM( calories ) FROM endurance WHERE session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        final double _tmp;
        // For example, rows in range with calories 120.5 and 80.25 give 200.75; getDouble keeps
        // the fraction.
        _tmp = _cursor.getDouble(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Per-type form of getTotalCalories: the first argument restricts rows to one event_type before
  // summing the inclusive session_id range.
  @Override
  public double getSumOfCalories(final int session_type, final long minSessionTime,
      final long session_id) {
    final String _sql = "SELECT SUM( calories ) FROM endurance WHERE event_type =? AND session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        final double _tmp;
        _tmp = _cursor.getDouble(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One aggregate row for the inclusive session_id range: summed calories, time and the five zone
  // durations, plus the highest max_hr and lowest min_hr. The aliases must match the column names
  // looked up below.
  @Override
  public EnduranceTotals getEnduranceTotals(final long minSessionTime, final long session_id) {
    // The zone aliases follow the entity mapping: relax_duration becomes zone1 and peak_duration
    // becomes zone5, so totals line up with the per-session zone fields.
    final String _sql = "SELECT SUM( calories ) AS calories,  SUM( total_time ) AS activeTime,  MAX( max_hr ) AS maxHR,  MIN( min_hr ) AS minHR,  SUM( relax_duration ) AS zone1,  SUM( fatburn_duration ) AS zone2,  SUM( third_zone_duration ) AS zone3,  SUM( cardio_duration ) AS zone4,  SUM( peak_duration ) AS zone5  FROM endurance WHERE session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHR");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "minHR");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone1");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone2");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone3");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone4");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone5");
      final EnduranceTotals _result;
      // Every aggregate, including the calories sum, is read with getInt, so fractions are
      // dropped. For example, 120.7 and 80.6 calories sum to 201.3 and are stored as 201.
      if(_cursor.moveToFirst()) {
        _result = new EnduranceTotals();
        _result.setCalories(_cursor.getInt(_cursorIndexOfCalories));
        _result.setActiveTime(_cursor.getInt(_cursorIndexOfActiveTime));
        // MAX and MIN are taken across the whole range, so maxHR and minHR may come from different
        // sessions.
        _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same totals as getEnduranceTotals but limited to one event_type; the arguments bind in order
  // type, lower bound, upper bound.
  @Override
  public EnduranceTotals getEnduranceTotalsForType(final int session_type,
      final long minSessionTime, final long session_id) {
    final String _sql = "SELECT SUM( calories ) AS calories,  SUM( total_time ) AS activeTime,  MAX( max_hr ) AS maxHR,  MIN( min_hr ) AS minHR,  SUM( relax_duration ) AS zone1,  SUM( fatburn_duration ) AS zone2,  SUM( third_zone_duration ) AS zone3,  SUM( cardio_duration ) AS zone4,  SUM( peak_duration ) AS zone5  FROM endurance WHERE event_type =?  AND session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHR");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "minHR");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone1");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone2");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone3");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone4");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "zone5");
      final EnduranceTotals _result;
      if(_cursor.moveToFirst()) {
        _result = new EnduranceTotals();
        // As in the untyped version, the calories sum is truncated to an int here, while
        // getSumOfCalories returns the same sum as a double.
        _result.setCalories(_cursor.getInt(_cursorIndexOfCalories));
        _result.setActiveTime(_cursor.getInt(_cursorIndexOfActiveTime));
        _result.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _result.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _result.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _result.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _result.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _result.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _result.setZone5(_cursor.getInt(_cursorIndexOfZone5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full rows of one event_type whose session_id is strictly greater than minSessionTime.
  // There is no upper bound and no ORDER BY, so the result runs to the newest stored session in
  // cursor order.
  @Override
  public List<EnduranceEntity> getGraphData(final int session_type, final long minSessionTime) {
    final String _sql = "SELECT * FROM endurance WHERE event_type =?  AND session_id >?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_type);
    _argIndex = 2;
    // Because the comparison is `>` rather than BETWEEN, a session whose id equals minSessionTime
    // is excluded here but included by the range-sum methods.
    _statement.bindLong(_argIndex, minSessionTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfZone5 = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_duration");
      final int _cursorIndexOfZone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_duration");
      final int _cursorIndexOfZone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "third_zone_duration");
      final int _cursorIndexOfZone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fatburn_duration");
      final int _cursorIndexOfZone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "relax_duration");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfMaxHR = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfMinHR = CursorUtil.getColumnIndexOrThrow(_cursor, "min_hr");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfHrCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_values");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
      // No matching rows give an empty list; each row is mapped the same way as in getAllData,
      // including calories read with getFloat.
      final List<EnduranceEntity> _result = new ArrayList<EnduranceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EnduranceEntity _item;
        _item = new EnduranceEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _item.setSessionID(_tmpSessionID);
        _item.setResultID(_cursor.getString(_cursorIndexOfResultID));
        _item.setSessionTime(_cursor.getInt(_cursorIndexOfSessionTime));
        _item.setRecoveryTime(_cursor.getInt(_cursorIndexOfRecoveryTime));
        _item.setZone5(_cursor.getInt(_cursorIndexOfZone5));
        _item.setZone4(_cursor.getInt(_cursorIndexOfZone4));
        _item.setZone3(_cursor.getInt(_cursorIndexOfZone3));
        _item.setZone2(_cursor.getInt(_cursorIndexOfZone2));
        _item.setZone1(_cursor.getInt(_cursorIndexOfZone1));
        _item.setAvgHR(_cursor.getInt(_cursorIndexOfAvgHR));
        _item.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
        _item.setAvgHRZone(_cursor.getInt(_cursorIndexOfAvgHRZone));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setMaxHR(_cursor.getInt(_cursorIndexOfMaxHR));
        _item.setMinHR(_cursor.getInt(_cursorIndexOfMinHR));
        _item.setEventType(_cursor.getInt(_cursorIndexOfEventType));
        _item.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _item.setHrCSV(_cursor.getString(_cursorIndexOfHrCSV));
        _item.setEffortScore(_cursor.getString(_cursorIndexOfEffortScore));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns just the calories and time sums for one event_type over the inclusive session_id
  // range, under the aliases calories and time.
  @Override
  public GraphTotals getGraphTotals(final int session_type, final long minSessionTime,
      final long session_id) {
    final String _sql = "SELECT SUM( calories ) AS calories,  SUM( total_time ) AS time  FROM endurance WHERE event_type =?  AND session_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minSessionTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      // The lookup name must match the alias `time` in the SQL; renaming either side makes
      // getColumnIndexOrThrow fail.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final GraphTotals _result;
      if(_cursor.moveToFirst()) {
        _result = new GraphTotals();
        // Both sums are read with getInt, so fractional calories are dropped, as in the
        // EnduranceTotals queries.
        _result.setCalories(_cursor.getInt(_cursorIndexOfCalories));
        _result.setTime(_cursor.getInt(_cursorIndexOfTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
