/*
 * Implements the trainer-diet DAO on Room: the constructor builds one insertion adapter and one
 * deletion adapter on the given database, the two write methods run them inside a transaction, and
 * the two reads share one cursor converter that turns dite_trainer rows back into
 * TrainerAssignedProgram objects. The plain read runs at once on the caller's thread, while the
 * live read hands Room's invalidation tracker a callable that re-runs the same SELECT after writes
 * to dite_trainer. Column names appear in three places, the INSERT list, the bind indexes and the
 * converter, and all three have to change together when the entity gains or loses a field.
 */
package com.dralerio.phone.app.room.dite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainorDiteDao_Impl implements TrainorDiteDao {
  // The database every adapter and query here runs against; set once in the constructor.
  private final RoomDatabase __db;

  // Compiled from createQuery and reused for each inserted program; bind fills its 14 parameters
  // per row.
  private final EntityInsertionAdapter<TrainerAssignedProgram> __insertionAdapterOfTrainerAssignedProgram;

  // Deletes by _id only; the other fields of the passed program do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<TrainerAssignedProgram> __deletionAdapterOfTrainerAssignedProgram;

  public TrainorDiteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainerAssignedProgram = new EntityInsertionAdapter<TrainerAssignedProgram>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 14 placeholders must stay in the same order as the bind indexes
        // below, e.g. type is column 5, so reordering one without the other writes values into the
        // wrong columns. OR REPLACE makes an insert whose key already exists overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `dite_trainer` (`banner`,`_id`,`firebase_id`,`program_id`,`type`,`level`,`subname`,`goal`,`description`,`calories`,`duration`,`created_by`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerAssignedProgram value) {
        // The nullable INTEGER columns are Integer fields: null binds SQL NULL.
        if (value.getBanner() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBanner());
        }
        // _id, parameter 2, is the column the deletion adapter matches on.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getFirebaseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirebaseId());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        // type, level, goal, calories, duration and created_by go through bindLong, which widens
        // each Integer; the text columns use bindString.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevel());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubname());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGoal());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCalories());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDuration());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreatedBy());
        }
        // createdAt and updatedAt are stored as the strings hold them; no date parsing happens
        // here.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfTrainerAssignedProgram = new EntityDeletionOrUpdateAdapter<TrainerAssignedProgram>(__db) {
      @Override
      public String createQuery() {
        // A program whose id is null binds NULL, and _id = NULL matches no row in SQL, so such a
        // delete removes nothing.
        return "DELETE FROM `dite_trainer` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerAssignedProgram value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(TrainerAssignedProgram... programs) {
    // Throws if called from inside a suspending (coroutine) transaction, before anything is
    // written.
    __db.assertNotSuspendingTransaction();
    // All programs of one call share a transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call. An empty call writes
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainerAssignedProgram.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TrainerAssignedProgram... programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per program; a program with no matching row is passed
      // over without error.
      __deletionAdapterOfTrainerAssignedProgram.handleMultiple(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrainerAssignedProgram> getAllDAta() {
    final String _sql = "SELECT * FROM dite_trainer";
    // Taken from Room's statement pool and released in the finally block with the cursor, so it is
    // returned even when conversion throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread; there is no ORDER BY, so row order is whatever SQLite returns
    // and callers must not rely on it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<TrainerAssignedProgram> _result = new ArrayList<TrainerAssignedProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TrainerAssignedProgram(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TrainerAssignedProgram>> getAllDAtaLive() {
    final String _sql = "SELECT * FROM dite_trainer";
    // Acquired once and kept as long as the LiveData lives, because the callable re-runs this same
    // statement on each invalidation; it goes back to the pool in finalize, not after a single
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable when the LiveData gains an observer and again after committed writes
    // to dite_trainer, including those from insert and delete above; false means it is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dite_trainer"}, false, new Callable<List<TrainerAssignedProgram>>() {
      @Override
      public List<TrainerAssignedProgram> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TrainerAssignedProgram> _result = new ArrayList<TrainerAssignedProgram>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_TrainerAssignedProgram(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing the statement here would break the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private TrainerAssignedProgram __entityCursorConverter_TrainerAssignedProgram(Cursor _cursor) {
    // Indexes are looked up by column name, so the column order of SELECT * does not matter, and a
    // missing column throws instead of reading the wrong one. The lookups repeat for every row
    // because the converter is called once per row.
    final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
    final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
    final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final TrainerAssignedProgram _entity = new TrainerAssignedProgram();
    _entity.setBanner(_cursor.getString(_cursorIndexOfBanner));
    _entity.setId(_cursor.getString(_cursorIndexOfId));
    _entity.setFirebaseId(_cursor.getString(_cursorIndexOfFirebaseId));
    _entity.setProgramId(_cursor.getString(_cursorIndexOfProgramId));
    // isNull is checked before getInt so a stored NULL comes back as a null Integer, kept apart
    // from a stored 0; the text columns are set from getString without such a check.
    if (_cursor.isNull(_cursorIndexOfType)) {
      _entity.setType(null);
    } else {
      _entity.setType(_cursor.getInt(_cursorIndexOfType));
    }
    if (_cursor.isNull(_cursorIndexOfLevel)) {
      _entity.setLevel(null);
    } else {
      _entity.setLevel(_cursor.getInt(_cursorIndexOfLevel));
    }
    _entity.setSubname(_cursor.getString(_cursorIndexOfSubname));
    if (_cursor.isNull(_cursorIndexOfGoal)) {
      _entity.setGoal(null);
    } else {
      _entity.setGoal(_cursor.getInt(_cursorIndexOfGoal));
    }
    _entity.setDescription(_cursor.getString(_cursorIndexOfDescription));
    if (_cursor.isNull(_cursorIndexOfCalories)) {
      _entity.setCalories(null);
    } else {
      _entity.setCalories(_cursor.getInt(_cursorIndexOfCalories));
    }
    if (_cursor.isNull(_cursorIndexOfDuration)) {
      _entity.setDuration(null);
    } else {
      _entity.setDuration(_cursor.getInt(_cursorIndexOfDuration));
    }
    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
      _entity.setCreatedBy(null);
    } else {
      _entity.setCreatedBy(_cursor.getInt(_cursorIndexOfCreatedBy));
    }
    _entity.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
    _entity.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
    return _entity;
  }
}
