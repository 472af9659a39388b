/*
 * Implements the accept-challenge DAO over a RoomDatabase. A single insertion adapter, built in
 * the constructor, binds each entity's userid and flag into an INSERT OR REPLACE statement, and
 * each insert runs synchronously inside its own transaction on the caller's thread. The query side
 * wraps one pooled SELECT in LiveData. Room's invalidation tracker re-runs its callable whenever
 * tbl_accept_challenges changes while observed, mapping every cursor row to a fresh entity through
 * its setters.
 */
package com.dralerio.phone.wellness_challenge.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Accept_ChallengeDao_Impl implements Accept_ChallengeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Insert_AcceptChallenges> __insertionAdapterOfInsert_AcceptChallenges;

  public Accept_ChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsert_AcceptChallenges = new EntityInsertionAdapter<Insert_AcceptChallenges>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_accept_challenges` (`userid`,`flag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insert_AcceptChallenges value) {
        // Placeholders are 1-based and follow the column order in createQuery, so userid goes to 1
        // and flag to 2; a null field is bound as SQL NULL instead of a string.
        if (value.getUserid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserid());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlag());
        }
      }
    };
  }

  @Override
  public void insert(final Insert_AcceptChallenges insert_acceptChallenges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsert_AcceptChallenges.insert(insert_acceptChallenges);
      // Without this mark endTransaction rolls the insert back, and the finally block closes the
      // transaction even when the insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Insert_AcceptChallenges>> getAcceptChallengeData() {
    final String _sql = "SELECT * FROM tbl_accept_challenges";
    // The zero-argument statement is taken from Room's pool once and reused for every re-run of
    // call(), so it cannot be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_accept_challenges"}, false, new Callable<List<Insert_AcceptChallenges>>() {
      @Override
      public List<Insert_AcceptChallenges> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final List<Insert_AcceptChallenges> _result = new ArrayList<Insert_AcceptChallenges>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Insert_AcceptChallenges _item;
            _item = new Insert_AcceptChallenges();
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setFlag(_tmpFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the callable itself is garbage-collected, after
        // the LiveData no longer holds it.
        _statement.release();
      }
    });
  }
}
