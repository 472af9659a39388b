/*
 * Implements FSearchDao on a RoomDatabase. The constructor builds an insert adapter, a delete
 * adapter, an update adapter and a shared clear-table statement, and each one holds its SQL and
 * binds entity fields to placeholders. Every write method first asserts it is not inside a
 * suspending transaction, then opens a transaction, runs its statement, marks success and ends the
 * transaction in finally, so a thrown exception rolls the write back. The read method runs a
 * SELECT and maps each cursor row into a new entity.
 */
package com.dralerio.phone.diet.DB;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FSearchDao_Impl implements FSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FrequentlySearcedEntity> __insertionAdapterOfFrequentlySearcedEntity;

  private final EntityDeletionOrUpdateAdapter<FrequentlySearcedEntity> __deletionAdapterOfFrequentlySearcedEntity;

  private final EntityDeletionOrUpdateAdapter<FrequentlySearcedEntity> __updateAdapterOfFrequentlySearcedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFSearchedData;

  public FSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrequentlySearcedEntity = new EntityInsertionAdapter<FrequentlySearcedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE carries out the DAO's REPLACE strategy: a row with the same ndb_id is removed
        // and the new one is written. Placeholders bind in column order, ndb_id first and then
        // item_name.
        return "INSERT OR REPLACE INTO `diet_frquentsearch` (`ndb_id`,`item_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentlySearcedEntity value) {
        // bindString needs a non-null value, so each getter is checked first and a null is bound
        // as SQL NULL.
        if (value.getNdbID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNdbID());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
      }
    };
    this.__deletionAdapterOfFrequentlySearcedEntity = new EntityDeletionOrUpdateAdapter<FrequentlySearcedEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on ndb_id alone, so the entity's item_name plays no part in a delete.
        return "DELETE FROM `diet_frquentsearch` WHERE `ndb_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentlySearcedEntity value) {
        if (value.getNdbID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNdbID());
        }
      }
    };
    this.__updateAdapterOfFrequentlySearcedEntity = new EntityDeletionOrUpdateAdapter<FrequentlySearcedEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice: once as the new value and once in WHERE. The row therefore keeps
        // its ndb_id and only item_name changes. For example, ("123","Apple") sets item_name to
        // Apple on the row whose ndb_id is 123.
        return "UPDATE OR ABORT `diet_frquentsearch` SET `ndb_id` = ?,`item_name` = ? WHERE `ndb_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentlySearcedEntity value) {
        if (value.getNdbID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNdbID());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        // This third placeholder is the WHERE key. If no row has that ndb_id, nothing is updated
        // and no error is raised.
        if (value.getNdbID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNdbID());
        }
      }
    };
    // The clear-table SQL is held once and reused across calls through acquire and release.
    this.__preparedStmtOfDeleteFSearchedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM diet_frquentsearch";
        return _query;
      }
    };
  }

  @Override
  public long insert(FrequentlySearcedEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFrequentlySearcedEntity.insertAndReturnId(obj);
      // If this line is skipped because an exception was thrown, endTransaction in finally rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FrequentlySearcedEntity savePlanEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFrequentlySearcedEntity.handle(savePlanEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FrequentlySearcedEntity savePlanEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFrequentlySearcedEntity.handle(savePlanEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFSearchedData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFSearchedData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFSearchedData.release(_stmt);
    }
  }

  @Override
  public List<FrequentlySearcedEntity> getFSearchedData() {
    final String _sql = "SELECT * FROM diet_frquentsearch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfNdbID = CursorUtil.getColumnIndexOrThrow(_cursor, "ndb_id");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<FrequentlySearcedEntity> _result = new ArrayList<FrequentlySearcedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FrequentlySearcedEntity _item;
        _item = new FrequentlySearcedEntity();
        final String _tmpNdbID;
        _tmpNdbID = _cursor.getString(_cursorIndexOfNdbID);
        _item.setNdbID(_tmpNdbID);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
