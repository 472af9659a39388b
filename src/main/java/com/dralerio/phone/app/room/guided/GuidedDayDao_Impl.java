/*
 * Reads and writes guided_days rows for GuidedDayDao. The constructor builds three statement
 * adapters once. Insert and update share __bindAll, so both bind the six columns in the same
 * order, and update binds the key a seventh time for its WHERE clause. Each write wraps its whole
 * batch in one transaction. Each query takes a pooled statement, turns rows into entities through
 * __entityCursorConverter_GuidedDayEntity, and closes the cursor and releases the statement in
 * finally.
 */
package com.dralerio.phone.app.room.guided;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the guided_days table; every method runs synchronously on the calling
 * thread.
 */
@SuppressWarnings("unchecked")
public final class GuidedDayDao_Impl implements GuidedDayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GuidedDayEntity> __insertionAdapterOfGuidedDayEntity;

  private final EntityDeletionOrUpdateAdapter<GuidedDayEntity> __deletionAdapterOfGuidedDayEntity;

  private final EntityDeletionOrUpdateAdapter<GuidedDayEntity> __updateAdapterOfGuidedDayEntity;

  public GuidedDayDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidedDayEntity = new EntityInsertionAdapter<GuidedDayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE removes any row with the same _id and inserts the new one, so writing a day
        // again overwrites the stored copy instead of failing.
        return "INSERT OR REPLACE INTO `guided_days` (`_id`,`workout_id`,`day_sequence`,`week`,`day`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDayEntity entity) {
        // Sharing __bindAll with the update adapter keeps both statements' placeholder order in
        // step with this column list.
        __bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfGuidedDayEntity = new EntityDeletionOrUpdateAdapter<GuidedDayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `guided_days` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDayEntity entity) {
        // Only the key is bound, so the other fields play no part in which row is removed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfGuidedDayEntity = new EntityDeletionOrUpdateAdapter<GuidedDayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding _id to the same value it is matched on leaves the key unchanged. With ABORT, a
        // constraint conflict throws and the enclosing transaction rolls back the batch.
        return "UPDATE OR ABORT `guided_days` SET `_id` = ?,`workout_id` = ?,`day_sequence` = ?,`week` = ?,`day` = ?,`title` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDayEntity entity) {
        // This fills parameters 1 to 6 first, so the WHERE key has to sit at 7. Adding a column
        // means renumbering it here.
        __bindAll(statement, entity);
        // Parameter 7 is the WHERE key.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
  }

  /**
   * Binds the six columns in table order to parameters 1 to 6.
   */
  private static void __bindAll(final SupportSQLiteStatement statement,
      final GuidedDayEntity entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getWorkoutId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getWorkoutId());
    }
    // These fields are primitive ints, so they never bind NULL, and an unset value is stored as 0.
    statement.bindLong(3, entity.getDaySequence());
    statement.bindLong(4, entity.getWeek());
    statement.bindLong(5, entity.getDay());
    if (entity.getTitle() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getTitle());
    }
  }

  @Override
  public void insert(final GuidedDayEntity... days) {
    // This throws when called inside a suspending transaction, so this blocking call is kept off
    // that path.
    __db.assertNotSuspendingTransaction();
    // If any day in the batch throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every day of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuidedDayEntity.insert(days);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GuidedDayEntity... days) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs the DELETE once per day, and an id with no row changes nothing and raises no
      // error.
      __deletionAdapterOfGuidedDayEntity.handleMultiple(days);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GuidedDayEntity... days) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each day is updated by its own _id, and a day with no stored row is not inserted.
      __updateAdapterOfGuidedDayEntity.handleMultiple(days);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GuidedDayEntity getGuidedDayEntity(final String id) {
    final String _sql = "SELECT * FROM guided_days WHERE _id = ?";
    // The argument count 1 matches the single placeholder, and release in finally returns the
    // statement to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which _id = ? never matches, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GuidedDayEntity _result;
      // _id is the primary key, so at most one row comes back.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GuidedDayEntity(_cursor);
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
  public List<GuidedDayEntity> getDaysForProgram(final String workoutId) {
    final String _sql = "SELECT * FROM guided_days WHERE workout_id = ? ORDER BY day_sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null workoutId matches no rows and yields an empty list.
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, and an unknown workout gives an empty list rather
      // than null.
      final List<GuidedDayEntity> _result = new ArrayList<GuidedDayEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in day_sequence
      // order.
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GuidedDayEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one day from the cursor's current row; columns are looked up by name.
   */
  private GuidedDayEntity __entityCursorConverter_GuidedDayEntity(@NonNull final Cursor _cursor) {
    // Indexes are looked up again for each row because the single and list queries share this
    // helper, and a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
    final int _cursorIndexOfDaySequence = CursorUtil.getColumnIndexOrThrow(_cursor, "day_sequence");
    final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final GuidedDayEntity _entity = new GuidedDayEntity();
    // exerciseData is not a column, so days loaded here return an empty list from getExerciseData.
    _entity.setId(_cursor.getString(_cursorIndexOfId));
    _entity.setWorkoutId(_cursor.getString(_cursorIndexOfWorkoutId));
    _entity.setDaySequence(_cursor.getInt(_cursorIndexOfDaySequence));
    _entity.setWeek(_cursor.getInt(_cursorIndexOfWeek));
    _entity.setDay(_cursor.getInt(_cursorIndexOfDay));
    _entity.setTitle(_cursor.getString(_cursorIndexOfTitle));
    return _entity;
  }
}
