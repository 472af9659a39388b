/*
 * Implements ExerciseDao over the exercise table, whose rows hold exercise_id and exercise_name.
 * The constructor builds one insert, one delete and one update adapter, each with its SQL and a
 * bind step that maps an ExerciseEntity's getters to the statement's parameters. Each write method
 * runs its adapter inside a database transaction. The two reads bind the id to a pooled query,
 * read at most the first row, and close the cursor and release the query in a finally block.
 */
package com.dralerio.phone.app.room.exercise;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseDao_Impl implements ExerciseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExerciseEntity> __insertionAdapterOfExerciseEntity;

  private final EntityDeletionOrUpdateAdapter<ExerciseEntity> __deletionAdapterOfExerciseEntity;

  private final EntityDeletionOrUpdateAdapter<ExerciseEntity> __updateAdapterOfExerciseEntity;

  // The adapters are built once here and reused by every later call on this DAO.
  public ExerciseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses REPLACE, so inserting an existing exercise_id overwrites its name instead of failing.
    this.__insertionAdapterOfExerciseEntity = new EntityInsertionAdapter<ExerciseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `exercise` (`exercise_id`,`exercise_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
        // bindString does not take null, so a null field is bound as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExerciseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExerciseName());
        }
      }
    };
    this.__deletionAdapterOfExerciseEntity = new EntityDeletionOrUpdateAdapter<ExerciseEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on exercise_id only, so the name value plays no part in deletion.
        return "DELETE FROM `exercise` WHERE `exercise_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfExerciseEntity = new EntityDeletionOrUpdateAdapter<ExerciseEntity>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound to both the SET and the WHERE parameter, so an update can change
        // the name but never the key. For example, id "e1" with name "Squat" gives SET
        // exercise_id='e1', exercise_name='Squat' WHERE exercise_id='e1'. An entity with no
        // matching row changes nothing.
        return "UPDATE OR ABORT `exercise` SET `exercise_id` = ?,`exercise_name` = ? WHERE `exercise_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExerciseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExerciseName());
        }
        // The third parameter is the WHERE value. It repeats the id bound at position 1.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(ExerciseEntity... exercise) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back. A varargs call therefore stores either all of its rows or none of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExerciseEntity.insert(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ExerciseEntity... exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each entity. An id that is not in the table
      // deletes nothing and does not fail.
      __deletionAdapterOfExerciseEntity.handleMultiple(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ExerciseEntity... exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExerciseEntity.handleMultiple(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExerciseEntity getExercise(String id) {
    final String _sql = "SELECT * FROM exercise WHERE exercise_id =?";
    // The query is taken from a pool with one argument slot. It must be released, which happens in
    // the finally block, so it can go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, "exercise_id = NULL" is never true, so a null id always gives
    // a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This throws if the column is missing from the result, so a schema that lacks these columns
      // fails loudly instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_name");
      final ExerciseEntity _result;
      // Reads only the first row. exercise_id is the conflict key for REPLACE, so one row is
      // expected.
      if(_cursor.moveToFirst()) {
        _result = new ExerciseEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setExerciseName(_tmpName);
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
  public String getExerciseName(String id) {
    final String _sql = "SELECT exercise_name FROM exercise WHERE exercise_id =?";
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
      final String _result;
      // The result is null both when no row matches and when the stored name is NULL, so a caller
      // cannot tell these two cases apart.
      if(_cursor.moveToFirst()) {
        // Index 0 is used because the query selects only exercise_name.
        _result = _cursor.getString(0);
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
