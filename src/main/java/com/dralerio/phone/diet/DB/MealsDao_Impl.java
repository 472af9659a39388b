/*
 * Stores and reads meal rows of the diet_meals SQLite table through Room's runtime classes,
 * implementing MealsDao. The constructor builds four statement helpers over one shared
 * RoomDatabase: an insert-or-replace, a delete keyed on diet_food_id, an update keyed on
 * diet_food_id, and a reusable delete by category and id. Each write wraps its statement in begin,
 * mark-successful and end transaction calls, so an exception rolls the change back. Each blocking
 * read acquires a pooled query, binds its arguments, maps cursor rows column by column into
 * MealsENTITY objects, then closes the cursor and releases the query in finally. The LiveData
 * reads keep their bound query for the life of the returned callable and re-run it whenever the
 * invalidation tracker reports a write to diet_meals. Rows with diet_date -1 and a program_id are
 * read by their own program queries, apart from the dated rows.
 */
package com.dralerio.phone.diet.DB;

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
 * Every method works on the database passed to the constructor. The adapters and the shared delete
 * statement are built once there and reused by every later call.
 */
public final class MealsDao_Impl implements MealsDao {
  /**
   * The database that every query, transaction and statement helper in this class runs against.
   * The write methods call its transaction methods directly.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert-or-replace statement. Only insert uses it.
   */
  private final EntityInsertionAdapter<MealsENTITY> __insertionAdapterOfMealsENTITY;

  /**
   * Deletes a single row, matched by the entity's diet_food_id. Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<MealsENTITY> __deletionAdapterOfMealsENTITY;

  /**
   * Rewrites all 15 columns of the row whose diet_food_id equals the entity's. Only update uses
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<MealsENTITY> __updateAdapterOfMealsENTITY;

  /**
   * One compiled DELETE statement shared across calls to deleteMealsData. Each acquire must be
   * matched by a release so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMealsData;

  /**
   * The constructor only creates the helpers. No SQL runs here, because each helper compiles the
   * text from its createQuery when it is first acquired.
   */
  public MealsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMealsENTITY = new EntityInsertionAdapter<MealsENTITY>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a unique constraint is
        // deleted and the new values are stored, instead of the insert failing.
        return "INSERT OR REPLACE INTO `diet_meals` (`diet_food_id`,`diet_ndb_id`,`diet_date`,`diet_select_categories`,`diet_product_name`,`diet_quantity`,`diet_serving`,`diet_calories`,`diet_protien`,`diet_carbs`,`diet_fats`,`diet_fiber`,`program_id`,`diet_day`,`diet_week`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealsENTITY value) {
        // Placeholders are numbered 1 to 15 in the order the columns appear in the INSERT list.
        // Adding or reordering a column means changing both the query text and these indexes
        // together.
        if (value.getFood_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFood_id());
        }
        // Ndb id and date come from primitive getters, so they are bound as numbers with no null
        // case. The String and Integer fields are checked first, and store SQL NULL when absent.
        stmt.bindLong(2, value.getNdb_id());
        stmt.bindLong(3, value.getDate());
        if (value.getSelected_cat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelected_cat());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItem_name());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuantity());
        }
        if (value.getServing() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServing());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCalories());
        }
        if (value.getProtien() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProtien());
        }
        if (value.getCarbs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCarbs());
        }
        if (value.getFats() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFats());
        }
        if (value.getFiber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFiber());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgramId());
        }
        // Day and week are Integer objects. The null check avoids unboxing a null, which would
        // throw, and keeps NULL in the column instead of 0.
        if (value.getDay() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDay());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWeek());
        }
      }
    };
    this.__deletionAdapterOfMealsENTITY = new EntityDeletionOrUpdateAdapter<MealsENTITY>(__db) {
      @Override
      public String createQuery() {
        // The entity's diet_food_id is the only value used. A null id binds NULL, and since = NULL
        // is never true in SQL, such an entity deletes nothing.
        return "DELETE FROM `diet_meals` WHERE `diet_food_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealsENTITY value) {
        if (value.getFood_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFood_id());
        }
      }
    };
    this.__updateAdapterOfMealsENTITY = new EntityDeletionOrUpdateAdapter<MealsENTITY>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its own partial change on a constraint
        // violation. The target row is found by diet_food_id in the WHERE clause.
        return "UPDATE OR ABORT `diet_meals` SET `diet_food_id` = ?,`diet_ndb_id` = ?,`diet_date` = ?,`diet_select_categories` = ?,`diet_product_name` = ?,`diet_quantity` = ?,`diet_serving` = ?,`diet_calories` = ?,`diet_protien` = ?,`diet_carbs` = ?,`diet_fats` = ?,`diet_fiber` = ?,`program_id` = ?,`diet_day` = ?,`diet_week` = ? WHERE `diet_food_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealsENTITY value) {
        // Indexes 1 to 15 fill the SET list in column order, mirroring the insert binding above.
        if (value.getFood_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFood_id());
        }
        // As in the insert binding, the two primitive fields are bound straight away, without a
        // null check.
        stmt.bindLong(2, value.getNdb_id());
        stmt.bindLong(3, value.getDate());
        if (value.getSelected_cat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelected_cat());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItem_name());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuantity());
        }
        if (value.getServing() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServing());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCalories());
        }
        if (value.getProtien() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProtien());
        }
        if (value.getCarbs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCarbs());
        }
        if (value.getFats() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFats());
        }
        if (value.getFiber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFiber());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgramId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDay());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWeek());
        }
        // Index 16 is the WHERE key, bound from the same getter as index 1. An update therefore
        // always targets the row whose id the entity already carries, and it cannot move a row to
        // a different id.
        if (value.getFood_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFood_id());
        }
      }
    };
    this.__preparedStmtOfDeleteMealsData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A row is deleted only when its category and its food id equal
        // the two bound arguments.
        final String _query = "DELETE FROM diet_meals WHERE diet_select_categories=?  AND diet_food_id=? ";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid reported by the insert statement for the stored row, after the whole
   * operation commits.
   */
  @Override
  public long insert(MealsENTITY waterENTITY) {
    // Checks that no suspending transaction is in progress before this blocking call opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction, so an exception leaves the table unchanged.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMealsENTITY.insertAndReturnId(waterENTITY);
      // Marking success before returning is what lets endTransaction commit. If insertAndReturnId
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose diet_food_id equals the entity's and ignores every other field. The
   * affected-row count from handle is discarded, so deleting a missing row is silent.
   */
  @Override
  public void delete(MealsENTITY waterENTITY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMealsENTITY.handle(waterENTITY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity inside one transaction. If any statement throws, none of the updates
   * are kept. An empty array runs no statement and simply commits.
   */
  @Override
  public void update(MealsENTITY... waterENTITY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMealsENTITY.handleMultiple(waterENTITY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows matching both category and id. A null argument binds NULL, which makes its
   * condition match no row, so nothing is deleted.
   */
  @Override
  public void deleteMealsData(String catgory, String id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound to the shared statement before the transaction opens. The statement is
    // released only after the transaction ends, in finally, so a failure still returns it for
    // reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMealsData.acquire();
    int _argIndex = 1;
    if (catgory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catgory);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used. Matching zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMealsData.release(_stmt);
    }
  }

  /**
   * Reads every row of diet_meals into a new list, in table order with no ORDER BY. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<MealsENTITY> getMealsData() {
    final String _sql = "SELECT * FROM diet_meals";
    // The 0 is the number of bind arguments. The query object comes from a pool and is given back
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are requested. The cursor is read directly and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. If a column is missing, this throws
      // instead of reading the wrong field.
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
      final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
      final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
      final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
      final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
      final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
      // The cursor's row count sizes the list up front.
      final List<MealsENTITY> _result = new ArrayList<MealsENTITY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealsENTITY _item;
        _item = new MealsENTITY();
        final String _tmpFood_id;
        // getString returns null for a NULL column, so the nullable String fields carry NULL
        // through unchanged.
        _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
        _item.setFood_id(_tmpFood_id);
        final int _tmpNdb_id;
        // diet_ndb_id and diet_date are read as primitives, so a NULL stored in either one is read
        // as 0.
        _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
        _item.setNdb_id(_tmpNdb_id);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpSelected_cat;
        _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
        _item.setSelected_cat(_tmpSelected_cat);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpServing;
        _tmpServing = _cursor.getString(_cursorIndexOfServing);
        _item.setServing(_tmpServing);
        final String _tmpCalories;
        _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final String _tmpProtien;
        _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
        _item.setProtien(_tmpProtien);
        final String _tmpCarbs;
        _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
        _item.setCarbs(_tmpCarbs);
        final String _tmpFats;
        _tmpFats = _cursor.getString(_cursorIndexOfFats);
        _item.setFats(_tmpFats);
        final String _tmpFiber;
        _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
        _item.setFiber(_tmpFiber);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final Integer _tmpDay;
        // Day and week are checked with isNull first, because getInt would turn NULL into 0. The
        // entity keeps a missing day distinct from day 0.
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _item.setWeek(_tmpWeek);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both a normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose diet_food_id equals id, or null when none matches. A null id also
   * gives null, since = NULL matches nothing.
   */
  @Override
  public MealsENTITY getMealsDataById(String id) {
    final String _sql = "SELECT * FROM diet_meals WHERE diet_food_id=?";
    // The 1 reserves a single bind slot, for the id.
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
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
      final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
      final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
      final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
      final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
      final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
      final MealsENTITY _result;
      // Only the first row is mapped. If several rows shared an id, the others would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new MealsENTITY();
        final String _tmpFood_id;
        _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
        _result.setFood_id(_tmpFood_id);
        final int _tmpNdb_id;
        _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
        _result.setNdb_id(_tmpNdb_id);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpSelected_cat;
        _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
        _result.setSelected_cat(_tmpSelected_cat);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _result.setItem_name(_tmpItem_name);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpServing;
        _tmpServing = _cursor.getString(_cursorIndexOfServing);
        _result.setServing(_tmpServing);
        final String _tmpCalories;
        _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final String _tmpProtien;
        _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
        _result.setProtien(_tmpProtien);
        final String _tmpCarbs;
        _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
        _result.setCarbs(_tmpCarbs);
        final String _tmpFats;
        _tmpFats = _cursor.getString(_cursorIndexOfFats);
        _result.setFats(_tmpFats);
        final String _tmpFiber;
        _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
        _result.setFiber(_tmpFiber);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _result.setProgramId(_tmpProgramId);
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _result.setWeek(_tmpWeek);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData over all rows. While it is observed, it re-runs the query whenever the
   * invalidation tracker sees a write to diet_meals. No thread assertion is made here, because the
   * query only runs later inside the callable.
   */
  @Override
  public LiveData<List<MealsENTITY>> getLiveMealsData() {
    final String _sql = "SELECT * FROM diet_meals";
    // The query is acquired once here and reused by every re-run of the callable below. That is
    // why it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch. The false means the callable is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<List<MealsENTITY>>() {
      @Override
      public List<MealsENTITY> call() throws Exception {
        // Each re-run opens a fresh cursor and closes it in finally, while the bound query stays
        // alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
          final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
          final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
          final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
          final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
          final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
          final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
          final List<MealsENTITY> _result = new ArrayList<MealsENTITY>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does
          // nothing on an empty result.
          while(_cursor.moveToNext()) {
            final MealsENTITY _item;
            _item = new MealsENTITY();
            final String _tmpFood_id;
            _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
            _item.setFood_id(_tmpFood_id);
            final int _tmpNdb_id;
            _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
            _item.setNdb_id(_tmpNdb_id);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpSelected_cat;
            _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
            _item.setSelected_cat(_tmpSelected_cat);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final String _tmpQuantity;
            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpServing;
            _tmpServing = _cursor.getString(_cursorIndexOfServing);
            _item.setServing(_tmpServing);
            final String _tmpCalories;
            _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final String _tmpProtien;
            _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
            _item.setProtien(_tmpProtien);
            final String _tmpCarbs;
            _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
            _item.setCarbs(_tmpCarbs);
            final String _tmpFats;
            _tmpFats = _cursor.getString(_cursorIndexOfFats);
            _item.setFats(_tmpFats);
            final String _tmpFiber;
            _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
            _item.setFiber(_tmpFiber);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _item.setProgramId(_tmpProgramId);
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            _item.setDay(_tmpDay);
            final Integer _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            }
            _item.setWeek(_tmpWeek);
            _result.add(_item);
          }
          // A new list is built on every run, so observers receive a fresh object for each change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, which ties its
      // lifetime to the LiveData that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of rows whose diet_date equals _date exactly, with no range. The caller must
   * pass the same long that was stored: for example, 1000 and 1001 never match each other.
   */
  @Override
  public List<MealsENTITY> getMealsTodaysData(long _date) {
    final String _sql = " SELECT * FROM diet_meals WHERE diet_date =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long is bound directly, with no null case. Passing -1 would select the program rows that
    // getTotalDay and getTotalWeek aggregate over.
    _statement.bindLong(_argIndex, _date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
      final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
      final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
      final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
      final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
      final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
      final List<MealsENTITY> _result = new ArrayList<MealsENTITY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealsENTITY _item;
        _item = new MealsENTITY();
        // The mapping is field-for-field the same as in getMealsData. Any change to the entity's
        // columns must be made in every copy of this block.
        final String _tmpFood_id;
        _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
        _item.setFood_id(_tmpFood_id);
        final int _tmpNdb_id;
        _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
        _item.setNdb_id(_tmpNdb_id);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpSelected_cat;
        _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
        _item.setSelected_cat(_tmpSelected_cat);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpServing;
        _tmpServing = _cursor.getString(_cursorIndexOfServing);
        _item.setServing(_tmpServing);
        final String _tmpCalories;
        _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final String _tmpProtien;
        _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
        _item.setProtien(_tmpProtien);
        final String _tmpCarbs;
        _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
        _item.setCarbs(_tmpCarbs);
        final String _tmpFats;
        _tmpFats = _cursor.getString(_cursorIndexOfFats);
        _item.setFats(_tmpFats);
        final String _tmpFiber;
        _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
        _item.setFiber(_tmpFiber);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _item.setWeek(_tmpWeek);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live version of getMealsTodaysData. _date is bound once here, so watching another date needs a
   * new call and a new LiveData.
   */
  @Override
  public LiveData<List<MealsENTITY>> getMealsTodaysLiveData(long _date) {
    final String _sql = " SELECT * FROM diet_meals WHERE diet_date =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<List<MealsENTITY>>() {
      @Override
      public List<MealsENTITY> call() throws Exception {
        // Every notification from the tracker runs this query again with the date bound at
        // creation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
          final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
          final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
          final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
          final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
          final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
          final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
          final List<MealsENTITY> _result = new ArrayList<MealsENTITY>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealsENTITY _item;
            _item = new MealsENTITY();
            final String _tmpFood_id;
            _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
            _item.setFood_id(_tmpFood_id);
            final int _tmpNdb_id;
            _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
            _item.setNdb_id(_tmpNdb_id);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpSelected_cat;
            _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
            _item.setSelected_cat(_tmpSelected_cat);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final String _tmpQuantity;
            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpServing;
            _tmpServing = _cursor.getString(_cursorIndexOfServing);
            _item.setServing(_tmpServing);
            final String _tmpCalories;
            _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final String _tmpProtien;
            _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
            _item.setProtien(_tmpProtien);
            final String _tmpCarbs;
            _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
            _item.setCarbs(_tmpCarbs);
            final String _tmpFats;
            _tmpFats = _cursor.getString(_cursorIndexOfFats);
            _item.setFats(_tmpFats);
            final String _tmpFiber;
            _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
            _item.setFiber(_tmpFiber);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _item.setProgramId(_tmpProgramId);
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            _item.setDay(_tmpDay);
            final Integer _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            }
            _item.setWeek(_tmpWeek);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query bound to this date when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches the diet_quantity of the first row matching both conditions, and emits null when no
   * row matches. Both placeholders receive _date: the first is compared with diet_date, the second
   * with diet_food_id.
   */
  @Override
  public LiveData<String> getWaterLive(long _date) {
    final String _sql = " SELECT diet_quantity FROM diet_meals WHERE diet_date =?  AND diet_food_id =? ";
    // Two bind slots, one for each placeholder in the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Column 0 is diet_quantity, the only column selected. It is passed on as the stored
          // string, or null if that column is NULL.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = _tmp;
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

  /**
   * Watches the highest diet_day among rows with diet_date -1 and the given program_id. If
   * matching rows have diet_day 1, 3 and 2, it emits 3. With no matching rows, MAX yields one row
   * holding NULL and the LiveData emits null.
   */
  @Override
  public LiveData<Integer> getTotalDay(String programId) {
    final String _sql = " SELECT MAX(diet_day) FROM diet_meals WHERE diet_date =-1 AND program_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null programId binds NULL, which matches no row, so the emitted value is null.
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds here.
          // The empty case that matters is the NULL value checked next.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Same as getTotalDay but over diet_week. For weeks 1, 1 and 2 in one program it emits 2. MAX
   * skips rows whose diet_week is NULL.
   */
  @Override
  public LiveData<Integer> getTotalWeek(String programId) {
    final String _sql = " SELECT MAX(diet_week) FROM diet_meals WHERE diet_date =-1 AND program_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each tracker notification re-runs the aggregate with the programId bound at creation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Watches rows with diet_date -1 for one program, day and week. The first parameter, named
   * _date, is bound to program_id. Day and week must match exactly, so day 2 of week 1 and day 2
   * of week 3 are separate results.
   */
  @Override
  public LiveData<List<MealsENTITY>> getProgramMealsTodaysLiveData(String _date, int day, int week) {
    final String _sql = " SELECT * FROM diet_meals WHERE diet_date =-1 AND program_id=? AND diet_day=? AND diet_week=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null first argument binds NULL, which makes the program_id condition match nothing and
    // leaves the list empty.
    if (_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _date);
    }
    _argIndex = 2;
    // The int day and week are widened to long for binding, and neither can be null.
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    _statement.bindLong(_argIndex, week);
    return __db.getInvalidationTracker().createLiveData(new String[]{"diet_meals"}, false, new Callable<List<MealsENTITY>>() {
      @Override
      public List<MealsENTITY> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
          final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
          final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
          final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
          final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
          final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
          final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
          final List<MealsENTITY> _result = new ArrayList<MealsENTITY>(_cursor.getCount());
          // Rows come in table order, since no ORDER BY is applied. Each one is mapped exactly as
          // in getMealsData.
          while(_cursor.moveToNext()) {
            final MealsENTITY _item;
            _item = new MealsENTITY();
            final String _tmpFood_id;
            _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
            _item.setFood_id(_tmpFood_id);
            final int _tmpNdb_id;
            _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
            _item.setNdb_id(_tmpNdb_id);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpSelected_cat;
            _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
            _item.setSelected_cat(_tmpSelected_cat);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final String _tmpQuantity;
            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpServing;
            _tmpServing = _cursor.getString(_cursorIndexOfServing);
            _item.setServing(_tmpServing);
            final String _tmpCalories;
            _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final String _tmpProtien;
            _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
            _item.setProtien(_tmpProtien);
            final String _tmpCarbs;
            _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
            _item.setCarbs(_tmpCarbs);
            final String _tmpFats;
            _tmpFats = _cursor.getString(_cursorIndexOfFats);
            _item.setFats(_tmpFats);
            final String _tmpFiber;
            _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
            _item.setFiber(_tmpFiber);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _item.setProgramId(_tmpProgramId);
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            _item.setDay(_tmpDay);
            final Integer _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            }
            _item.setWeek(_tmpWeek);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query holding the bound program, day and week when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the largest diet_date in the table, or 0 when the table is empty. With dates 5, 9 and
   * -1 stored, descending order puts 9 first and 9 is returned. The value -1 is returned only when
   * no row has a larger date.
   */
  @Override
  public long getLastEntryDate() {
    final String _sql = " SELECT diet_date FROM diet_meals ORDER BY diet_date DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // SQLite sorts NULL as the smallest value, so a NULL date comes first only if every row
        // has one. getLong then reads that NULL as 0.
        _result = _cursor.getLong(0);
      } else {
        // For an empty table, this 0 cannot be told apart from a stored date of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup and mapping as getMealsDataById. Returns the first row with the given
   * diet_food_id, or null when there is none or foodId is null.
   */
  @Override
  public MealsENTITY getDataByFoodID(String foodId) {
    final String _sql = " SELECT * FROM diet_meals WHERE diet_food_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (foodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, foodId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_food_id");
      final int _cursorIndexOfNdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_ndb_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_date");
      final int _cursorIndexOfSelectedCat = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_select_categories");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_quantity");
      final int _cursorIndexOfServing = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_serving");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_calories");
      final int _cursorIndexOfProtien = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_protien");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_carbs");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fats");
      final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_fiber");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_day");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_week");
      final MealsENTITY _result;
      // Only the first matching row is turned into an entity.
      if(_cursor.moveToFirst()) {
        _result = new MealsENTITY();
        final String _tmpFood_id;
        _tmpFood_id = _cursor.getString(_cursorIndexOfFoodId);
        _result.setFood_id(_tmpFood_id);
        final int _tmpNdb_id;
        _tmpNdb_id = _cursor.getInt(_cursorIndexOfNdbId);
        _result.setNdb_id(_tmpNdb_id);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpSelected_cat;
        _tmpSelected_cat = _cursor.getString(_cursorIndexOfSelectedCat);
        _result.setSelected_cat(_tmpSelected_cat);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _result.setItem_name(_tmpItem_name);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpServing;
        _tmpServing = _cursor.getString(_cursorIndexOfServing);
        _result.setServing(_tmpServing);
        final String _tmpCalories;
        _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final String _tmpProtien;
        _tmpProtien = _cursor.getString(_cursorIndexOfProtien);
        _result.setProtien(_tmpProtien);
        final String _tmpCarbs;
        _tmpCarbs = _cursor.getString(_cursorIndexOfCarbs);
        _result.setCarbs(_tmpCarbs);
        final String _tmpFats;
        _tmpFats = _cursor.getString(_cursorIndexOfFats);
        _result.setFats(_tmpFats);
        final String _tmpFiber;
        _tmpFiber = _cursor.getString(_cursorIndexOfFiber);
        _result.setFiber(_tmpFiber);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _result.setProgramId(_tmpProgramId);
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _result.setWeek(_tmpWeek);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums diet_calories over rows whose diet_date equals _date. The entity keeps calories as
   * strings, and SQLite's SUM converts text that looks like a number. Rows holding 120 and 80.5
   * therefore sum to 200.5.
   */
  @Override
  public double getTotalCalories(long _date) {
    final String _sql = " SELECT SUM( diet_calories )  FROM diet_meals WHERE diet_date =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        // With no matching rows, SUM returns one row holding NULL, which getDouble reads as 0.0.
        // An empty day and a day totalling zero look the same to the caller.
        _result = _cursor.getDouble(0);
      } else {
        // Covers a cursor with no rows. An aggregate query like this one returns a row even when
        // nothing matches.
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
