/*
 * Implements the challenge-data DAO over a RoomDatabase. Inserts go through one insertion adapter
 * that binds six nullable string fields into an INSERT OR REPLACE keyed on timestamp. Each insert
 * runs synchronously in its own transaction on the caller's thread and reports the new row id.
 * Reads wrap one pooled SELECT in LiveData that Room's invalidation tracker re-runs whenever
 * tbl_challenge_data changes while observed, rebuilding the full list of entities each time.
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
public final class WellnessChallengeDao_Impl implements WellnessChallengeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InsertChallengesData> __insertionAdapterOfInsertChallengesData;

  public WellnessChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsertChallengesData = new EntityInsertionAdapter<InsertChallengesData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: timestamp 1, user_id
        // 2, reading_week 3, body_weight 4, body_fat 5, muscle_mass 6.
        return "INSERT OR REPLACE INTO `tbl_challenge_data` (`timestamp`,`user_id`,`reading_week`,`body_weight`,`body_fat`,`muscle_mass`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertChallengesData value) {
        // A null getter result is bound as SQL NULL rather than passed to bindString; for
        // timestamp, the primary key, that NULL is then rejected by its NOT NULL column.
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getReading_week() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReading_week());
        }
        if (value.getBody_weight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody_weight());
        }
        if (value.getBody_fat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody_fat());
        }
        if (value.getMuscle_mass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMuscle_mass());
        }
      }
    };
  }

  @Override
  public long insert(final InsertChallengesData insert_challenges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id SQLite assigns the new row; with REPLACE, a row with a
      // clashing timestamp is deleted first, so the id belongs to the replacement.
      long _result = __insertionAdapterOfInsertChallengesData.insertAndReturnId(insert_challenges);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<InsertChallengesData>> getChallengeData() {
    final String _sql = "SELECT * FROM tbl_challenge_data";
    // Acquired from Room's statement pool with no arguments and kept for the LiveData's lifetime,
    // since call() runs it again on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_challenge_data"}, false, new Callable<List<InsertChallengesData>>() {
      @Override
      public List<InsertChallengesData> call() throws Exception {
        // Each run opens a new cursor over the shared statement and closes it in finally, so a
        // failed mapping does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run; a missing column throws instead of reading
          // the wrong one.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfReadingWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_week");
          final int _cursorIndexOfBodyWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "body_weight");
          final int _cursorIndexOfBodyFat = CursorUtil.getColumnIndexOrThrow(_cursor, "body_fat");
          final int _cursorIndexOfMuscleMass = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_mass");
          // The list is sized to the row count; an empty table yields an empty list, not null.
          final List<InsertChallengesData> _result = new ArrayList<InsertChallengesData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsertChallengesData _item;
            _item = new InsertChallengesData();
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpReading_week;
            if (_cursor.isNull(_cursorIndexOfReadingWeek)) {
              _tmpReading_week = null;
            } else {
              _tmpReading_week = _cursor.getString(_cursorIndexOfReadingWeek);
            }
            _item.setReading_week(_tmpReading_week);
            final String _tmpBody_weight;
            if (_cursor.isNull(_cursorIndexOfBodyWeight)) {
              _tmpBody_weight = null;
            } else {
              _tmpBody_weight = _cursor.getString(_cursorIndexOfBodyWeight);
            }
            _item.setBody_weight(_tmpBody_weight);
            final String _tmpBody_fat;
            if (_cursor.isNull(_cursorIndexOfBodyFat)) {
              _tmpBody_fat = null;
            } else {
              _tmpBody_fat = _cursor.getString(_cursorIndexOfBodyFat);
            }
            _item.setBody_fat(_tmpBody_fat);
            final String _tmpMuscle_mass;
            if (_cursor.isNull(_cursorIndexOfMuscleMass)) {
              _tmpMuscle_mass = null;
            } else {
              _tmpMuscle_mass = _cursor.getString(_cursorIndexOfMuscleMass);
            }
            _item.setMuscle_mass(_tmpMuscle_mass);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only when the callable is garbage-collected, because it is
        // reused until then.
        _statement.release();
      }
    });
  }
}
