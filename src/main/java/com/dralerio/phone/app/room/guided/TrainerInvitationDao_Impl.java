/*
 * Stores trainer invitation rows in the Room table trainer_invites and reads them back as
 * TrainerInvitationEntity objects. The constructor builds an insert adapter, a delete adapter, an
 * update adapter and one shared delete-all statement, all on the same RoomDatabase. Each write
 * method runs its statement in its own transaction, which is kept only if setTransactionSuccessful
 * runs before endTransaction. Entity fields map to eight columns in a fixed order, with
 * trainerStatus written to and read from trainer_ap_id. The read method returns LiveData that
 * re-runs its query whenever Room reports a change to trainer_invites.
 */
package com.dralerio.phone.app.room.guided;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainerInvitationDao_Impl implements TrainerInvitationDao {
  // Shared by every adapter and method here, so all reads and writes go through this database's
  // transactions and invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrainerInvitationEntity> __insertionAdapterOfTrainerInvitationEntity;

  private final EntityDeletionOrUpdateAdapter<TrainerInvitationEntity> __deletionAdapterOfTrainerInvitationEntity;

  private final EntityDeletionOrUpdateAdapter<TrainerInvitationEntity> __updateAdapterOfTrainerInvitationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrainerInvites;

  public TrainerInvitationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 8 follow the column list in the query, so reordering either side
    // alone would write values into the wrong columns.
    this.__insertionAdapterOfTrainerInvitationEntity = new EntityInsertionAdapter<TrainerInvitationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a row whose trainer_id already exists is left untouched,
        // and the new entity is not written.
        return "INSERT OR IGNORE INTO `trainer_invites` (`trainer_id`,`trainer_mail`,`trainer_member_mail`,`trainer_name`,`trainer_gym`,`trainer_specialization`,`trainer_profile_pic`,`trainer_ap_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Null fields are bound as SQL NULL rather than passed to bindString, which rejects a null
      // argument.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerInvitationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrainerEmail());
        }
        if (value.getMemberEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberEmail());
        }
        if (value.getTrainerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrainerName());
        }
        if (value.getTrainerGym() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainerGym());
        }
        if (value.getTrainerSpecialization() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainerSpecialization());
        }
        if (value.getTrainerProfilepic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrainerProfilepic());
        }
        if (value.getTrainerStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrainerStatus());
        }
      }
    };
    // Matches rows by trainer_id alone, so the other fields of the passed entity play no part. An
    // entity with a null id binds NULL, which matches no row because NULL = NULL is not true in
    // SQL.
    this.__deletionAdapterOfTrainerInvitationEntity = new EntityDeletionOrUpdateAdapter<TrainerInvitationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trainer_invites` WHERE `trainer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerInvitationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT undoes only this statement on a constraint failure and throws, which then rolls
    // back the surrounding transaction in update().
    this.__updateAdapterOfTrainerInvitationEntity = new EntityDeletionOrUpdateAdapter<TrainerInvitationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `trainer_invites` SET `trainer_id` = ?,`trainer_mail` = ?,`trainer_member_mail` = ?,`trainer_name` = ?,`trainer_gym` = ?,`trainer_specialization` = ?,`trainer_profile_pic` = ?,`trainer_ap_id` = ? WHERE `trainer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerInvitationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTrainerEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrainerEmail());
        }
        if (value.getMemberEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberEmail());
        }
        if (value.getTrainerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrainerName());
        }
        if (value.getTrainerGym() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainerGym());
        }
        if (value.getTrainerSpecialization() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainerSpecialization());
        }
        if (value.getTrainerProfilepic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrainerProfilepic());
        }
        if (value.getTrainerStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrainerStatus());
        }
        // The id is bound twice: position 1 sets trainer_id and position 9 selects the row. For
        // example, an entity with id "a1" sets trainer_id to "a1" where trainer_id is "a1", so an
        // update rewrites the other seven columns but cannot change the id itself.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Compiled once and reused, so every use must be paired with acquire and release.
    this.__preparedStmtOfDeleteAllTrainerInvites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trainer_invites";
        return _query;
      }
    };
  }

  @Override
  public long insert(TrainerInvitationEntity personalInvitation) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, or -1 if the insert failed; with IGNORE a
      // duplicate id is skipped and -1 is returned.
      long _result = __insertionAdapterOfTrainerInvitationEntity.insertAndReturnId(personalInvitation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If an exception skips setTransactionSuccessful, endTransaction rolls the write back and
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TrainerInvitationEntity personalInvitation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting an id that
      // is not stored does nothing and raises no error.
      __deletionAdapterOfTrainerInvitationEntity.handle(personalInvitation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TrainerInvitationEntity personalInvitation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's id, nothing changes and no error is raised.
      __updateAdapterOfTrainerInvitationEntity.handle(personalInvitation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTrainerInvites() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends in the finally block,
    // so the shared statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrainerInvites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTrainerInvites.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TrainerInvitationEntity>> getAllTrainerInvitesLiveData(String apId) {
    // Filters on trainer_ap_id, the column written from getTrainerStatus, so apId is compared
    // against the stored status values.
    final String _sql = "SELECT * FROM trainer_invites WHERE trainer_ap_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null apId binds NULL, and since NULL = NULL is not true in SQL, no rows match and the
    // emitted list is empty.
    if (apId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apId);
    }
    // Observes only trainer_invites, so each insert, update or delete on that table re-runs call()
    // while the LiveData is active and emits a new list. The false argument means the query does
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainer_invites"}, false, new Callable<List<TrainerInvitationEntity>>() {
      @Override
      public List<TrainerInvitationEntity> call() throws Exception {
        // A new cursor is opened on every run and closed in finally, so each emission reflects the
        // current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfTrainerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_mail");
          final int _cursorIndexOfMemberEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_member_mail");
          final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_name");
          final int _cursorIndexOfTrainerGym = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_gym");
          final int _cursorIndexOfTrainerSpecialization = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_specialization");
          final int _cursorIndexOfTrainerProfilepic = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_profile_pic");
          // the trainer status is stored in the trainer_ap_id column
          final int _cursorIndexOfTrainerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_ap_id");
          // Presized from the row count; zero matching rows gives an empty list, never null.
          final List<TrainerInvitationEntity> _result = new ArrayList<TrainerInvitationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerInvitationEntity _item;
            _item = new TrainerInvitationEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTrainerEmail;
            _tmpTrainerEmail = _cursor.getString(_cursorIndexOfTrainerEmail);
            _item.setTrainerEmail(_tmpTrainerEmail);
            final String _tmpMemberEmail;
            _tmpMemberEmail = _cursor.getString(_cursorIndexOfMemberEmail);
            _item.setMemberEmail(_tmpMemberEmail);
            final String _tmpTrainerName;
            _tmpTrainerName = _cursor.getString(_cursorIndexOfTrainerName);
            _item.setTrainerName(_tmpTrainerName);
            final String _tmpTrainerGym;
            _tmpTrainerGym = _cursor.getString(_cursorIndexOfTrainerGym);
            _item.setTrainerGym(_tmpTrainerGym);
            final String _tmpTrainerSpecialization;
            _tmpTrainerSpecialization = _cursor.getString(_cursorIndexOfTrainerSpecialization);
            _item.setTrainerSpecialization(_tmpTrainerSpecialization);
            final String _tmpTrainerProfilepic;
            _tmpTrainerProfilepic = _cursor.getString(_cursorIndexOfTrainerProfilepic);
            _item.setTrainerProfilepic(_tmpTrainerProfilepic);
            final String _tmpTrainerStatus;
            _tmpTrainerStatus = _cursor.getString(_cursorIndexOfTrainerStatus);
            _item.setTrainerStatus(_tmpTrainerStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run reuses the query and its bound apId, so they go back to Room's pool only
        // when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
