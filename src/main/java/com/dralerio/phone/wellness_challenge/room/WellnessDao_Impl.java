/*
 * Implements the leader board DAO over a RoomDatabase. Inserts bind id, name, score and week into
 * an INSERT OR REPLACE and run synchronously in their own transaction. The week query binds its
 * single argument once, when getLeaderBoardData is called. It then hands the statement to a
 * LiveData that Room's invalidation tracker re-runs on any change to tbl_leader_board, so
 * observers get that same week's rows each time.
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
public final class WellnessDao_Impl implements WellnessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Insert_LeaderBoard> __insertionAdapterOfInsert_LeaderBoard;

  public WellnessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsert_LeaderBoard = new EntityInsertionAdapter<Insert_LeaderBoard>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order follows this column list, and the entity's uid value is bound to the
        // id column.
        return "INSERT OR REPLACE INTO `tbl_leader_board` (`id`,`name`,`score`,`week`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insert_LeaderBoard value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScore());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeek());
        }
      }
    };
  }

  @Override
  public void insert(final Insert_LeaderBoard leaderBoard) {
    // Runs the insert in its own transaction; without setTransactionSuccessful, endTransaction in
    // the finally block rolls it back, which is what happens when the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsert_LeaderBoard.insert(leaderBoard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Insert_LeaderBoard>> getLeaderBoardData(final String week) {
    final String _sql = "SELECT * FROM tbl_leader_board WHERE week=?";
    // Acquired with one argument slot; the statement stays bound to this week for every re-run and
    // returns to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null week binds NULL, and since week = NULL is never true in SQL, the LiveData then always
    // emits an empty list.
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    // Invalidation works per table, so a change to any week's rows re-runs this query, even when
    // the rows for this week are unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_leader_board"}, false, new Callable<List<Insert_LeaderBoard>>() {
      @Override
      public List<Insert_LeaderBoard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final List<Insert_LeaderBoard> _result = new ArrayList<Insert_LeaderBoard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Insert_LeaderBoard _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getString(_cursorIndexOfScore);
            }
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            // Rows are built through the four-argument constructor once every column is read,
            // passing values in uid, name, score, week order.
            _item = new Insert_LeaderBoard(_tmpUid,_tmpName,_tmpScore,_tmpWeek);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement, with its bound week, to Room's pool when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }
}
