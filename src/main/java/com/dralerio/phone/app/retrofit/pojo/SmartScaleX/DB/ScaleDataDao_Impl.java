/*
 * Stores and reads scale readings in the SQLite table ssx_readingdata through Room, mapping each
 * row's thirty columns to and from a ScaleDataEntity. Insert, update and both deletes each run in
 * their own transaction: it is begun, marked successful and ended in finally, so a thrown error
 * rolls the write back. The blocking reads query at once on the caller's thread and return plain
 * objects or lists. The LiveData reads instead hand a Callable to Room's invalidation tracker,
 * which re-runs the same query after writes to ssx_readingdata. The column-to-field mapping is
 * written out in each query, so a schema change must be mirrored in every read block and in both
 * bind methods.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB;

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

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ScaleDataDao over one RoomDatabase handle. The two adapters and the two shared
 * statements are built once in the constructor and reused on every call, so one instance serves
 * all callers of that database. Every method touches only the table ssx_readingdata. In both bind
 * methods the order of the bind calls must match the column order in their SQL strings, because
 * values are matched to columns by position alone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleDataDao_Impl implements ScaleDataDao {
  // Database handle used for transactions, cursor queries and the invalidation tracker behind the
  // LiveData methods. Every adapter and shared statement below is tied to this same instance, so
  // they all see the same transactions and change notifications.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder. insert() is its only caller here, and it
  // returns the SQLite row id of the written row rather than any field of the entity.
  private final EntityInsertionAdapter<ScaleDataEntity> __insertionAdapterOfScaleDataEntity;

  // Holds the UPDATE OR ABORT statement, which finds its row by ssx_reading_id. update() is its
  // only caller, and the statement writes all thirty columns on every call.
  private final EntityDeletionOrUpdateAdapter<ScaleDataEntity> __updateAdapterOfScaleDataEntity;

  // Cached statement that empties the whole table. It is acquired and released around each
  // deleteScaleReading() call, so the compiled SQL is reused rather than rebuilt on every delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScaleReading;

  // Cached statement that deletes by an exact ssx_timpestamp value. Its one placeholder is rebound
  // on every deleteSingleReading() call, so no value carries over from an earlier call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleReading;

  // Builds the adapters and shared statements against the given database. No SQL is compiled at
  // this point: each createQuery string is compiled only when its statement is first acquired.
  // After that it is reused through the fields above for the life of this object.
  public ScaleDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Under OR REPLACE, a new row that clashes with an existing row on a unique key replaces that
    // row instead of raising a constraint error. For example, saving a reading whose
    // ssx_reading_id is already stored leaves one row that holds the second set of values.
    this.__insertionAdapterOfScaleDataEntity = new EntityInsertionAdapter<ScaleDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirty column names are listed in the same order in which bind() fills the
        // placeholders, positions 1 to 30. A column added here needs a matching bind call at the
        // same position, or values land in the wrong columns without any error.
        return "INSERT OR REPLACE INTO `ssx_readingdata` (`ssx_reading_id`,`ssx_smartscale_id`,`ssx_timpestamp`,`ssx_device_address`,`device_type`,`ssx_weight`,`ssx_bmi`,`ssx_body_fat`,`ssx_physique`,`ssx_fatfree`,`ssx_sub_fat`,`ssx_vis_fat`,`ssx_body_water`,`ssx_skele_muscle`,`ssx_muscle_mass`,`ssx_bone_mass`,`ssx_protein`,`ssx_bmr`,`ssx_metabolic_age`,`ssx_health_score`,`trunk_fat`,`left_arm_fat`,`right_arm_fat`,`left_leg_fat`,`right_leg_fat`,`trunk_muscle_mass`,`left_arm_muscle_mass`,`right_arm_muscle_mass`,`left_leg_muscle_mass`,`right_leg_muscle_mass`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by position. The wrapped fields (the Strings, the
      // Long timestamp and the Double measurements) are checked for null and written as SQL NULL,
      // so a reading with no BMI stores NULL rather than 0. device_type and the ten segment values
      // are bound with no null branch, so they always store a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleDataEntity value) {
        // Position 1 is ssx_reading_id, the same value update() later uses as its WHERE key. The
        // null branch writes SQL NULL instead of the text "null".
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The entity's user_id field is stored in the ssx_smartscale_id column at position 2, and
        // every read block maps that column back to user_id.
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        // The timestamp is the value every read and delete here filters or sorts on. If it is
        // null, range and equality queries never match the row, because a comparison with NULL is
        // not true. A DESC ordering places such a row last, since SQLite sorts NULL below every
        // value.
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimestamp());
        }
        // device_id is stored in the ssx_device_address column at position 4, with the same
        // null-to-NULL handling as the other strings.
        if (value.getDevice_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_id());
        }
        // device_type has no null branch. It is later read back with getInt, so it round-trips as
        // a plain number and is never stored as NULL from this path.
        stmt.bindLong(5, value.getDevice_type());
        // Positions 6 to 20 hold Double measurements. A non-null value such as 72.5 is stored as
        // REAL 72.5, and a null value is stored as NULL. This lets the readers give back null for
        // a missing value rather than 0.0.
        if (value.getWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWeight());
        }
        if (value.getBmi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBmi());
        }
        if (value.getBody_fat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBody_fat());
        }
        // physique is the only text field among the measurements. It sits at position 9 and gets
        // the same null handling as the strings above it.
        if (value.getPhysique() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhysique());
        }
        if (value.getFat_free_weight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getFat_free_weight());
        }
        if (value.getSubcutaneous_fat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSubcutaneous_fat());
        }
        if (value.getVisceral_fat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getVisceral_fat());
        }
        if (value.getBody_water() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getBody_water());
        }
        if (value.getSkeletal_muscle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSkeletal_muscle());
        }
        if (value.getMuscle_mass() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getMuscle_mass());
        }
        if (value.getBone_mass() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getBone_mass());
        }
        if (value.getProtein() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getProtein());
        }
        if (value.getBmr() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getBmr());
        }
        if (value.getMetabolic_age() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getMetabolic_age());
        }
        if (value.getHealth_score() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getHealth_score());
        }
        // Positions 21 to 30 hold the five fat and five muscle segment values. They are bound with
        // bindDouble and no null check, and the readers fetch them with getFloat. A stored
        // 12.3456789 therefore comes back as about 12.345679, and finer digits are lost on the
        // read.
        stmt.bindDouble(21, value.getBodyTrunkFat());
        stmt.bindDouble(22, value.getLeftArmFat());
        stmt.bindDouble(23, value.getRightArmFat());
        stmt.bindDouble(24, value.getLeftLegFat());
        stmt.bindDouble(25, value.getRightLegFat());
        stmt.bindDouble(26, value.getBodyTrunkMuscle());
        stmt.bindDouble(27, value.getLeftArmMuscle());
        stmt.bindDouble(28, value.getRightArmMuscle());
        stmt.bindDouble(29, value.getLeftLegMuscle());
        stmt.bindDouble(30, value.getRightLegMuscle());
      }
    };
    // The update adapter writes every column, not only the changed ones. A caller must pass a
    // fully filled entity: a field left null in the object overwrites the stored value with NULL.
    this.__updateAdapterOfScaleDataEntity = new EntityDeletionOrUpdateAdapter<ScaleDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. The thirty-first
        // placeholder carries the key for the WHERE clause. Because position 1 also sets
        // ssx_reading_id, the row keeps the id it was found by, as long as the entity's id is
        // unchanged.
        return "UPDATE OR ABORT `ssx_readingdata` SET `ssx_reading_id` = ?,`ssx_smartscale_id` = ?,`ssx_timpestamp` = ?,`ssx_device_address` = ?,`device_type` = ?,`ssx_weight` = ?,`ssx_bmi` = ?,`ssx_body_fat` = ?,`ssx_physique` = ?,`ssx_fatfree` = ?,`ssx_sub_fat` = ?,`ssx_vis_fat` = ?,`ssx_body_water` = ?,`ssx_skele_muscle` = ?,`ssx_muscle_mass` = ?,`ssx_bone_mass` = ?,`ssx_protein` = ?,`ssx_bmr` = ?,`ssx_metabolic_age` = ?,`ssx_health_score` = ?,`trunk_fat` = ?,`left_arm_fat` = ?,`right_arm_fat` = ?,`left_leg_fat` = ?,`right_leg_fat` = ?,`trunk_muscle_mass` = ?,`left_arm_muscle_mass` = ?,`right_arm_muscle_mass` = ?,`left_leg_muscle_mass` = ?,`right_leg_muscle_mass` = ? WHERE `ssx_reading_id` = ?";
      }

      // Binds the same thirty values in the same order as the insert binder, then binds the id a
      // second time at position 31 so the WHERE clause matches the row being rewritten.
      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimestamp());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_id());
        }
        stmt.bindLong(5, value.getDevice_type());
        if (value.getWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWeight());
        }
        if (value.getBmi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBmi());
        }
        if (value.getBody_fat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBody_fat());
        }
        if (value.getPhysique() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhysique());
        }
        if (value.getFat_free_weight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getFat_free_weight());
        }
        if (value.getSubcutaneous_fat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSubcutaneous_fat());
        }
        if (value.getVisceral_fat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getVisceral_fat());
        }
        if (value.getBody_water() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getBody_water());
        }
        if (value.getSkeletal_muscle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSkeletal_muscle());
        }
        if (value.getMuscle_mass() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getMuscle_mass());
        }
        if (value.getBone_mass() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getBone_mass());
        }
        if (value.getProtein() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getProtein());
        }
        if (value.getBmr() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getBmr());
        }
        if (value.getMetabolic_age() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getMetabolic_age());
        }
        if (value.getHealth_score() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getHealth_score());
        }
        stmt.bindDouble(21, value.getBodyTrunkFat());
        stmt.bindDouble(22, value.getLeftArmFat());
        stmt.bindDouble(23, value.getRightArmFat());
        stmt.bindDouble(24, value.getLeftLegFat());
        stmt.bindDouble(25, value.getRightLegFat());
        stmt.bindDouble(26, value.getBodyTrunkMuscle());
        stmt.bindDouble(27, value.getLeftArmMuscle());
        stmt.bindDouble(28, value.getRightArmMuscle());
        stmt.bindDouble(29, value.getLeftLegMuscle());
        stmt.bindDouble(30, value.getRightLegMuscle());
        // If the id is null, the WHERE clause becomes ssx_reading_id = NULL, which is never true
        // in SQL. No row is updated and no error is raised, so the call simply has no effect.
        if (value.getId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getId());
        }
      }
    };
    // This DELETE has no WHERE clause, so it removes every reading in the table whatever its user,
    // device or time.
    this.__preparedStmtOfDeleteScaleReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ssx_readingdata";
        return _query;
      }
    };
    // Deletes by exact match on ssx_timpestamp. Every row with the bound value is removed, and a
    // value that matches no row deletes nothing and raises no error.
    this.__preparedStmtOfDeleteSingleReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ssx_readingdata WHERE ssx_timpestamp =? ";
        return _query;
      }
    };
  }

  // Writes one reading in its own transaction and returns the value from insertAndReturnId. That
  // value is SQLite's rowid for the new row, not ssx_reading_id, and it is -1 if the insert fails
  // without throwing. If the insert throws, setTransactionSuccessful is skipped and endTransaction
  // in finally rolls the write back.
  @Override
  public long insert(final ScaleDataEntity scaleData) {
    // Room's check that throws if this blocking call is made from inside one of its suspending
    // transactions. It runs before any transaction is opened, so a rejected call leaves nothing
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because REPLACE deletes the clashing row and inserts a new one, a replaced reading can get
      // a new rowid. The number returned for the same ssx_reading_id can therefore differ from one
      // save to the next.
      final long _result = __insertionAdapterOfScaleDataEntity.insertAndReturnId(scaleData);
      // The success flag has to be set before the return. The return inside try still runs
      // finally, and endTransaction commits only when this flag was set; otherwise it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose ssx_reading_id matches the entity, in its own transaction. handle()
  // returns the number of rows changed, but that number is not passed back. An unknown id
  // therefore updates nothing and returns normally, and callers cannot tell this from a successful
  // update.
  @Override
  public void update(final ScaleDataEntity scaleData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of handle(). The success mark is then
      // skipped and endTransaction rolls back whatever the statement changed.
      __updateAdapterOfScaleDataEntity.handle(scaleData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. Room's invalidation tracker sees the change, so each
  // active LiveData from this class re-runs its query. The list queries then deliver empty lists,
  // and the newest and second-newest queries deliver null.
  @Override
  public void deleteScaleReading() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // the transaction ends. A delete that throws still returns the statement for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScaleReading.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScaleReading.release(_stmt);
    }
  }

  // Removes every reading whose ssx_timpestamp equals x_time. With rows at 100, 200 and 200,
  // passing 200 removes two rows and passing 150 removes none, and neither case raises an error.
  // Observers of the LiveData methods are refreshed afterwards.
  @Override
  public void deleteSingleReading(final long x_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleReading.acquire();
    // Placeholder indices start at 1. The value bound here stays on the shared statement until the
    // next call rebinds it, so each call must bind before it executes.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, x_time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleReading.release(_stmt);
    }
  }

  // Returns a LiveData of every row. The SQL has no ORDER BY, so rows arrive in whatever order
  // SQLite returns them, and callers that need time order must sort. The query does not run in
  // this method: Room runs the Callable on a background executor when the LiveData becomes active,
  // and again after writes to ssx_readingdata.
  @Override
  public LiveData<List<ScaleDataEntity>> getSSXData() {
    final String _sql = "SELECT * FROM ssx_readingdata";
    // The query object is taken from Room's pool once and shared by every re-run of the Callable
    // below. That is why it is released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's changes trigger a refresh. The false
    // flag means each run is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ssx_readingdata"}, false, new Callable<List<ScaleDataEntity>>() {
      @Override
      public List<ScaleDataEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, so a column lookup that throws
        // still frees the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if a name is missing from the result, so a renamed column
          // fails loudly instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
          final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
          final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
          final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
          final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
          final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
          final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
          final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
          final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
          final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
          final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
          final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
          final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
          final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
          // The list is sized from the row count. An empty table gives an empty list, never null,
          // so observers can iterate without a null check.
          final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaleDataEntity _item;
            // A new entity is built for each row with the no-argument constructor and filled
            // through setters. Entries in the list therefore do not share state, and the entity
            // class must keep that constructor and those setters.
            _item = new ScaleDataEntity();
            final String _tmpId;
            // Text columns are read directly. On an SQLite cursor a NULL text value comes back as
            // null, so no isNull check is needed here, unlike the numeric columns.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final Long _tmpTimestamp;
            // The isNull check keeps a missing timestamp as null. getLong on a NULL column returns
            // 0, which would make a missing time look like time 0.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDevice_id(_tmpDevice_id);
            final int _tmpDevice_type;
            // device_type has no NULL check, so a NULL stored by other code would be read as 0.
            _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
            _item.setDevice_type(_tmpDevice_type);
            final Double _tmpWeight;
            // Each Double measurement follows the same steps: isNull first, then getDouble. A row
            // with NULL weight yields a weight of null, while a row holding 0.0 yields 0.0, so the
            // two cases stay distinct.
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final Double _tmpBmi;
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _tmpBmi = null;
            } else {
              _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            }
            _item.setBmi(_tmpBmi);
            final Double _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
            }
            _item.setBody_fat(_tmpBody_fat);
            final String _tmpPhysique;
            _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
            _item.setPhysique(_tmpPhysique);
            final Double _tmpFat_free_weight;
            if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
              _tmpFat_free_weight = null;
            } else {
              _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
            }
            _item.setFat_free_weight(_tmpFat_free_weight);
            final Double _tmpSubcutaneous_fat;
            if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
              _tmpSubcutaneous_fat = null;
            } else {
              _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
            }
            _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
            final Double _tmpVisceral_fat;
            if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
              _tmpVisceral_fat = null;
            } else {
              _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            }
            _item.setVisceral_fat(_tmpVisceral_fat);
            final Double _tmpBody_water;
            if (_cursor.isNull(_cursorIndexOfBodyWater)) {
              _tmpBody_water = null;
            } else {
              _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
            }
            _item.setBody_water(_tmpBody_water);
            final Double _tmpSkeletal_muscle;
            if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
              _tmpSkeletal_muscle = null;
            } else {
              _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
            }
            _item.setSkeletal_muscle(_tmpSkeletal_muscle);
            final Double _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
            }
            _item.setMuscle_mass(_tmpMuscle_mass);
            final Double _tmpBone_mass;
            if (_cursor.isNull(_cursorIndexOfBoneMass)) {
              _tmpBone_mass = null;
            } else {
              _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
            }
            _item.setBone_mass(_tmpBone_mass);
            final Double _tmpProtein;
            if (_cursor.isNull(_cursorIndexOfProtein)) {
              _tmpProtein = null;
            } else {
              _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            }
            _item.setProtein(_tmpProtein);
            final Double _tmpBmr;
            if (_cursor.isNull(_cursorIndexOfBmr)) {
              _tmpBmr = null;
            } else {
              _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            }
            _item.setBmr(_tmpBmr);
            final Double _tmpMetabolic_age;
            if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
              _tmpMetabolic_age = null;
            } else {
              _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
            }
            _item.setMetabolic_age(_tmpMetabolic_age);
            final Double _tmpHealth_score;
            if (_cursor.isNull(_cursorIndexOfHealthScore)) {
              _tmpHealth_score = null;
            } else {
              _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
            }
            _item.setHealth_score(_tmpHealth_score);
            final float _tmpBodyTrunkFat;
            // The ten segment values are read as primitive floats with no NULL check. A NULL would
            // come back as 0.0f, and any stored double is narrowed to float precision here.
            _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
            _item.setBodyTrunkFat(_tmpBodyTrunkFat);
            final float _tmpLeftArmFat;
            _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
            _item.setLeftArmFat(_tmpLeftArmFat);
            final float _tmpRightArmFat;
            _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
            _item.setRightArmFat(_tmpRightArmFat);
            final float _tmpLeftLegFat;
            _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
            _item.setLeftLegFat(_tmpLeftLegFat);
            final float _tmpRightLegFat;
            _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
            _item.setRightLegFat(_tmpRightLegFat);
            final float _tmpBodyTrunkMuscle;
            _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
            _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
            final float _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
            _item.setLeftArmMuscle(_tmpLeftArmMuscle);
            final float _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
            _item.setRightArmMuscle(_tmpRightArmMuscle);
            final float _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
            _item.setLeftLegMuscle(_tmpLeftLegMuscle);
            final float _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
            _item.setRightLegMuscle(_tmpRightLegMuscle);
            // Rows are appended in cursor order, which for this query has no guaranteed sequence.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object to Room's pool when the Callable is garbage-collected.
      // That can happen only after the LiveData and its observers drop it, and this is the only
      // place this query is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of the newest reading by ssx_timpestamp. SQLite sorts NULL below every value, so
  // under DESC the rows without a timestamp come last and are picked only if no row has one. With
  // stored timestamps 100, 300 and 200, the row at 300 is delivered.
  @Override
  public LiveData<ScaleDataEntity> getLastReadingSSX() {
    final String _sql = "SELECT * FROM ssx_readingdata order by ssx_timpestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This Callable returns one entity rather than a list. The tracker still re-runs it after any
    // write to the table, including writes that leave the newest row unchanged, so observers can
    // get the same reading again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ssx_readingdata"}, false, new Callable<ScaleDataEntity>() {
      @Override
      public ScaleDataEntity call() throws Exception {
        // The query carries LIMIT 1, so at most one row is read, however large the table is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All thirty column indices are looked up even though the result has at most one row. A
          // missing column therefore throws before the empty-table check below is reached.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
          final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
          final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
          final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
          final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
          final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
          final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
          final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
          final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
          final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
          final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
          final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
          final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
          final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
          final ScaleDataEntity _result;
          // moveToFirst returns false on an empty table, and observers then receive null. Callers
          // must check for null before reading any field of the delivered entity.
          if(_cursor.moveToFirst()) {
            _result = new ScaleDataEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _result.setUser_id(_tmpUser_id);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDevice_id(_tmpDevice_id);
            final int _tmpDevice_type;
            _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
            _result.setDevice_type(_tmpDevice_type);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            _result.setWeight(_tmpWeight);
            final Double _tmpBmi;
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _tmpBmi = null;
            } else {
              _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            }
            _result.setBmi(_tmpBmi);
            final Double _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
            }
            _result.setBody_fat(_tmpBody_fat);
            final String _tmpPhysique;
            _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
            _result.setPhysique(_tmpPhysique);
            final Double _tmpFat_free_weight;
            if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
              _tmpFat_free_weight = null;
            } else {
              _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
            }
            _result.setFat_free_weight(_tmpFat_free_weight);
            final Double _tmpSubcutaneous_fat;
            if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
              _tmpSubcutaneous_fat = null;
            } else {
              _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
            }
            _result.setSubcutaneous_fat(_tmpSubcutaneous_fat);
            final Double _tmpVisceral_fat;
            if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
              _tmpVisceral_fat = null;
            } else {
              _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            }
            _result.setVisceral_fat(_tmpVisceral_fat);
            final Double _tmpBody_water;
            if (_cursor.isNull(_cursorIndexOfBodyWater)) {
              _tmpBody_water = null;
            } else {
              _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
            }
            _result.setBody_water(_tmpBody_water);
            final Double _tmpSkeletal_muscle;
            if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
              _tmpSkeletal_muscle = null;
            } else {
              _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
            }
            _result.setSkeletal_muscle(_tmpSkeletal_muscle);
            final Double _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
            }
            _result.setMuscle_mass(_tmpMuscle_mass);
            final Double _tmpBone_mass;
            if (_cursor.isNull(_cursorIndexOfBoneMass)) {
              _tmpBone_mass = null;
            } else {
              _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
            }
            _result.setBone_mass(_tmpBone_mass);
            final Double _tmpProtein;
            if (_cursor.isNull(_cursorIndexOfProtein)) {
              _tmpProtein = null;
            } else {
              _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            }
            _result.setProtein(_tmpProtein);
            final Double _tmpBmr;
            if (_cursor.isNull(_cursorIndexOfBmr)) {
              _tmpBmr = null;
            } else {
              _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            }
            _result.setBmr(_tmpBmr);
            final Double _tmpMetabolic_age;
            if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
              _tmpMetabolic_age = null;
            } else {
              _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
            }
            _result.setMetabolic_age(_tmpMetabolic_age);
            final Double _tmpHealth_score;
            if (_cursor.isNull(_cursorIndexOfHealthScore)) {
              _tmpHealth_score = null;
            } else {
              _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
            }
            _result.setHealth_score(_tmpHealth_score);
            final float _tmpBodyTrunkFat;
            _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
            _result.setBodyTrunkFat(_tmpBodyTrunkFat);
            final float _tmpLeftArmFat;
            _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
            _result.setLeftArmFat(_tmpLeftArmFat);
            final float _tmpRightArmFat;
            _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
            _result.setRightArmFat(_tmpRightArmFat);
            final float _tmpLeftLegFat;
            _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
            _result.setLeftLegFat(_tmpLeftLegFat);
            final float _tmpRightLegFat;
            _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
            _result.setRightLegFat(_tmpRightLegFat);
            final float _tmpBodyTrunkMuscle;
            _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
            _result.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
            final float _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
            _result.setLeftArmMuscle(_tmpLeftArmMuscle);
            final float _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
            _result.setRightArmMuscle(_tmpRightArmMuscle);
            final float _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
            _result.setLeftLegMuscle(_tmpLeftLegMuscle);
            final float _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
            _result.setRightLegMuscle(_tmpRightLegMuscle);
          } else {
            // Empty table: null becomes the LiveData's current value until a reading is inserted
            // and the tracker re-runs the query.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the pooled statement stays open so the next
          // refresh can reuse it.
          _cursor.close();
        }
      }

      // The newest-reading query keeps its pooled statement for the whole life of the LiveData;
      // this is its single release, run on garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of the reading just before the newest one. In SQLite, LIMIT 1,1 means skip one row
  // and take one. With timestamps 300, 200 and 100, the row at 200 is delivered.
  @Override
  public LiveData<ScaleDataEntity> getSecondLastReadingSSX() {
    // With fewer than two rows, the offset skips past the end, the cursor is empty and null is
    // delivered. When two rows share a timestamp, they can come back in either order, so which one
    // counts as second is not fixed.
    final String _sql = "SELECT * FROM ssx_readingdata order by ssx_timpestamp DESC LIMIT 1,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ssx_readingdata"}, false, new Callable<ScaleDataEntity>() {
      @Override
      public ScaleDataEntity call() throws Exception {
        // Each refresh works out the second row again. Inserting a reading with a larger timestamp
        // therefore moves the previous newest reading into this slot on the next emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
          final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
          final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
          final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
          final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
          final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
          final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
          final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
          final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
          final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
          final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
          final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
          final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
          final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
          final ScaleDataEntity _result;
          // Only the single row left after the offset is mapped. If the offset left nothing, the
          // else branch yields null.
          if(_cursor.moveToFirst()) {
            _result = new ScaleDataEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _result.setUser_id(_tmpUser_id);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDevice_id(_tmpDevice_id);
            final int _tmpDevice_type;
            _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
            _result.setDevice_type(_tmpDevice_type);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            _result.setWeight(_tmpWeight);
            final Double _tmpBmi;
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _tmpBmi = null;
            } else {
              _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            }
            _result.setBmi(_tmpBmi);
            final Double _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
            }
            _result.setBody_fat(_tmpBody_fat);
            final String _tmpPhysique;
            _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
            _result.setPhysique(_tmpPhysique);
            final Double _tmpFat_free_weight;
            if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
              _tmpFat_free_weight = null;
            } else {
              _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
            }
            _result.setFat_free_weight(_tmpFat_free_weight);
            final Double _tmpSubcutaneous_fat;
            if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
              _tmpSubcutaneous_fat = null;
            } else {
              _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
            }
            _result.setSubcutaneous_fat(_tmpSubcutaneous_fat);
            final Double _tmpVisceral_fat;
            if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
              _tmpVisceral_fat = null;
            } else {
              _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            }
            _result.setVisceral_fat(_tmpVisceral_fat);
            final Double _tmpBody_water;
            if (_cursor.isNull(_cursorIndexOfBodyWater)) {
              _tmpBody_water = null;
            } else {
              _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
            }
            _result.setBody_water(_tmpBody_water);
            final Double _tmpSkeletal_muscle;
            if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
              _tmpSkeletal_muscle = null;
            } else {
              _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
            }
            _result.setSkeletal_muscle(_tmpSkeletal_muscle);
            final Double _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
            }
            _result.setMuscle_mass(_tmpMuscle_mass);
            final Double _tmpBone_mass;
            if (_cursor.isNull(_cursorIndexOfBoneMass)) {
              _tmpBone_mass = null;
            } else {
              _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
            }
            _result.setBone_mass(_tmpBone_mass);
            final Double _tmpProtein;
            if (_cursor.isNull(_cursorIndexOfProtein)) {
              _tmpProtein = null;
            } else {
              _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            }
            _result.setProtein(_tmpProtein);
            final Double _tmpBmr;
            if (_cursor.isNull(_cursorIndexOfBmr)) {
              _tmpBmr = null;
            } else {
              _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            }
            _result.setBmr(_tmpBmr);
            final Double _tmpMetabolic_age;
            if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
              _tmpMetabolic_age = null;
            } else {
              _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
            }
            _result.setMetabolic_age(_tmpMetabolic_age);
            final Double _tmpHealth_score;
            if (_cursor.isNull(_cursorIndexOfHealthScore)) {
              _tmpHealth_score = null;
            } else {
              _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
            }
            _result.setHealth_score(_tmpHealth_score);
            final float _tmpBodyTrunkFat;
            _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
            _result.setBodyTrunkFat(_tmpBodyTrunkFat);
            final float _tmpLeftArmFat;
            _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
            _result.setLeftArmFat(_tmpLeftArmFat);
            final float _tmpRightArmFat;
            _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
            _result.setRightArmFat(_tmpRightArmFat);
            final float _tmpLeftLegFat;
            _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
            _result.setLeftLegFat(_tmpLeftLegFat);
            final float _tmpRightLegFat;
            _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
            _result.setRightLegFat(_tmpRightLegFat);
            final float _tmpBodyTrunkMuscle;
            _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
            _result.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
            final float _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
            _result.setLeftArmMuscle(_tmpLeftArmMuscle);
            final float _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
            _result.setRightArmMuscle(_tmpRightArmMuscle);
            final float _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
            _result.setLeftLegMuscle(_tmpLeftLegMuscle);
            final float _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
            _result.setRightLegMuscle(_tmpRightLegMuscle);
          } else {
            // Null when the table holds zero or one row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release point for the pooled second-newest query, run only when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of only the ssx_timpestamp column from every row, newest first, with no WHERE
  // filter. Duplicate values stay in the list. Each NULL timestamp becomes a null entry at the
  // end, since DESC order puts NULLs last.
  @Override
  public List<Long> getAllTimeStampsForUser() {
    final String _sql = "SELECT ssx_timpestamp FROM ssx_readingdata ORDER BY ssx_timpestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData reads, this one queries at once on the calling thread. Under Room's
    // default settings that thread must not be the main thread, or the query is rejected.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result has one column, so values are read by position 0 and no name lookup is done.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Keeps a NULL timestamp as a null list entry instead of the 0 that getLong would return.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        // Values are added in the query's DESC order, so index 0 holds the largest timestamp.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released here, because a blocking read runs its
      // query only once. The LiveData methods instead keep their query for later refreshes.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every reading with startOfDay <= ssx_timpestamp <= endOfDay, oldest first.
  // BETWEEN includes both ends: with bounds 1000 and 1999, rows at 1000 and 1999 are returned and
  // a row at 2000 is not. If startOfDay is larger than endOfDay, nothing matches and the list is
  // empty.
  @Override
  public List<ScaleDataEntity> getAllDataForADay(final long startOfDay, final long endOfDay) {
    final String _sql = "SELECT * FROM ssx_readingdata WHERE ssx_timpestamp BETWEEN ? AND ?  ORDER BY ssx_timpestamp";
    // The 2 tells Room the query has two placeholders, which must both be bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startOfDay fills the first placeholder and endOfDay the second. Swapping the arguments turns
    // a normal range into one that matches nothing, with no error raised.
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    // Runs the range query once, with both bounds already set. Rows with a NULL timestamp are
    // never in range.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
      final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
      final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
      final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
      final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
      final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
      final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
      final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
      final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
      final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
      final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
      final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
      final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
      final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
      final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
      final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
      final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
      final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
      final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
      final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
      final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
      // Sized to the number of rows in range. Rows come back in ascending time order as the SQL
      // asks, and the list keeps that order.
      final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleDataEntity _item;
        _item = new ScaleDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDevice_id;
        _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDevice_id(_tmpDevice_id);
        final int _tmpDevice_type;
        _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDevice_type(_tmpDevice_type);
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final Double _tmpBmi;
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _tmpBmi = null;
        } else {
          _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
        }
        _item.setBmi(_tmpBmi);
        final Double _tmpBody_fat;
        if (_cursor.isNull(_cursorIndexOfBodyFat)) {
          _tmpBody_fat = null;
        } else {
          _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
        }
        _item.setBody_fat(_tmpBody_fat);
        final String _tmpPhysique;
        _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
        _item.setPhysique(_tmpPhysique);
        final Double _tmpFat_free_weight;
        if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
          _tmpFat_free_weight = null;
        } else {
          _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
        }
        _item.setFat_free_weight(_tmpFat_free_weight);
        final Double _tmpSubcutaneous_fat;
        if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
          _tmpSubcutaneous_fat = null;
        } else {
          _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
        }
        _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
        final Double _tmpVisceral_fat;
        if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
          _tmpVisceral_fat = null;
        } else {
          _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
        }
        _item.setVisceral_fat(_tmpVisceral_fat);
        final Double _tmpBody_water;
        if (_cursor.isNull(_cursorIndexOfBodyWater)) {
          _tmpBody_water = null;
        } else {
          _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
        }
        _item.setBody_water(_tmpBody_water);
        final Double _tmpSkeletal_muscle;
        if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
          _tmpSkeletal_muscle = null;
        } else {
          _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
        }
        _item.setSkeletal_muscle(_tmpSkeletal_muscle);
        final Double _tmpMuscle_mass;
        if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
          _tmpMuscle_mass = null;
        } else {
          _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
        }
        _item.setMuscle_mass(_tmpMuscle_mass);
        final Double _tmpBone_mass;
        if (_cursor.isNull(_cursorIndexOfBoneMass)) {
          _tmpBone_mass = null;
        } else {
          _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
        }
        _item.setBone_mass(_tmpBone_mass);
        final Double _tmpProtein;
        if (_cursor.isNull(_cursorIndexOfProtein)) {
          _tmpProtein = null;
        } else {
          _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        }
        _item.setProtein(_tmpProtein);
        final Double _tmpBmr;
        if (_cursor.isNull(_cursorIndexOfBmr)) {
          _tmpBmr = null;
        } else {
          _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
        }
        _item.setBmr(_tmpBmr);
        final Double _tmpMetabolic_age;
        if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
          _tmpMetabolic_age = null;
        } else {
          _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
        }
        _item.setMetabolic_age(_tmpMetabolic_age);
        final Double _tmpHealth_score;
        if (_cursor.isNull(_cursorIndexOfHealthScore)) {
          _tmpHealth_score = null;
        } else {
          _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
        }
        _item.setHealth_score(_tmpHealth_score);
        final float _tmpBodyTrunkFat;
        _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
        _item.setBodyTrunkFat(_tmpBodyTrunkFat);
        final float _tmpLeftArmFat;
        _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
        _item.setLeftArmFat(_tmpLeftArmFat);
        final float _tmpRightArmFat;
        _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
        _item.setRightArmFat(_tmpRightArmFat);
        final float _tmpLeftLegFat;
        _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
        _item.setLeftLegFat(_tmpLeftLegFat);
        final float _tmpRightLegFat;
        _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
        _item.setRightLegFat(_tmpRightLegFat);
        final float _tmpBodyTrunkMuscle;
        _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
        _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
        final float _tmpLeftArmMuscle;
        _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
        _item.setLeftArmMuscle(_tmpLeftArmMuscle);
        final float _tmpRightArmMuscle;
        _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
        _item.setRightArmMuscle(_tmpRightArmMuscle);
        final float _tmpLeftLegMuscle;
        _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
        _item.setLeftLegMuscle(_tmpLeftLegMuscle);
        final float _tmpRightLegMuscle;
        _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
        _item.setRightLegMuscle(_tmpRightLegMuscle);
        _result.add(_item);
      }
      // A range with no readings gives an empty list, not null.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally also covers the case where a
      // getColumnIndexOrThrow call throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the whole table, newest first, built fully in memory. The list length equals
  // the row count, and rows with a NULL timestamp come last.
  @Override
  public List<ScaleDataEntity> getAllData() {
    final String _sql = "SELECT * FROM ssx_readingdata ORDER BY ssx_timpestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs. No transaction is opened here, since a single SELECT reads a
    // consistent result on its own.
    __db.assertNotSuspendingTransaction();
    // One pass over the full table, so memory use grows with every stored reading.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
      final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
      final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
      final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
      final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
      final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
      final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
      final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
      final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
      final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
      final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
      final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
      final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
      final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
      final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
      final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
      final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
      final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
      final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
      final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
      final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
      // Presized to the full row count. Index 0 is the latest reading, or the list is empty when
      // the table is.
      final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleDataEntity _item;
        _item = new ScaleDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDevice_id;
        _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDevice_id(_tmpDevice_id);
        final int _tmpDevice_type;
        _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDevice_type(_tmpDevice_type);
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final Double _tmpBmi;
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _tmpBmi = null;
        } else {
          _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
        }
        _item.setBmi(_tmpBmi);
        final Double _tmpBody_fat;
        if (_cursor.isNull(_cursorIndexOfBodyFat)) {
          _tmpBody_fat = null;
        } else {
          _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
        }
        _item.setBody_fat(_tmpBody_fat);
        final String _tmpPhysique;
        _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
        _item.setPhysique(_tmpPhysique);
        final Double _tmpFat_free_weight;
        if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
          _tmpFat_free_weight = null;
        } else {
          _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
        }
        _item.setFat_free_weight(_tmpFat_free_weight);
        final Double _tmpSubcutaneous_fat;
        if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
          _tmpSubcutaneous_fat = null;
        } else {
          _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
        }
        _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
        final Double _tmpVisceral_fat;
        if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
          _tmpVisceral_fat = null;
        } else {
          _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
        }
        _item.setVisceral_fat(_tmpVisceral_fat);
        final Double _tmpBody_water;
        if (_cursor.isNull(_cursorIndexOfBodyWater)) {
          _tmpBody_water = null;
        } else {
          _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
        }
        _item.setBody_water(_tmpBody_water);
        final Double _tmpSkeletal_muscle;
        if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
          _tmpSkeletal_muscle = null;
        } else {
          _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
        }
        _item.setSkeletal_muscle(_tmpSkeletal_muscle);
        final Double _tmpMuscle_mass;
        if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
          _tmpMuscle_mass = null;
        } else {
          _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
        }
        _item.setMuscle_mass(_tmpMuscle_mass);
        final Double _tmpBone_mass;
        if (_cursor.isNull(_cursorIndexOfBoneMass)) {
          _tmpBone_mass = null;
        } else {
          _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
        }
        _item.setBone_mass(_tmpBone_mass);
        final Double _tmpProtein;
        if (_cursor.isNull(_cursorIndexOfProtein)) {
          _tmpProtein = null;
        } else {
          _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        }
        _item.setProtein(_tmpProtein);
        final Double _tmpBmr;
        if (_cursor.isNull(_cursorIndexOfBmr)) {
          _tmpBmr = null;
        } else {
          _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
        }
        _item.setBmr(_tmpBmr);
        final Double _tmpMetabolic_age;
        if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
          _tmpMetabolic_age = null;
        } else {
          _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
        }
        _item.setMetabolic_age(_tmpMetabolic_age);
        final Double _tmpHealth_score;
        if (_cursor.isNull(_cursorIndexOfHealthScore)) {
          _tmpHealth_score = null;
        } else {
          _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
        }
        _item.setHealth_score(_tmpHealth_score);
        final float _tmpBodyTrunkFat;
        _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
        _item.setBodyTrunkFat(_tmpBodyTrunkFat);
        final float _tmpLeftArmFat;
        _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
        _item.setLeftArmFat(_tmpLeftArmFat);
        final float _tmpRightArmFat;
        _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
        _item.setRightArmFat(_tmpRightArmFat);
        final float _tmpLeftLegFat;
        _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
        _item.setLeftLegFat(_tmpLeftLegFat);
        final float _tmpRightLegFat;
        _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
        _item.setRightLegFat(_tmpRightLegFat);
        final float _tmpBodyTrunkMuscle;
        _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
        _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
        final float _tmpLeftArmMuscle;
        _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
        _item.setLeftArmMuscle(_tmpLeftArmMuscle);
        final float _tmpRightArmMuscle;
        _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
        _item.setRightArmMuscle(_tmpRightArmMuscle);
        final float _tmpLeftLegMuscle;
        _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
        _item.setLeftLegMuscle(_tmpLeftLegMuscle);
        final float _tmpRightLegMuscle;
        _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
        _item.setRightLegMuscle(_tmpRightLegMuscle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after its single run, while the LiveData version of this query
      // below keeps its own statement alive.
      _statement.release();
    }
  }

  // Observable form of getAllData, with the same SQL and the same newest-first order. The list is
  // rebuilt on a background thread after each change to ssx_readingdata and delivered to
  // observers. Every emission is a new ArrayList, so changes made to one delivered list do not
  // show up in later ones.
  @Override
  public LiveData<List<ScaleDataEntity>> getAllDataLive() {
    final String _sql = "SELECT * FROM ssx_readingdata ORDER BY ssx_timpestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get the current table contents when the LiveData first becomes active. They then
    // get a full reload after each insert, update or delete, even one that leaves the ordered
    // result the same.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ssx_readingdata"}, false, new Callable<List<ScaleDataEntity>>() {
      @Override
      public List<ScaleDataEntity> call() throws Exception {
        // Each refresh re-reads the whole table rather than only the changed rows, so the cost of
        // an emission grows with the table size.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
          final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
          final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
          final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
          final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
          final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
          final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
          final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
          final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
          final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
          final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
          final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
          final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
          final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
          // An empty table emits an empty list; null is not emitted by this query.
          final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaleDataEntity _item;
            _item = new ScaleDataEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDevice_id(_tmpDevice_id);
            final int _tmpDevice_type;
            _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
            _item.setDevice_type(_tmpDevice_type);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final Double _tmpBmi;
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _tmpBmi = null;
            } else {
              _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            }
            _item.setBmi(_tmpBmi);
            final Double _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
            }
            _item.setBody_fat(_tmpBody_fat);
            final String _tmpPhysique;
            _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
            _item.setPhysique(_tmpPhysique);
            final Double _tmpFat_free_weight;
            if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
              _tmpFat_free_weight = null;
            } else {
              _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
            }
            _item.setFat_free_weight(_tmpFat_free_weight);
            final Double _tmpSubcutaneous_fat;
            if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
              _tmpSubcutaneous_fat = null;
            } else {
              _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
            }
            _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
            final Double _tmpVisceral_fat;
            if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
              _tmpVisceral_fat = null;
            } else {
              _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            }
            _item.setVisceral_fat(_tmpVisceral_fat);
            final Double _tmpBody_water;
            if (_cursor.isNull(_cursorIndexOfBodyWater)) {
              _tmpBody_water = null;
            } else {
              _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
            }
            _item.setBody_water(_tmpBody_water);
            final Double _tmpSkeletal_muscle;
            if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
              _tmpSkeletal_muscle = null;
            } else {
              _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
            }
            _item.setSkeletal_muscle(_tmpSkeletal_muscle);
            final Double _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
            }
            _item.setMuscle_mass(_tmpMuscle_mass);
            final Double _tmpBone_mass;
            if (_cursor.isNull(_cursorIndexOfBoneMass)) {
              _tmpBone_mass = null;
            } else {
              _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
            }
            _item.setBone_mass(_tmpBone_mass);
            final Double _tmpProtein;
            if (_cursor.isNull(_cursorIndexOfProtein)) {
              _tmpProtein = null;
            } else {
              _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            }
            _item.setProtein(_tmpProtein);
            final Double _tmpBmr;
            if (_cursor.isNull(_cursorIndexOfBmr)) {
              _tmpBmr = null;
            } else {
              _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            }
            _item.setBmr(_tmpBmr);
            final Double _tmpMetabolic_age;
            if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
              _tmpMetabolic_age = null;
            } else {
              _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
            }
            _item.setMetabolic_age(_tmpMetabolic_age);
            final Double _tmpHealth_score;
            if (_cursor.isNull(_cursorIndexOfHealthScore)) {
              _tmpHealth_score = null;
            } else {
              _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
            }
            _item.setHealth_score(_tmpHealth_score);
            final float _tmpBodyTrunkFat;
            _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
            _item.setBodyTrunkFat(_tmpBodyTrunkFat);
            final float _tmpLeftArmFat;
            _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
            _item.setLeftArmFat(_tmpLeftArmFat);
            final float _tmpRightArmFat;
            _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
            _item.setRightArmFat(_tmpRightArmFat);
            final float _tmpLeftLegFat;
            _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
            _item.setLeftLegFat(_tmpLeftLegFat);
            final float _tmpRightLegFat;
            _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
            _item.setRightLegFat(_tmpRightLegFat);
            final float _tmpBodyTrunkMuscle;
            _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
            _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
            final float _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
            _item.setLeftArmMuscle(_tmpLeftArmMuscle);
            final float _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
            _item.setRightArmMuscle(_tmpRightArmMuscle);
            final float _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
            _item.setLeftLegMuscle(_tmpLeftLegMuscle);
            final float _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
            _item.setRightLegMuscle(_tmpRightLegMuscle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Single release point for this LiveData's pooled query; until then the statement is reused
      // by every refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same inclusive range as getAllDataForADay but newest first. With bounds 100 and 500 and rows
  // at 50, 100, 300 and 500, it returns the rows at 500, 300 and 100 in that order.
  @Override
  public List<ScaleDataEntity> getDataBetween(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM ssx_readingdata WHERE ssx_timpestamp BETWEEN ? AND ?  ORDER BY ssx_timpestamp DESC ";
    // Two placeholders, filled in order: startDate first, then endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    // The bounds are already bound, so the query runs once on the calling thread and is not
    // refreshed later.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
      final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
      final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
      final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
      final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
      final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
      final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
      final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
      final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
      final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
      final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
      final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
      final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
      final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
      final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
      final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
      final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
      final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
      final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
      final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
      final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
      // Sized to the number of readings in range. Index 0 holds the latest of them.
      final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleDataEntity _item;
        _item = new ScaleDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDevice_id;
        _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDevice_id(_tmpDevice_id);
        final int _tmpDevice_type;
        _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDevice_type(_tmpDevice_type);
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final Double _tmpBmi;
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _tmpBmi = null;
        } else {
          _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
        }
        _item.setBmi(_tmpBmi);
        final Double _tmpBody_fat;
        if (_cursor.isNull(_cursorIndexOfBodyFat)) {
          _tmpBody_fat = null;
        } else {
          _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
        }
        _item.setBody_fat(_tmpBody_fat);
        final String _tmpPhysique;
        _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
        _item.setPhysique(_tmpPhysique);
        final Double _tmpFat_free_weight;
        if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
          _tmpFat_free_weight = null;
        } else {
          _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
        }
        _item.setFat_free_weight(_tmpFat_free_weight);
        final Double _tmpSubcutaneous_fat;
        if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
          _tmpSubcutaneous_fat = null;
        } else {
          _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
        }
        _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
        final Double _tmpVisceral_fat;
        if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
          _tmpVisceral_fat = null;
        } else {
          _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
        }
        _item.setVisceral_fat(_tmpVisceral_fat);
        final Double _tmpBody_water;
        if (_cursor.isNull(_cursorIndexOfBodyWater)) {
          _tmpBody_water = null;
        } else {
          _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
        }
        _item.setBody_water(_tmpBody_water);
        final Double _tmpSkeletal_muscle;
        if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
          _tmpSkeletal_muscle = null;
        } else {
          _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
        }
        _item.setSkeletal_muscle(_tmpSkeletal_muscle);
        final Double _tmpMuscle_mass;
        if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
          _tmpMuscle_mass = null;
        } else {
          _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
        }
        _item.setMuscle_mass(_tmpMuscle_mass);
        final Double _tmpBone_mass;
        if (_cursor.isNull(_cursorIndexOfBoneMass)) {
          _tmpBone_mass = null;
        } else {
          _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
        }
        _item.setBone_mass(_tmpBone_mass);
        final Double _tmpProtein;
        if (_cursor.isNull(_cursorIndexOfProtein)) {
          _tmpProtein = null;
        } else {
          _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        }
        _item.setProtein(_tmpProtein);
        final Double _tmpBmr;
        if (_cursor.isNull(_cursorIndexOfBmr)) {
          _tmpBmr = null;
        } else {
          _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
        }
        _item.setBmr(_tmpBmr);
        final Double _tmpMetabolic_age;
        if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
          _tmpMetabolic_age = null;
        } else {
          _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
        }
        _item.setMetabolic_age(_tmpMetabolic_age);
        final Double _tmpHealth_score;
        if (_cursor.isNull(_cursorIndexOfHealthScore)) {
          _tmpHealth_score = null;
        } else {
          _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
        }
        _item.setHealth_score(_tmpHealth_score);
        final float _tmpBodyTrunkFat;
        _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
        _item.setBodyTrunkFat(_tmpBodyTrunkFat);
        final float _tmpLeftArmFat;
        _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
        _item.setLeftArmFat(_tmpLeftArmFat);
        final float _tmpRightArmFat;
        _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
        _item.setRightArmFat(_tmpRightArmFat);
        final float _tmpLeftLegFat;
        _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
        _item.setLeftLegFat(_tmpLeftLegFat);
        final float _tmpRightLegFat;
        _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
        _item.setRightLegFat(_tmpRightLegFat);
        final float _tmpBodyTrunkMuscle;
        _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
        _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
        final float _tmpLeftArmMuscle;
        _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
        _item.setLeftArmMuscle(_tmpLeftArmMuscle);
        final float _tmpRightArmMuscle;
        _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
        _item.setRightArmMuscle(_tmpRightArmMuscle);
        final float _tmpLeftLegMuscle;
        _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
        _item.setLeftLegMuscle(_tmpLeftLegMuscle);
        final float _tmpRightLegMuscle;
        _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
        _item.setRightLegMuscle(_tmpRightLegMuscle);
        _result.add(_item);
      }
      // Empty when nothing falls in the range or when startDate is greater than endDate.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every reading whose ssx_timpestamp is at or after week_month_year_group, with
  // no upper bound and no ORDER BY. With the bound at 1000, a row at 999 is skipped and rows at
  // 1000 and later are kept. Rows with a NULL timestamp are never returned, because NULL >= 1000
  // is not true.
  @Override
  public List<ScaleDataEntity> getWMYReadings(final long week_month_year_group) {
    final String _sql = "SELECT * FROM ssx_readingdata WHERE ssx_timpestamp >=? ";
    // One placeholder, which holds the lower bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week_month_year_group);
    __db.assertNotSuspendingTransaction();
    // A single run on the caller's thread; readings added later are not seen unless the method is
    // called again.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
      final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
      final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
      final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
      final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
      final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
      final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
      final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
      final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
      final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
      final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
      final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
      final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
      final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
      final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
      final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
      final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
      final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
      final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
      final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
      final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
      // The SQL has no ORDER BY, so callers that need readings in time order must sort this list
      // by timestamp themselves.
      final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleDataEntity _item;
        _item = new ScaleDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDevice_id;
        _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDevice_id(_tmpDevice_id);
        final int _tmpDevice_type;
        _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDevice_type(_tmpDevice_type);
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final Double _tmpBmi;
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _tmpBmi = null;
        } else {
          _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
        }
        _item.setBmi(_tmpBmi);
        final Double _tmpBody_fat;
        if (_cursor.isNull(_cursorIndexOfBodyFat)) {
          _tmpBody_fat = null;
        } else {
          _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
        }
        _item.setBody_fat(_tmpBody_fat);
        final String _tmpPhysique;
        _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
        _item.setPhysique(_tmpPhysique);
        final Double _tmpFat_free_weight;
        if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
          _tmpFat_free_weight = null;
        } else {
          _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
        }
        _item.setFat_free_weight(_tmpFat_free_weight);
        final Double _tmpSubcutaneous_fat;
        if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
          _tmpSubcutaneous_fat = null;
        } else {
          _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
        }
        _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
        final Double _tmpVisceral_fat;
        if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
          _tmpVisceral_fat = null;
        } else {
          _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
        }
        _item.setVisceral_fat(_tmpVisceral_fat);
        final Double _tmpBody_water;
        if (_cursor.isNull(_cursorIndexOfBodyWater)) {
          _tmpBody_water = null;
        } else {
          _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
        }
        _item.setBody_water(_tmpBody_water);
        final Double _tmpSkeletal_muscle;
        if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
          _tmpSkeletal_muscle = null;
        } else {
          _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
        }
        _item.setSkeletal_muscle(_tmpSkeletal_muscle);
        final Double _tmpMuscle_mass;
        if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
          _tmpMuscle_mass = null;
        } else {
          _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
        }
        _item.setMuscle_mass(_tmpMuscle_mass);
        final Double _tmpBone_mass;
        if (_cursor.isNull(_cursorIndexOfBoneMass)) {
          _tmpBone_mass = null;
        } else {
          _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
        }
        _item.setBone_mass(_tmpBone_mass);
        final Double _tmpProtein;
        if (_cursor.isNull(_cursorIndexOfProtein)) {
          _tmpProtein = null;
        } else {
          _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        }
        _item.setProtein(_tmpProtein);
        final Double _tmpBmr;
        if (_cursor.isNull(_cursorIndexOfBmr)) {
          _tmpBmr = null;
        } else {
          _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
        }
        _item.setBmr(_tmpBmr);
        final Double _tmpMetabolic_age;
        if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
          _tmpMetabolic_age = null;
        } else {
          _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
        }
        _item.setMetabolic_age(_tmpMetabolic_age);
        final Double _tmpHealth_score;
        if (_cursor.isNull(_cursorIndexOfHealthScore)) {
          _tmpHealth_score = null;
        } else {
          _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
        }
        _item.setHealth_score(_tmpHealth_score);
        final float _tmpBodyTrunkFat;
        _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
        _item.setBodyTrunkFat(_tmpBodyTrunkFat);
        final float _tmpLeftArmFat;
        _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
        _item.setLeftArmFat(_tmpLeftArmFat);
        final float _tmpRightArmFat;
        _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
        _item.setRightArmFat(_tmpRightArmFat);
        final float _tmpLeftLegFat;
        _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
        _item.setLeftLegFat(_tmpLeftLegFat);
        final float _tmpRightLegFat;
        _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
        _item.setRightLegFat(_tmpRightLegFat);
        final float _tmpBodyTrunkMuscle;
        _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
        _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
        final float _tmpLeftArmMuscle;
        _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
        _item.setLeftArmMuscle(_tmpLeftArmMuscle);
        final float _tmpRightArmMuscle;
        _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
        _item.setRightArmMuscle(_tmpRightArmMuscle);
        final float _tmpLeftLegMuscle;
        _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
        _item.setLeftLegMuscle(_tmpLeftLegMuscle);
        final float _tmpRightLegMuscle;
        _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
        _item.setRightLegMuscle(_tmpRightLegMuscle);
        _result.add(_item);
      }
      // Empty when no reading is at or after the bound.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable version of getWMYReadings. The lower bound is bound once here, before the LiveData
  // exists, so every refresh reuses that same bound. To move the window, call the method again and
  // observe the new LiveData it returns.
  @Override
  public LiveData<List<ScaleDataEntity>> getWMYReadingsLive(final long week_month_year_group) {
    final String _sql = "SELECT * FROM ssx_readingdata WHERE ssx_timpestamp >=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week_month_year_group);
    // Refreshes follow any write to the table. A new reading at or after the bound appears in the
    // next emission. A reading before the bound still causes a reload, which yields the same rows
    // as before.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ssx_readingdata"}, false, new Callable<List<ScaleDataEntity>>() {
      @Override
      public List<ScaleDataEntity> call() throws Exception {
        // Queries with the bound captured when the method was called, not a value read again at
        // refresh time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
          final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
          final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
          final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
          final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
          final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
          final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
          final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
          final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
          final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
          final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
          final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
          final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
          final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
          // A new list on every refresh; rows come in whatever order SQLite returns, since the
          // query sets none.
          final List<ScaleDataEntity> _result = new ArrayList<ScaleDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaleDataEntity _item;
            _item = new ScaleDataEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDevice_id(_tmpDevice_id);
            final int _tmpDevice_type;
            _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
            _item.setDevice_type(_tmpDevice_type);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final Double _tmpBmi;
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _tmpBmi = null;
            } else {
              _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            }
            _item.setBmi(_tmpBmi);
            final Double _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
            }
            _item.setBody_fat(_tmpBody_fat);
            final String _tmpPhysique;
            _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
            _item.setPhysique(_tmpPhysique);
            final Double _tmpFat_free_weight;
            if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
              _tmpFat_free_weight = null;
            } else {
              _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
            }
            _item.setFat_free_weight(_tmpFat_free_weight);
            final Double _tmpSubcutaneous_fat;
            if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
              _tmpSubcutaneous_fat = null;
            } else {
              _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
            }
            _item.setSubcutaneous_fat(_tmpSubcutaneous_fat);
            final Double _tmpVisceral_fat;
            if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
              _tmpVisceral_fat = null;
            } else {
              _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            }
            _item.setVisceral_fat(_tmpVisceral_fat);
            final Double _tmpBody_water;
            if (_cursor.isNull(_cursorIndexOfBodyWater)) {
              _tmpBody_water = null;
            } else {
              _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
            }
            _item.setBody_water(_tmpBody_water);
            final Double _tmpSkeletal_muscle;
            if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
              _tmpSkeletal_muscle = null;
            } else {
              _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
            }
            _item.setSkeletal_muscle(_tmpSkeletal_muscle);
            final Double _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
            }
            _item.setMuscle_mass(_tmpMuscle_mass);
            final Double _tmpBone_mass;
            if (_cursor.isNull(_cursorIndexOfBoneMass)) {
              _tmpBone_mass = null;
            } else {
              _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
            }
            _item.setBone_mass(_tmpBone_mass);
            final Double _tmpProtein;
            if (_cursor.isNull(_cursorIndexOfProtein)) {
              _tmpProtein = null;
            } else {
              _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            }
            _item.setProtein(_tmpProtein);
            final Double _tmpBmr;
            if (_cursor.isNull(_cursorIndexOfBmr)) {
              _tmpBmr = null;
            } else {
              _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            }
            _item.setBmr(_tmpBmr);
            final Double _tmpMetabolic_age;
            if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
              _tmpMetabolic_age = null;
            } else {
              _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
            }
            _item.setMetabolic_age(_tmpMetabolic_age);
            final Double _tmpHealth_score;
            if (_cursor.isNull(_cursorIndexOfHealthScore)) {
              _tmpHealth_score = null;
            } else {
              _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
            }
            _item.setHealth_score(_tmpHealth_score);
            final float _tmpBodyTrunkFat;
            _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
            _item.setBodyTrunkFat(_tmpBodyTrunkFat);
            final float _tmpLeftArmFat;
            _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
            _item.setLeftArmFat(_tmpLeftArmFat);
            final float _tmpRightArmFat;
            _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
            _item.setRightArmFat(_tmpRightArmFat);
            final float _tmpLeftLegFat;
            _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
            _item.setLeftLegFat(_tmpLeftLegFat);
            final float _tmpRightLegFat;
            _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
            _item.setRightLegFat(_tmpRightLegFat);
            final float _tmpBodyTrunkMuscle;
            _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
            _item.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
            final float _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
            _item.setLeftArmMuscle(_tmpLeftArmMuscle);
            final float _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
            _item.setRightArmMuscle(_tmpRightArmMuscle);
            final float _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
            _item.setLeftLegMuscle(_tmpLeftLegMuscle);
            final float _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
            _item.setRightLegMuscle(_tmpRightLegMuscle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query, still holding its bound value, to the pool once the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the reading whose ssx_timpestamp equals timeStamp. If several rows share
  // that value, only the first row SQLite returns is mapped, and with no ORDER BY which one that
  // is has no fixed rule. With no match the result is null.
  @Override
  public ScaleDataEntity getDataByTimeStamp(final long timeStamp) {
    final String _sql = "SELECT * FROM ssx_readingdata WHERE ssx_timpestamp =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    // Runs immediately on the calling thread, under the same thread rules as the other blocking
    // reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups happen before moveToFirst, so a schema mismatch throws even when no row
      // matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_reading_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_smartscale_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_timpestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_device_address");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmi");
      final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_fat");
      final int _cursorIndexOfPhysique = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_physique");
      final int _cursorIndexOfFatFreeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_fatfree");
      final int _cursorIndexOfSubcutaneousFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_sub_fat");
      final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_vis_fat");
      final int _cursorIndexOfBodyWater = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_body_water");
      final int _cursorIndexOfSkeletalMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_skele_muscle");
      final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_muscle_mass");
      final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bone_mass");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_protein");
      final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_bmr");
      final int _cursorIndexOfMetabolicAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_metabolic_age");
      final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ssx_health_score");
      final int _cursorIndexOfBodyTrunkFat = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_fat");
      final int _cursorIndexOfLeftArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_fat");
      final int _cursorIndexOfRightArmFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_fat");
      final int _cursorIndexOfLeftLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_fat");
      final int _cursorIndexOfRightLegFat = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_fat");
      final int _cursorIndexOfBodyTrunkMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk_muscle_mass");
      final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_arm_muscle_mass");
      final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_arm_muscle_mass");
      final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "left_leg_muscle_mass");
      final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "right_leg_muscle_mass");
      final ScaleDataEntity _result;
      // moveToFirst returning false means no row holds that exact timestamp. A near value such as
      // 1001 for a stored 1000 counts as no match.
      if(_cursor.moveToFirst()) {
        _result = new ScaleDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpDevice_id;
        _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDevice_id(_tmpDevice_id);
        final int _tmpDevice_type;
        _tmpDevice_type = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.setDevice_type(_tmpDevice_type);
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final Double _tmpBmi;
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _tmpBmi = null;
        } else {
          _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
        }
        _result.setBmi(_tmpBmi);
        final Double _tmpBody_fat;
        if (_cursor.isNull(_cursorIndexOfBodyFat)) {
          _tmpBody_fat = null;
        } else {
          _tmpBody_fat = _cursor.getDouble(_cursorIndexOfBodyFat);
        }
        _result.setBody_fat(_tmpBody_fat);
        final String _tmpPhysique;
        _tmpPhysique = _cursor.getString(_cursorIndexOfPhysique);
        _result.setPhysique(_tmpPhysique);
        final Double _tmpFat_free_weight;
        if (_cursor.isNull(_cursorIndexOfFatFreeWeight)) {
          _tmpFat_free_weight = null;
        } else {
          _tmpFat_free_weight = _cursor.getDouble(_cursorIndexOfFatFreeWeight);
        }
        _result.setFat_free_weight(_tmpFat_free_weight);
        final Double _tmpSubcutaneous_fat;
        if (_cursor.isNull(_cursorIndexOfSubcutaneousFat)) {
          _tmpSubcutaneous_fat = null;
        } else {
          _tmpSubcutaneous_fat = _cursor.getDouble(_cursorIndexOfSubcutaneousFat);
        }
        _result.setSubcutaneous_fat(_tmpSubcutaneous_fat);
        final Double _tmpVisceral_fat;
        if (_cursor.isNull(_cursorIndexOfVisceralFat)) {
          _tmpVisceral_fat = null;
        } else {
          _tmpVisceral_fat = _cursor.getDouble(_cursorIndexOfVisceralFat);
        }
        _result.setVisceral_fat(_tmpVisceral_fat);
        final Double _tmpBody_water;
        if (_cursor.isNull(_cursorIndexOfBodyWater)) {
          _tmpBody_water = null;
        } else {
          _tmpBody_water = _cursor.getDouble(_cursorIndexOfBodyWater);
        }
        _result.setBody_water(_tmpBody_water);
        final Double _tmpSkeletal_muscle;
        if (_cursor.isNull(_cursorIndexOfSkeletalMuscle)) {
          _tmpSkeletal_muscle = null;
        } else {
          _tmpSkeletal_muscle = _cursor.getDouble(_cursorIndexOfSkeletalMuscle);
        }
        _result.setSkeletal_muscle(_tmpSkeletal_muscle);
        final Double _tmpMuscle_mass;
        if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
          _tmpMuscle_mass = null;
        } else {
          _tmpMuscle_mass = _cursor.getDouble(_cursorIndexOfMuscleMass);
        }
        _result.setMuscle_mass(_tmpMuscle_mass);
        final Double _tmpBone_mass;
        if (_cursor.isNull(_cursorIndexOfBoneMass)) {
          _tmpBone_mass = null;
        } else {
          _tmpBone_mass = _cursor.getDouble(_cursorIndexOfBoneMass);
        }
        _result.setBone_mass(_tmpBone_mass);
        final Double _tmpProtein;
        if (_cursor.isNull(_cursorIndexOfProtein)) {
          _tmpProtein = null;
        } else {
          _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        }
        _result.setProtein(_tmpProtein);
        final Double _tmpBmr;
        if (_cursor.isNull(_cursorIndexOfBmr)) {
          _tmpBmr = null;
        } else {
          _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
        }
        _result.setBmr(_tmpBmr);
        final Double _tmpMetabolic_age;
        if (_cursor.isNull(_cursorIndexOfMetabolicAge)) {
          _tmpMetabolic_age = null;
        } else {
          _tmpMetabolic_age = _cursor.getDouble(_cursorIndexOfMetabolicAge);
        }
        _result.setMetabolic_age(_tmpMetabolic_age);
        final Double _tmpHealth_score;
        if (_cursor.isNull(_cursorIndexOfHealthScore)) {
          _tmpHealth_score = null;
        } else {
          _tmpHealth_score = _cursor.getDouble(_cursorIndexOfHealthScore);
        }
        _result.setHealth_score(_tmpHealth_score);
        final float _tmpBodyTrunkFat;
        _tmpBodyTrunkFat = _cursor.getFloat(_cursorIndexOfBodyTrunkFat);
        _result.setBodyTrunkFat(_tmpBodyTrunkFat);
        final float _tmpLeftArmFat;
        _tmpLeftArmFat = _cursor.getFloat(_cursorIndexOfLeftArmFat);
        _result.setLeftArmFat(_tmpLeftArmFat);
        final float _tmpRightArmFat;
        _tmpRightArmFat = _cursor.getFloat(_cursorIndexOfRightArmFat);
        _result.setRightArmFat(_tmpRightArmFat);
        final float _tmpLeftLegFat;
        _tmpLeftLegFat = _cursor.getFloat(_cursorIndexOfLeftLegFat);
        _result.setLeftLegFat(_tmpLeftLegFat);
        final float _tmpRightLegFat;
        _tmpRightLegFat = _cursor.getFloat(_cursorIndexOfRightLegFat);
        _result.setRightLegFat(_tmpRightLegFat);
        final float _tmpBodyTrunkMuscle;
        _tmpBodyTrunkMuscle = _cursor.getFloat(_cursorIndexOfBodyTrunkMuscle);
        _result.setBodyTrunkMuscle(_tmpBodyTrunkMuscle);
        final float _tmpLeftArmMuscle;
        _tmpLeftArmMuscle = _cursor.getFloat(_cursorIndexOfLeftArmMuscle);
        _result.setLeftArmMuscle(_tmpLeftArmMuscle);
        final float _tmpRightArmMuscle;
        _tmpRightArmMuscle = _cursor.getFloat(_cursorIndexOfRightArmMuscle);
        _result.setRightArmMuscle(_tmpRightArmMuscle);
        final float _tmpLeftLegMuscle;
        _tmpLeftLegMuscle = _cursor.getFloat(_cursorIndexOfLeftLegMuscle);
        _result.setLeftLegMuscle(_tmpLeftLegMuscle);
        final float _tmpRightLegMuscle;
        _tmpRightLegMuscle = _cursor.getFloat(_cursorIndexOfRightLegMuscle);
        _result.setRightLegMuscle(_tmpRightLegMuscle);
      } else {
        // No matching row: the caller gets null and must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released whether or not a row was found, and also when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
