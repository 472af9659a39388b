/*
 * Stores and reads workout program rows in the SQLite table guided_main through one Room database
 * handle. Writes use three entity adapters and one shared delete-all statement, all created in the
 * constructor. Each write runs inside a transaction, so a batch of entities commits or rolls back
 * as a whole. Reads bind their arguments into a pooled query, look up every column by name, and
 * copy each row into a new GuidedProgramEntity. getAll and getFiltered return an RxJava Single
 * that runs its query only when subscribed, while every other reader runs on the calling thread
 * and returns at once. Five readers each return the sorted distinct values of one text column.
 */
package com.dralerio.phone.app.room.guided;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GuidedProgramDao on top of a single RoomDatabase. The write adapters keep compiled
 * statements for reuse, so one instance should be shared rather than built per call.
 */
@SuppressWarnings("unchecked")
public final class GuidedProgramDao_Impl implements GuidedProgramDao {
  /**
   * Database handle shared by every method here. It opens and closes the transactions for the
   * writes and runs every query.
   */
  private final RoomDatabase __db;

  /**
   * Runs INSERT OR REPLACE. An entity whose row collides with an existing one on a uniqueness
   * constraint replaces that row instead of failing the batch.
   */
  private final EntityInsertionAdapter<GuidedProgramEntity> __insertionAdapterOfGuidedProgramEntity;

  /**
   * Deletes rows matched by `_id` only. The other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GuidedProgramEntity> __deletionAdapterOfGuidedProgramEntity;

  /**
   * Rewrites every column of the row whose `_id` equals the entity's id, using UPDATE OR ABORT
   * semantics.
   */
  private final EntityDeletionOrUpdateAdapter<GuidedProgramEntity> __updateAdapterOfGuidedProgramEntity;

  /**
   * Holds the unconditional DELETE used by deleteAll. The compiled statement is acquired and
   * released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three adapters and the shared statement against the given database. They keep only
   * their SQL text and binding logic, and Room compiles a statement from that SQL when it is first
   * acquired.
   */
  public GuidedProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidedProgramEntity = new EntityInsertionAdapter<GuidedProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are bound by position, so the column list here and the bind
        // indices below must stay in the same order. Two columns differ in name from their
        // accessors: `subname` takes getName() and `duration` takes getDays().
        return "INSERT OR REPLACE INTO `guided_main` (`_id`,`firebase_id`,`workout_id`,`level`,`subname`,`goal`,`description`,`no_of_exercises`,`duration`,`trainer_name`,`trainer_email`,`banner`,`is_guided`,`equipments`,`last_performed_on`,`date_assigned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidedProgramEntity value) {
        // Each nullable text field binds SQL NULL when its getter returns null, rather than an
        // empty string. A null id therefore inserts a NULL `_id`, unless the table definition
        // rejects or assigns it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirebaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirebaseId());
        }
        if (value.getWorkoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkoutId());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevel());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoal());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // The exercise count is bound directly with no null branch, so it is always written as an
        // integer.
        stmt.bindLong(8, value.getExerciseCount());
        if (value.getDays() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDays());
        }
        if (value.getTrainerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrainerName());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrainerEmail());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBanner());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below map it back with != 0, and the is_guided queries bind the same 1 or 0.
        _tmp = value.isGuided() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getEquipments() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEquipments());
        }
        // Both date columns are written as raw longs, unconverted. getOneProgramForToday later
        // matches date_assigned against exactly this stored number.
        stmt.bindLong(15, value.getLastPerformOn());
        stmt.bindLong(16, value.getDateAssigned());
      }
    };
    this.__deletionAdapterOfGuidedProgramEntity = new EntityDeletionOrUpdateAdapter<GuidedProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // `_id` is the only key used to find the row to delete. Changing the entity's other fields
        // has no effect on which row is removed.
        return "DELETE FROM `guided_main` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidedProgramEntity value) {
        // A null id binds NULL, and `_id = NULL` is never true in SQL, so such an entity deletes
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGuidedProgramEntity = new EntityDeletionOrUpdateAdapter<GuidedProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen for SET and one for WHERE. If the new values break a
        // constraint, OR ABORT makes the statement throw. The surrounding transaction is then
        // never marked successful and rolls back the whole batch.
        return "UPDATE OR ABORT `guided_main` SET `_id` = ?,`firebase_id` = ?,`workout_id` = ?,`level` = ?,`subname` = ?,`goal` = ?,`description` = ?,`no_of_exercises` = ?,`duration` = ?,`trainer_name` = ?,`trainer_email` = ?,`banner` = ?,`is_guided` = ?,`equipments` = ?,`last_performed_on` = ?,`date_assigned` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidedProgramEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirebaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirebaseId());
        }
        if (value.getWorkoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkoutId());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevel());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoal());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        stmt.bindLong(8, value.getExerciseCount());
        if (value.getDays() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDays());
        }
        if (value.getTrainerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrainerName());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrainerEmail());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBanner());
        }
        final int _tmp;
        _tmp = value.isGuided() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getEquipments() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEquipments());
        }
        stmt.bindLong(15, value.getLastPerformOn());
        stmt.bindLong(16, value.getDateAssigned());
        // The WHERE key is bound from the same getId() as SET column 1, so an update never moves a
        // row to a different key. With a null id nothing matches, and the update silently changes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row regardless of is_guided.
        final String _query = "DELETE FROM guided_main";
        return _query;
      }
    };
  }

  @Override
  public void insert(GuidedProgramEntity... entityArr) {
    // Room rejects this blocking call while a coroutine-suspending transaction is active on the
    // thread, before any transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the entities in array order. An empty array commits a transaction that changes
      // nothing. If one insert throws, setTransactionSuccessful is skipped and the earlier inserts
      // from this call are rolled back too.
      __insertionAdapterOfGuidedProgramEntity.insert(entityArr);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached, otherwise rolls back. It runs in
      // finally so the transaction is closed on every path.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GuidedProgramEntity... musclesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity. An entity with no matching row is skipped without error, and
      // the affected-row count is not returned to the caller.
      __deletionAdapterOfGuidedProgramEntity.handleMultiple(musclesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GuidedProgramEntity... musclesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies each entity in turn within this one transaction. Entities whose id is missing from
      // the table change nothing, so the call cannot tell an update from a no-op.
      __updateAdapterOfGuidedProgramEntity.handleMultiple(musclesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends. The release sits in finally so the statement is handed back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted is discarded, so an already-empty table and a full one look the
      // same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<GuidedProgramEntity>> getAll(final boolean isGuided) {
    final String _sql = "SELECT * FROM guided_main WHERE is_guided =?";
    // Takes a pooled query object sized for one argument. Its binding is done here, once, before
    // the Single is built, so every subscription runs with the same isGuided value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Binds 1 or 0, so a row matches only if is_guided holds exactly that integer. For example, a
    // row stored with 2 reads back as true but matches neither getAll(true) nor getAll(false).
    _tmp = isGuided ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Nothing touches the database until the Single is subscribed. The callable then runs on
    // whatever scheduler the subscriber uses, and an exception in it reaches the subscriber as an
    // error.
    return RxRoom.createSingle(new Callable<List<GuidedProgramEntity>>() {
      @Override
      public List<GuidedProgramEntity> call() throws Exception {
        // Each subscription opens its own cursor over the shared bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop, so the order of columns that
          // SELECT * returns does not matter. A missing column throws here instead of reading a
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
          final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
          final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
          final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
          final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
          // Presized to the cursor's row count. When no row matches, the list is empty rather than
          // null.
          final List<GuidedProgramEntity> _result = new ArrayList<GuidedProgramEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidedProgramEntity _item;
            _item = new GuidedProgramEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFirebaseId;
            _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
            _item.setFirebaseId(_tmpFirebaseId);
            final String _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            _item.setWorkoutId(_tmpWorkoutId);
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpGoal;
            _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            _item.setGoal(_tmpGoal);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpExerciseCount;
            // Android cursors return 0 from getInt and getLong for a NULL cell, so a NULL count or
            // date reads back as 0. NULL text cells come back as null strings.
            _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
            _item.setExerciseCount(_tmpExerciseCount);
            final String _tmpDays;
            _tmpDays = _cursor.getString(_cursorIndexOfDays);
            _item.setDays(_tmpDays);
            final String _tmpTrainerName;
            _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
            _item.setTrainerName(_tmpTrainerName);
            final String _tmpTrainerEmail;
            _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
            _item.setTrainerEmail(_tmpTrainerEmail);
            final String _tmpBanner;
            _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            _item.setBanner(_tmpBanner);
            final boolean _tmpIsGuided;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGuided);
            // Any non-zero integer counts as true, the reverse of the 1-or-0 mapping used when
            // writing.
            _tmpIsGuided = _tmp != 0;
            _item.setGuided(_tmpIsGuided);
            final String _tmpEquipments;
            _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
            _item.setEquipments(_tmpEquipments);
            final long _tmpLastPerformOn;
            _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
            _item.setLastPerformOn(_tmpLastPerformOn);
            final long _tmpDateAssigned;
            _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
            _item.setDateAssigned(_tmpDateAssigned);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally on each subscription, including one whose mapping throws. The bound
          // statement itself stays open for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is finalized, not
        // after each query, because a re-subscription needs it bound again.
        _statement.release();
      }
    });
  }

  @Override
  public List<GuidedProgramEntity> getAllPrograms(final boolean isGuided) {
    // Same filter and row mapping as getAll, but it blocks the caller and returns the list
    // directly.
    final String _sql = "SELECT * FROM guided_main WHERE is_guided =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isGuided ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room's query path also checks the calling thread and refuses the main thread unless the
    // database was built to allow it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
      final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
      final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
      final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
      final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
      // Each matching row yields a fresh entity, so changing the returned objects does not change
      // the table until they are passed back to update or insert.
      final List<GuidedProgramEntity> _result = new ArrayList<GuidedProgramEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuidedProgramEntity _item;
        _item = new GuidedProgramEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _item.setFirebaseId(_tmpFirebaseId);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        _item.setWorkoutId(_tmpWorkoutId);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpExerciseCount;
        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
        _item.setExerciseCount(_tmpExerciseCount);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        _item.setDays(_tmpDays);
        final String _tmpTrainerName;
        _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
        _item.setTrainerName(_tmpTrainerName);
        final String _tmpTrainerEmail;
        _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
        _item.setTrainerEmail(_tmpTrainerEmail);
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        _item.setBanner(_tmpBanner);
        final boolean _tmpIsGuided;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGuided);
        _tmpIsGuided = _tmp_1 != 0;
        _item.setGuided(_tmpIsGuided);
        final String _tmpEquipments;
        _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
        _item.setEquipments(_tmpEquipments);
        final long _tmpLastPerformOn;
        _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
        _item.setLastPerformOn(_tmpLastPerformOn);
        final long _tmpDateAssigned;
        _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
        _item.setDateAssigned(_tmpDateAssigned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released in finally. The statement is not
      // reused after this call returns.
      _statement.release();
    }
  }

  @Override
  public Single<List<GuidedProgramEntity>> getFiltered(final String goal, final String level,
      final String duration, final String equipments, final String trainer, final boolean isGuided) {
    // LIKE compares ignoring ASCII case. Wildcards such as % or _ take effect only if the caller
    // puts them in the strings. A null argument makes its LIKE test NULL, so that call returns an
    // empty list rather than ignoring the filter. A row whose column is NULL never matches either,
    // except a NULL trainer_name, which is compared as an empty name.
    final String _sql = "SELECT * FROM guided_main WHERE goal LIKE? "
            + " AND level LIKE? "
            + " AND duration LIKE? "
            + " AND equipments LIKE ? "
            + " AND IFNULL(trainer_name, '') LIKE ? "
            + " AND is_guided =?";
    // Acquired for six arguments, in the order the placeholders appear: five LIKE patterns, then
    // the guided flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Parameters 1 to 5 must follow the order of the five LIKE clauses: goal, level, duration,
    // equipments, trainer. Keep this order if the SQL is reordered.
    if (goal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goal);
    }
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    _argIndex = 3;
    if (duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, duration);
    }
    _argIndex = 4;
    if (equipments == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipments);
    }
    _argIndex = 5;
    if (trainer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainer);
    }
    // The sixth argument uses the same 1 or 0 encoding as the other is_guided queries.
    _argIndex = 6;
    final int _tmp;
    _tmp = isGuided ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Deferred like getAll: the filters are fixed now, but the query runs at each subscription.
    // For example, goal "str%" with every other pattern "%" and isGuided true returns the guided
    // rows whose goal starts with "str" in any ASCII case and whose level, duration and equipments
    // are not NULL.
    return RxRoom.createSingle(new Callable<List<GuidedProgramEntity>>() {
      @Override
      public List<GuidedProgramEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
          final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
          final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
          final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
          final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
          final List<GuidedProgramEntity> _result = new ArrayList<GuidedProgramEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidedProgramEntity _item;
            _item = new GuidedProgramEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFirebaseId;
            _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
            _item.setFirebaseId(_tmpFirebaseId);
            final String _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            _item.setWorkoutId(_tmpWorkoutId);
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpGoal;
            _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            _item.setGoal(_tmpGoal);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpExerciseCount;
            _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
            _item.setExerciseCount(_tmpExerciseCount);
            final String _tmpDays;
            _tmpDays = _cursor.getString(_cursorIndexOfDays);
            _item.setDays(_tmpDays);
            final String _tmpTrainerName;
            _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
            _item.setTrainerName(_tmpTrainerName);
            final String _tmpTrainerEmail;
            _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
            _item.setTrainerEmail(_tmpTrainerEmail);
            final String _tmpBanner;
            _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            _item.setBanner(_tmpBanner);
            final boolean _tmpIsGuided;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGuided);
            _tmpIsGuided = _tmp_1 != 0;
            _item.setGuided(_tmpIsGuided);
            final String _tmpEquipments;
            _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
            _item.setEquipments(_tmpEquipments);
            final long _tmpLastPerformOn;
            _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
            _item.setLastPerformOn(_tmpLastPerformOn);
            final long _tmpDateAssigned;
            _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
            _item.setDateAssigned(_tmpDateAssigned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns this query object to Room's pool once the callable is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getUniqueGoals() {
    // One string per distinct goal, in ascending order by the column's collation. Under SQLite's
    // default binary collation, "Cardio", "Strength" and "cardio" sort in that order, because
    // uppercase comes first.
    final String _sql = "SELECT DISTINCT goal FROM guided_main ORDER BY goal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Empty table yields an empty list. DISTINCT treats all NULLs as one value, so at most one
      // null entry appears, and it sorts first.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so the value is read from index 0 rather than looked
        // up by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUniqueLevels() {
    // Same shape as getUniqueGoals, for the level column. Both guided and unguided rows are
    // included because there is no is_guided filter.
    final String _sql = "SELECT DISTINCT level FROM guided_main ORDER BY level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUniqueDurations() {
    // Distinct values of the text column `duration`, the column that getDays maps to. Because they
    // are sorted as text, "10" comes before "9".
    final String _sql = "SELECT DISTINCT duration FROM guided_main ORDER BY duration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUniqueEquipments() {
    // Each distinct equipments string is one entry as stored. A value holding several items is not
    // split, so "a,b" and "b,a" appear separately.
    final String _sql = "SELECT DISTINCT equipments FROM guided_main ORDER BY equipments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUniqueTrainers() {
    // Lists trainer names including a single null entry when some row has none, whereas
    // getFiltered compares missing names as empty strings.
    final String _sql = "SELECT DISTINCT trainer_name FROM guided_main ORDER BY trainer_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GuidedProgramEntity getProgram(final String workoutId) {
    // Looks up by workout_id rather than `_id`. If several rows share the value, the query has no
    // ORDER BY, so which one comes back is unspecified.
    final String _sql = "SELECT * FROM guided_main WHERE workout_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `workout_id = NULL` is never true, so the method returns
    // null even if rows have a NULL workout_id.
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
      final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
      final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
      final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
      final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
      final GuidedProgramEntity _result;
      // Only the first row is mapped. Any further matches are left unread in the cursor, which the
      // finally block closes.
      if(_cursor.moveToFirst()) {
        _result = new GuidedProgramEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _result.setFirebaseId(_tmpFirebaseId);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        _result.setWorkoutId(_tmpWorkoutId);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _result.setGoal(_tmpGoal);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpExerciseCount;
        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
        _result.setExerciseCount(_tmpExerciseCount);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        _result.setDays(_tmpDays);
        final String _tmpTrainerName;
        _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
        _result.setTrainerName(_tmpTrainerName);
        final String _tmpTrainerEmail;
        _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
        _result.setTrainerEmail(_tmpTrainerEmail);
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        _result.setBanner(_tmpBanner);
        final boolean _tmpIsGuided;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGuided);
        _tmpIsGuided = _tmp != 0;
        _result.setGuided(_tmpIsGuided);
        final String _tmpEquipments;
        _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
        _result.setEquipments(_tmpEquipments);
        final long _tmpLastPerformOn;
        _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
        _result.setLastPerformOn(_tmpLastPerformOn);
        final long _tmpDateAssigned;
        _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
        _result.setDateAssigned(_tmpDateAssigned);
      } else {
        // Null signals that no row matched, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuidedProgramEntity> getFilteredProgram(final String goal, final String level) {
    // Plain = comparison: no wildcards, and with the default binary collation it is
    // case-sensitive, so "Beginner" does not match "beginner". It ignores is_guided and returns
    // guided and unguided rows alike.
    final String _sql = "SELECT * FROM guided_main WHERE level =? AND goal =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument 1 is level and argument 2 is goal, the reverse of the parameter order in the method
    // signature, to follow the SQL. Swapping them would compare each value against the wrong
    // column.
    int _argIndex = 1;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    _argIndex = 2;
    if (goal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goal);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
      final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
      final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
      final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
      final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
      final List<GuidedProgramEntity> _result = new ArrayList<GuidedProgramEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuidedProgramEntity _item;
        _item = new GuidedProgramEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _item.setFirebaseId(_tmpFirebaseId);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        _item.setWorkoutId(_tmpWorkoutId);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpExerciseCount;
        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
        _item.setExerciseCount(_tmpExerciseCount);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        _item.setDays(_tmpDays);
        final String _tmpTrainerName;
        _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
        _item.setTrainerName(_tmpTrainerName);
        final String _tmpTrainerEmail;
        _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
        _item.setTrainerEmail(_tmpTrainerEmail);
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        _item.setBanner(_tmpBanner);
        final boolean _tmpIsGuided;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGuided);
        _tmpIsGuided = _tmp != 0;
        _item.setGuided(_tmpIsGuided);
        final String _tmpEquipments;
        _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
        _item.setEquipments(_tmpEquipments);
        final long _tmpLastPerformOn;
        _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
        _item.setLastPerformOn(_tmpLastPerformOn);
        final long _tmpDateAssigned;
        _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
        _item.setDateAssigned(_tmpDateAssigned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GuidedProgramEntity getOneProgramForToday(final long date) {
    // Matches date_assigned exactly against the given long. For example, if a row stores 1000, a
    // call with 1000 finds it and a call with 1001 does not, so the caller must pass the same
    // value that was written.
    final String _sql = "SELECT * FROM guided_main WHERE date_assigned =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_exercises");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
      final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_email");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfIsGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guided");
      final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
      final int _cursorIndexOfLastPerformOn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_performed_on");
      final int _cursorIndexOfDateAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_assigned");
      final GuidedProgramEntity _result;
      // With several programs assigned to the same value, only the first row the database returns
      // is used, and no ORDER BY fixes which one that is.
      if(_cursor.moveToFirst()) {
        _result = new GuidedProgramEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _result.setFirebaseId(_tmpFirebaseId);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        _result.setWorkoutId(_tmpWorkoutId);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _result.setGoal(_tmpGoal);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpExerciseCount;
        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
        _result.setExerciseCount(_tmpExerciseCount);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        _result.setDays(_tmpDays);
        final String _tmpTrainerName;
        _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
        _result.setTrainerName(_tmpTrainerName);
        final String _tmpTrainerEmail;
        _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
        _result.setTrainerEmail(_tmpTrainerEmail);
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        _result.setBanner(_tmpBanner);
        final boolean _tmpIsGuided;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGuided);
        _tmpIsGuided = _tmp != 0;
        _result.setGuided(_tmpIsGuided);
        final String _tmpEquipments;
        _tmpEquipments = _cursor.getString(_cursorIndexOfEquipments);
        _result.setEquipments(_tmpEquipments);
        final long _tmpLastPerformOn;
        _tmpLastPerformOn = _cursor.getLong(_cursorIndexOfLastPerformOn);
        _result.setLastPerformOn(_tmpLastPerformOn);
        final long _tmpDateAssigned;
        _tmpDateAssigned = _cursor.getLong(_cursorIndexOfDateAssigned);
        _result.setDateAssigned(_tmpDateAssigned);
      } else {
        // No program has this exact date_assigned. An empty table gives the same null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
