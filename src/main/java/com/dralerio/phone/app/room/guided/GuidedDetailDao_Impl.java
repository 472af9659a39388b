/*
 * Implements GuidedDetailDao on a RoomDatabase for the guided_workout_details table. The
 * constructor builds three statement adapters: insert-or-replace, delete by _id and update by _id.
 * Each adapter binds an entity's fields to numbered SQL parameters in the order its SQL lists the
 * columns. insert, delete and update each run their adapter over the whole batch inside one
 * database transaction. Two queries read full rows for a workout id and day id: one returns a list
 * at once, the other returns a LiveData that reruns after writes to the table. A third query
 * returns the distinct exercise ids of a workout.
 */
package com.dralerio.phone.app.room.guided;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class GuidedDetailDao_Impl implements GuidedDetailDao {
  /**
   * Every adapter and query runs through this database, so all batches share its transaction
   * handling and its invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GuidedDetailEntity> __insertionAdapterOfGuidedDetailEntity;

  private final EntityDeletionOrUpdateAdapter<GuidedDetailEntity> __deletionAdapterOfGuidedDetailEntity;

  private final EntityDeletionOrUpdateAdapter<GuidedDetailEntity> __updateAdapterOfGuidedDetailEntity;

  public GuidedDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes an insert whose _id already exists delete the old row and write the new
    // one, with every column taken from the new entity, instead of failing on the primary key.
    this.__insertionAdapterOfGuidedDetailEntity = new EntityInsertionAdapter<GuidedDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `guided_workout_details` (`_id`,`workout_id`,`day_id`,`set`,`exercise_id`,`exercise_name`,`reps`,`resttime`,`weight`,`exercise_type`,`reps_taken`,`rest_taken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDetailEntity entity) {
        // String fields may be null, so each one binds SQL NULL explicitly; the int fields are
        // primitives and always go through bindLong.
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
        if (entity.getDayId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDayId());
        }
        // Parameter indexes are 1-based and follow the column list in createQuery: set is the
        // fourth column, so it binds at index 4, and reordering either side would write values
        // into the wrong columns.
        statement.bindLong(4, entity.getSet());
        if (entity.getExerciseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExerciseId());
        }
        if (entity.getExerciseName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExerciseName());
        }
        statement.bindLong(7, entity.getReps());
        statement.bindLong(8, entity.getRestTime());
        statement.bindLong(9, entity.getWeight());
        statement.bindLong(10, entity.getExerciseType());
        statement.bindLong(11, entity.getRepsTaken());
        statement.bindLong(12, entity.getRestTaken());
      }
    };
    // Binds only the primary key, so the other fields of the entity passed in do not affect which
    // row is removed.
    this.__deletionAdapterOfGuidedDetailEntity = new EntityDeletionOrUpdateAdapter<GuidedDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `guided_workout_details` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDetailEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // OR ABORT stops the current statement on a constraint violation. The WHERE clause matches on
    // _id, so an entity with no stored row changes nothing.
    this.__updateAdapterOfGuidedDetailEntity = new EntityDeletionOrUpdateAdapter<GuidedDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `guided_workout_details` SET `_id` = ?,`workout_id` = ?,`day_id` = ?,`set` = ?,`exercise_id` = ?,`exercise_name` = ?,`reps` = ?,`resttime` = ?,`weight` = ?,`exercise_type` = ?,`reps_taken` = ?,`rest_taken` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuidedDetailEntity entity) {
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
        if (entity.getDayId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDayId());
        }
        statement.bindLong(4, entity.getSet());
        if (entity.getExerciseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExerciseId());
        }
        if (entity.getExerciseName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExerciseName());
        }
        statement.bindLong(7, entity.getReps());
        statement.bindLong(8, entity.getRestTime());
        statement.bindLong(9, entity.getWeight());
        statement.bindLong(10, entity.getExerciseType());
        statement.bindLong(11, entity.getRepsTaken());
        statement.bindLong(12, entity.getRestTaken());
        // Parameter 13 is the WHERE key and comes from the same id as parameter 1, so the row is
        // found by its id and keeps that id.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final GuidedDetailEntity... entities) {
    // The insert runs on the calling thread. The batch sits in one transaction, so an exception
    // partway through rolls back the rows already inserted, because setTransactionSuccessful is
    // skipped and endTransaction in finally then rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuidedDetailEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GuidedDetailEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity. An id with no matching row
      // removes nothing and raises no error.
      __deletionAdapterOfGuidedDetailEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GuidedDetailEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs the update once, keyed by its own id. The shared transaction means either
      // the whole batch is kept or, on an exception, none of it is.
      __updateAdapterOfGuidedDetailEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GuidedDetailEntity> getGuidedDetailsFor(final String id, final String id2) {
    final String _sql = "SELECT * FROM guided_workout_details WHERE workout_id =?  AND day_id =?";
    // Takes a pooled query object with two argument slots. It has to be released in finally so it
    // goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws here
      // rather than reading a wrong field for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfExerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_name");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resttime");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
      final int _cursorIndexOfRepsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_taken");
      final int _cursorIndexOfRestTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_taken");
      // The list is presized to the row count; three matching sets, for example, give an initial
      // capacity of 3.
      final List<GuidedDetailEntity> _result = new ArrayList<GuidedDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GuidedDetailEntity _item;
        _item = new GuidedDetailEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        _item.setWorkoutId(_tmpWorkoutId);
        final String _tmpDayId;
        _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
        _item.setDayId(_tmpDayId);
        final int _tmpSet;
        _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        _item.setSet(_tmpSet);
        final String _tmpExerciseId;
        _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
        _item.setExerciseId(_tmpExerciseId);
        final String _tmpExerciseName;
        _tmpExerciseName = _cursor.getString(_cursorIndexOfExerciseName);
        _item.setExerciseName(_tmpExerciseName);
        final int _tmpReps;
        _tmpReps = _cursor.getInt(_cursorIndexOfReps);
        _item.setReps(_tmpReps);
        final int _tmpRestTime;
        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
        _item.setRestTime(_tmpRestTime);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpExerciseType;
        _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
        _item.setExerciseType(_tmpExerciseType);
        final int _tmpRepsTaken;
        _tmpRepsTaken = _cursor.getInt(_cursorIndexOfRepsTaken);
        _item.setRepsTaken(_tmpRepsTaken);
        final int _tmpRestTaken;
        _tmpRestTaken = _cursor.getInt(_cursorIndexOfRestTaken);
        _item.setRestTaken(_tmpRestTaken);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GuidedDetailEntity>> getLiveGuidedDetailsForDay(final String id,
      final String id2) {
    final String _sql = "SELECT * FROM guided_workout_details WHERE workout_id =?  AND day_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id2);
    }
    // Only the listed table is watched, so writes to other tables never rerun this query. The
    // false argument runs each read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guided_workout_details"}, false, new Callable<List<GuidedDetailEntity>>() {
      @Override
      public List<GuidedDetailEntity> call() throws Exception {
        // Every rerun reuses the statement bound above. Only the cursor is closed here, because
        // later reruns still need the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfExerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_name");
          final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
          final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resttime");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
          final int _cursorIndexOfRepsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_taken");
          final int _cursorIndexOfRestTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_taken");
          final List<GuidedDetailEntity> _result = new ArrayList<GuidedDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuidedDetailEntity _item;
            _item = new GuidedDetailEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            _item.setWorkoutId(_tmpWorkoutId);
            final String _tmpDayId;
            _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            _item.setDayId(_tmpDayId);
            final int _tmpSet;
            _tmpSet = _cursor.getInt(_cursorIndexOfSet);
            _item.setSet(_tmpSet);
            final String _tmpExerciseId;
            _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            _item.setExerciseId(_tmpExerciseId);
            final String _tmpExerciseName;
            _tmpExerciseName = _cursor.getString(_cursorIndexOfExerciseName);
            _item.setExerciseName(_tmpExerciseName);
            final int _tmpReps;
            _tmpReps = _cursor.getInt(_cursorIndexOfReps);
            _item.setReps(_tmpReps);
            final int _tmpRestTime;
            _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
            _item.setRestTime(_tmpRestTime);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpExerciseType;
            _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            _item.setExerciseType(_tmpExerciseType);
            final int _tmpRepsTaken;
            _tmpRepsTaken = _cursor.getInt(_cursorIndexOfRepsTaken);
            _item.setRepsTaken(_tmpRepsTaken);
            final int _tmpRestTaken;
            _tmpRestTaken = _cursor.getInt(_cursorIndexOfRestTaken);
            _item.setRestTaken(_tmpRestTaken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, since every
      // refresh of the LiveData uses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getExerciseListForSelectedProgram(final String id) {
    final String _sql = "SELECT DISTINCT exercise_id FROM guided_workout_details WHERE workout_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so index 0 is exercise_id, and a row whose exercise_id is
        // NULL adds a null element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
