/*
 * Implements EquipmentDao with Room against the equipment table, whose equipment_id and
 * equipment_name columns map to the entity's id and name. Each write runs one of three prepared
 * adapters inside a transaction. Each read acquires a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query and maps the cursor, then closes the cursor and releases the query in a finally
 * block. A null id or name is bound as SQL NULL rather than rejected.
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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EquipmentDao_Impl implements EquipmentDao {
  // The database that every statement and transaction here runs against. The caller supplies it
  // and it is never replaced.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmentEntity> __insertionAdapterOfEquipmentEntity;

  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> __deletionAdapterOfEquipmentEntity;

  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> __updateAdapterOfEquipmentEntity;

  public EquipmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentEntity = new EntityInsertionAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that already exists overwrites that row instead of
        // failing, so insert also acts as an upsert.
        return "INSERT OR REPLACE INTO `equipment` (`equipment_id`,`equipment_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        // Parameter 1 is equipment_id and parameter 2 is equipment_name, matching the column order
        // in the INSERT.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfEquipmentEntity = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on equipment_id only, so the name in the passed entity is ignored. A null id
        // binds NULL, and = NULL matches no row, so nothing is deleted.
        return "DELETE FROM `equipment` WHERE `equipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEquipmentEntity = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites both columns of the row whose id matches. The id is bound twice, as the new
        // value in slot 1 and as the match key in slot 3, so update cannot change a row's id. OR
        // ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `equipment` SET `equipment_id` = ?,`equipment_name` = ? WHERE `equipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(EquipmentEntity... equipment) {
    // A Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Every row in the varargs array is written in one transaction. setTransactionSuccessful is
    // reached only if every insert succeeds, and endTransaction in finally then commits; if any
    // insert throws, all of them roll back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentEntity.insert(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EquipmentEntity... equipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity; an id with no matching row is skipped
      // without error.
      __deletionAdapterOfEquipmentEntity.handleMultiple(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EquipmentEntity... equipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; an entity whose id matches no row changes nothing.
      __updateAdapterOfEquipmentEntity.handleMultiple(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EquipmentEntity getEquipment(String id) {
    final String _sql = "SELECT * FROM equipment WHERE equipment_id =?";
    // acquire takes a query object sized for one argument from Room's pool. The release in the
    // finally block returns it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks either column instead of reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_name");
      final EquipmentEntity _result;
      // Only the first row is mapped; with no match the method returns null instead of an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new EquipmentEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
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
  public String getEquipmentName(String id) {
    final String _sql = "SELECT equipment_name FROM equipment WHERE equipment_id =?";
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
      if(_cursor.moveToFirst()) {
        // Column 0 is equipment_name, the only selected column. The result is null both when no
        // row matches and when the stored name is NULL.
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

  @Override
  public List<String> getAllEquipmentNames() {
    // Sorted by name in SQLite's default collation; an empty table gives an empty list, never
    // null.
    final String _sql = "SELECT equipment_name FROM equipment ORDER BY equipment_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count, so adding every row needs no regrowth.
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
}
