/*
 * Four write paths, insert, update, delete and deleteAll, each open their own transaction, and the
 * shared __bindAll keeps the insert and update statements filling the same eleven parameters in
 * the same order. Every ranked read is a fixed SELECT with one ORDER BY ... DESC handed to either
 * __queryList, which runs at once on the caller's thread, or __queryLiveList, which Room re-runs
 * after writes to live_leaderboard. Both helpers and getCurrentUserData build entities through the
 * one cursor converter, so a new column has to be added to the INSERT list, __bindAll, the UPDATE
 * text and the converter together.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the live_leaderboard table: one row per user of the running class
 * session, replaced by each new update of that user, and read back ranked by one metric.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClanSessionDao_Impl implements ClanSessionDao {
  // The database every statement here runs on; set once by the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClanSessionEntity> __insertionAdapterOfClanSessionEntity;

  // Deletes by user_id alone; the other fields of the passed entity do not pick the row.
  private final EntityDeletionOrUpdateAdapter<ClanSessionEntity> __deletionAdapterOfClanSessionEntity;

  // Rewrites all eleven columns of the row whose user_id equals the entity's own user_id.
  private final EntityDeletionOrUpdateAdapter<ClanSessionEntity> __updateAdapterOfClanSessionEntity;

  // DELETE FROM live_leaderboard compiled once and shared; deleteAll acquires it and must release
  // it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClanSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE: every update received for a user overwrites that user's row.
    this.__insertionAdapterOfClanSessionEntity = new EntityInsertionAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order must match __bindAll's parameter numbers, e.g. hr is parameter 7 and
        // effort_score parameter 10.
        return "INSERT OR REPLACE INTO `live_leaderboard` (`user_id`,`time`,`name`,`gender`,`profile_pic`,`active_time`,`hr`,`avg_hr_zone`,`calories`,`effort_score`,`target_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        __bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfClanSessionEntity = new EntityDeletionOrUpdateAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `live_leaderboard` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        // A null user_id binds NULL, and user_id = NULL matches no row in SQL, so that delete
        // removes nothing.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
      }
    };
    this.__updateAdapterOfClanSessionEntity = new EntityDeletionOrUpdateAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE parameter is number 12, after the eleven SET values. OR ABORT makes a
        // constraint failure stop this statement and throw, while an entity with no matching row
        // simply updates nothing.
        return "UPDATE OR ABORT `live_leaderboard` SET `user_id` = ?,`time` = ?,`name` = ?,`gender` = ?,`profile_pic` = ?,`active_time` = ?,`hr` = ?,`avg_hr_zone` = ?,`calories` = ?,`effort_score` = ?,`target_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        __bindAll(stmt, value);
        // The same user_id feeds both SET and WHERE, so an update never moves a row to another
        // user.
        if (value.getUser_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: clears every user's row at once.
        return "DELETE FROM live_leaderboard";
      }
    };
  }

  /**
   * Binds the eleven columns in table order to parameters 1 to 11.
   */
  private static void __bindAll(SupportSQLiteStatement stmt, ClanSessionEntity value) {
    if (value.getUser_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUser_id());
    }
    // time, active_time, hr, avg_hr_zone and target_time are bound without a null check, so these
    // columns are never written as NULL through this class.
    stmt.bindLong(2, value.getTime());
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getGender() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getGender());
    }
    if (value.getProfile_p() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getProfile_p());
    }
    stmt.bindLong(6, value.getActive_time());
    stmt.bindLong(7, value.getHr());
    // Column avg_hr_zone is filled from getHr_zone; the converter reads it back through
    // setHr_zone.
    stmt.bindLong(8, value.getHr_zone());
    // calories and effort_score are bound as double but the converter reads them with getFloat, so
    // values come back at float precision.
    stmt.bindDouble(9, value.getCalories());
    stmt.bindDouble(10, value.getEffort_score());
    stmt.bindLong(11, value.getTarget_time());
  }

  @Override
  public List<ClanSessionEntity> getSessionByHR() {
    // Highest heart rate first; rows with equal hr have no defined order among themselves.
    return __queryList("SELECT * FROM live_leaderboard ORDER BY hr DESC");
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByHR() {
    // The observed twin of getSessionByHR: the same SQL, re-run after changes to live_leaderboard;
    // the other metric pairs below follow the same pattern.
    return __queryLiveList("SELECT * FROM live_leaderboard ORDER BY hr DESC");
  }

  @Override
  public List<ClanSessionEntity> getSessionByEffortScore() {
    return __queryList("SELECT * FROM live_leaderboard ORDER BY effort_score DESC");
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByEffortScore() {
    return __queryLiveList("SELECT * FROM live_leaderboard ORDER BY effort_score DESC");
  }

  @Override
  public List<ClanSessionEntity> getSessionByCalories() {
    return __queryList("SELECT * FROM live_leaderboard ORDER BY calories DESC");
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByCalories() {
    return __queryLiveList("SELECT * FROM live_leaderboard ORDER BY calories DESC");
  }

  /**
   * Intensity is the average heart-rate zone.
   */
  @Override
  public List<ClanSessionEntity> getSessionByIntensity() {
    return __queryList("SELECT * FROM live_leaderboard ORDER BY avg_hr_zone DESC");
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByIntensity() {
    return __queryLiveList("SELECT * FROM live_leaderboard ORDER BY avg_hr_zone DESC");
  }

  @Override
  public LiveData<ClanSessionEntity> getCurrentUserData(String user_id) {
    final String _sql = "SELECT * FROM live_leaderboard WHERE user_id = ?";
    // One bound argument, so the pooled statement is acquired with one slot; it is kept for the
    // LiveData's life and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user_id binds NULL, which matches no row, so the LiveData then emits null.
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    // Watches the whole live_leaderboard table, so a write to any user's row re-runs this lookup,
    // not only writes to this user's row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"live_leaderboard"}, false, new Callable<ClanSessionEntity>() {
      @Override
      public ClanSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ClanSessionEntity _result;
          // Only the first row is converted; with no row for this user, e.g. before the first
          // insert or after deleteAll, the LiveData emits null, so observers must handle null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ClanSessionEntity(_cursor);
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

  @Override
  public void insert(ClanSessionEntity sessions) {
    __db.assertNotSuspendingTransaction();
    // One entity per transaction; with a stream of updates, each one commits and invalidates the
    // live queries separately.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClanSessionEntity.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ClanSessionEntity sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method drops; a user with no row
      // stays absent after update, whereas insert would add the row.
      __updateAdapterOfClanSessionEntity.handle(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ClanSessionEntity sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClanSessionEntity.handle(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; observed live queries then re-run and yield empty
      // lists, and getCurrentUserData yields null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ClanSessionEntity> getAllData() {
    // No ORDER BY, so rows come in whatever order SQLite returns; use the ranked getters when
    // order matters.
    return __queryList("SELECT * FROM live_leaderboard");
  }

  /**
   * Runs a query without arguments on the calling thread; an empty table gives an empty list.
   */
  private List<ClanSessionEntity> __queryList(final String _sql) {
    // Acquired with zero argument slots, since none of the SQL passed in has a placeholder;
    // released in finally with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; rows are added in cursor order, which keeps the ORDER BY of the
      // given SQL.
      final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ClanSessionEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as __queryList, observed: re-run whenever live_leaderboard changes.
   */
  private LiveData<List<ClanSessionEntity>> __queryLiveList(final String _sql) {
    // Each call acquires its own statement and keeps it for the LiveData's lifetime; it is
    // released in finalize because each invalidation re-runs the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"live_leaderboard"}, false, new Callable<List<ClanSessionEntity>>() {
      @Override
      public List<ClanSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ClanSessionEntity(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private ClanSessionEntity __entityCursorConverter_ClanSessionEntity(Cursor _cursor) {
    // Indexes are looked up by name for each row, so the column order of SELECT * does not matter,
    // and a missing column throws instead of reading the wrong value.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
    final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
    final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time");
    final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
    final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
    final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "effort_score");
    final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
    final ClanSessionEntity _entity = new ClanSessionEntity();
    // All columns are read without isNull checks; the numeric ones are always bound as non-null
    // values by __bindAll, while the text columns may hold NULL.
    _entity.setUser_id(_cursor.getString(_cursorIndexOfUserId));
    _entity.setTime(_cursor.getLong(_cursorIndexOfTime));
    _entity.setName(_cursor.getString(_cursorIndexOfName));
    _entity.setGender(_cursor.getString(_cursorIndexOfGender));
    _entity.setProfile_p(_cursor.getString(_cursorIndexOfProfileP));
    _entity.setActive_time(_cursor.getInt(_cursorIndexOfActiveTime));
    _entity.setHr(_cursor.getInt(_cursorIndexOfHr));
    _entity.setHr_zone(_cursor.getInt(_cursorIndexOfHrZone));
    _entity.setCalories(_cursor.getFloat(_cursorIndexOfCalories));
    _entity.setEffort_score(_cursor.getFloat(_cursorIndexOfEffortScore));
    _entity.setTarget_time(_cursor.getInt(_cursorIndexOfTargetTime));
    return _entity;
  }
}
