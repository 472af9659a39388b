/*
 * Implements InvitesDao on top of a RoomDatabase, mapping each row of the 25-column invites table
 * to an InvitesEntity and back. Writes go through adapters and shared statements that the
 * constructor builds once. Each write method opens a transaction, runs one statement, marks it
 * successful and ends it in a finally block, so a thrown exception rolls the write back. Blocking
 * reads take a pooled RoomSQLiteQuery, bind arguments, walk the cursor and rebuild entities with a
 * 21-argument constructor plus four setters, then close the cursor and release the query. The
 * LiveData and Single readers put the same work in a Callable that Room runs later; the LiveData
 * ones run it again after the invites table changes.
 */
package com.dralerio.phone.app.room.invites;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralerio.phone.plan.res_modal.CategoriesModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InvitesDao_Impl implements InvitesDao {
  /**
   * Database that every adapter and shared statement below is attached to. Write methods open and
   * end transactions on it, and every query is run against it through DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the INSERT OR REPLACE statement from an entity; insert() is the only method
   * here that uses it.
   */
  private final EntityInsertionAdapter<InvitesEntity> __insertionAdapterOfInvitesEntity;

  /**
   * Prepares the delete-by-invite_id statement; only delete() uses it, and only the entity's
   * invite id is bound.
   */
  private final EntityDeletionOrUpdateAdapter<InvitesEntity> __deletionAdapterOfInvitesEntity;

  /**
   * Prepares the full-row UPDATE OR ABORT statement keyed on invite_id; only update() uses it.
   */
  private final EntityDeletionOrUpdateAdapter<InvitesEntity> __updateAdapterOfInvitesEntity;

  /**
   * Shared statement for wiping the table. Like the two below, it compiles its SQL once and hands
   * it out through acquire(), and each acquire() is paired with release() in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for changing a single row's order_id; updateOrderId binds both of its
   * placeholders on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderId;

  /**
   * Shared statement for changing a single row's order_status; it has the same two-placeholder
   * layout as the order id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatus;

  /**
   * Builds every write adapter and shared statement up front and passes each one the same
   * database. None of them compiles SQL or touches the database until a write method first asks
   * for it.
   */
  public InvitesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind fills its 25 placeholders from an
    // InvitesEntity each time insert() runs.
    this.__insertionAdapterOfInvitesEntity = new EntityInsertionAdapter<InvitesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row collides with an existing one on a unique or
        // primary-key constraint, SQLite deletes the old row and inserts the new one instead of
        // failing. Inserting the same invite twice therefore leaves one row holding the second
        // call's values. The placeholders are filled by position in bind(), so the column order
        // here and the index numbers there must change together.
        return "INSERT OR REPLACE INTO `invites` (`invite_id`,`start_time`,`batch_trainer`,`batch_name`,`club_name`,`batch_category`,`end_time`,`club_email`,`club_phone`,`club_fcm_id`,`batch_date`,`device_mac`,`device_name`,`status`,`time_stamp`,`batch_id`,`batch_type`,`batch_banner`,`class_payment`,`amount_per_session`,`currency`,`payment_id`,`order_id`,`order_status`,`repeat_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every entity field into the statement by position. String getters that return null
      // go through bindNull, so the column is stored as SQL NULL. status, time_stamp, batch_type
      // and class_payment are bound with bindLong, and amount_per_session with bindDouble, without
      // any null check, so those getters must yield a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, InvitesEntity value) {
        // Position 1 is invite_id, the same value the delete and update adapters match on. A null
        // id is bound as NULL; whether such a row is accepted depends on the table's constraints,
        // not on this code.
        if (value.getInviteID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInviteID());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getBatchTrainer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatchTrainer());
        }
        if (value.getBatchName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBatchName());
        }
        if (value.getClubName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClubName());
        }
        if (value.getBatchCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBatchCategory());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        if (value.getClubEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClubEmail());
        }
        if (value.getClubPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClubPhone());
        }
        if (value.getClubFcmId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClubFcmId());
        }
        if (value.getBatchDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatchDate());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceName());
        }
        // Positions 14 and 15 (status and time_stamp) are written as integers. time_stamp is the
        // value every time-range query below compares against. For example,
        // getAllFutureInvitations(1000) keeps a row stamped 1001 but not one stamped 1000.
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getTimeStamp());
        // Position 16 fills the batch_id column from getMongoBatchID(). The read methods map
        // batch_id back through _cursorIndexOfMongoBatchID into the same constructor slot, so
        // renaming either side means changing both.
        if (value.getMongoBatchID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMongoBatchID());
        }
        // batch_type goes in at position 17 as an integer. getNextAcceptedInvite later compares
        // this column to the literal 5.
        stmt.bindLong(17, value.getBatch_type());
        if (value.getBatchBanner() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBatchBanner());
        }
        // class_payment and amount_per_session fill positions 19 and 20. The amount is written
        // with bindDouble, but the readers take it back with getFloat.
        stmt.bindLong(19, value.getClassPayment());
        stmt.bindDouble(20, value.getAmountPerSession());
        if (value.getCurrency() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrency());
        }
        if (value.getPaymentID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPaymentID());
        }
        if (value.getOrderID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrderID());
        }
        if (value.getOrderStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderStatus());
        }
        // repeat_status is the last placeholder, position 25. On the way back it is not a
        // constructor argument; setRepeat_status restores it.
        if (value.getRepeat_status() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRepeat_status());
        }
      }
    };
    // Deletion adapter: only the entity's invite id matters. Passing an entity whose id is not
    // stored deletes nothing and raises no error.
    this.__deletionAdapterOfInvitesEntity = new EntityDeletionOrUpdateAdapter<InvitesEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on invite_id alone, so at most the rows carrying that id are removed and every
        // other column of the argument is ignored.
        return "DELETE FROM `invites` WHERE `invite_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvitesEntity value) {
        // A null id binds NULL, and invite_id = NULL is never true in SQL, so deleting an entity
        // with a null id removes nothing.
        if (value.getInviteID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInviteID());
        }
      }
    };
    // Update adapter used by update(). Unlike the insertion adapter it never creates a row, so
    // updating an invite that was never inserted changes nothing and reports no failure.
    this.__updateAdapterOfInvitesEntity = new EntityDeletionOrUpdateAdapter<InvitesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. update() then skips
        // setTransactionSuccessful and the transaction is rolled back. The 25 SET placeholders
        // come first, so the WHERE key is placeholder 26.
        return "UPDATE OR ABORT `invites` SET `invite_id` = ?,`start_time` = ?,`batch_trainer` = ?,`batch_name` = ?,`club_name` = ?,`batch_category` = ?,`end_time` = ?,`club_email` = ?,`club_phone` = ?,`club_fcm_id` = ?,`batch_date` = ?,`device_mac` = ?,`device_name` = ?,`status` = ?,`time_stamp` = ?,`batch_id` = ?,`batch_type` = ?,`batch_banner` = ?,`class_payment` = ?,`amount_per_session` = ?,`currency` = ?,`payment_id` = ?,`order_id` = ?,`order_status` = ?,`repeat_status` = ? WHERE `invite_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvitesEntity value) {
        // Positions 1 to 25 repeat the insertion adapter's bind field for field and in the same
        // order. A new column has to be added to both at the same position, and to the SQL
        // strings, or values land in the wrong columns.
        if (value.getInviteID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInviteID());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getBatchTrainer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatchTrainer());
        }
        if (value.getBatchName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBatchName());
        }
        if (value.getClubName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClubName());
        }
        if (value.getBatchCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBatchCategory());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        if (value.getClubEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClubEmail());
        }
        if (value.getClubPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClubPhone());
        }
        if (value.getClubFcmId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClubFcmId());
        }
        if (value.getBatchDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatchDate());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceName());
        }
        // status and time_stamp are rewritten from the entity like every other column. An entity
        // built with a default status therefore overwrites whatever status the stored row had.
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getTimeStamp());
        if (value.getMongoBatchID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMongoBatchID());
        }
        stmt.bindLong(17, value.getBatch_type());
        if (value.getBatchBanner() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBatchBanner());
        }
        stmt.bindLong(19, value.getClassPayment());
        stmt.bindDouble(20, value.getAmountPerSession());
        if (value.getCurrency() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrency());
        }
        if (value.getPaymentID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPaymentID());
        }
        if (value.getOrderID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrderID());
        }
        if (value.getOrderStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderStatus());
        }
        if (value.getRepeat_status() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRepeat_status());
        }
        // Position 26 feeds the WHERE clause with the same invite id as position 1, so the key is
        // set to its own value and the row keeps its identity. With a null id the WHERE never
        // matches and no row changes.
        if (value.getInviteID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInviteID());
        }
      }
    };
    // Statement with no placeholders, so deleteAll can run it right after acquiring it without
    // binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in invites is removed.
        final String _query = "DELETE FROM invites";
        return _query;
      }
    };
    // Placeholder 1 is the new order_id and placeholder 2 is the invite_id to match. updateOrderId
    // binds them in that order even though its own parameters arrive in the reverse order.
    this.__preparedStmtOfUpdateOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only order_id. Every other column of the matched row keeps its stored value,
        // unlike the full-row update adapter.
        final String _query = "UPDATE invites SET order_id =?  WHERE invite_id =?";
        return _query;
      }
    };
    // Same layout as the order id statement: placeholder 1 is the new order_status and placeholder
    // 2 is the invite_id to match.
    this.__preparedStmtOfUpdateOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only order_status. A missing invite id makes the UPDATE match nothing; it is not
        // an error.
        final String _query = "UPDATE invites SET order_status =?  WHERE invite_id =?";
        return _query;
      }
    };
  }

  /**
   * Writes one invite inside its own transaction and returns the value that insertAndReturnId
   * reports for the inserted row. Because of the REPLACE rule, inserting an invite that already
   * exists overwrites it instead of throwing.
   */
  @Override
  public long insert(final InvitesEntity invite) {
    // Room's guard against running this blocking call inside a suspending Room transaction. It
    // throws before beginTransaction, so a misuse leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    // Starts the transaction that the finally block below must always end, whether the insert
    // succeeds or throws.
    __db.beginTransaction();
    try {
      // The id is captured inside the try block. The return below only reaches the caller after
      // the finally block has ended the transaction.
      long _result = __insertionAdapterOfInvitesEntity.insertAndReturnId(invite);
      // Marks the transaction for commit. If insertAndReturnId throws, this line is skipped and
      // endTransaction rolls the insert back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends exactly the transaction begun above, on both the success and the exception path.
      // Leaving it out would keep the database inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose invite_id equals invite.getInviteID(). The argument's other fields play
   * no part, so an entity that holds only the right id is enough. The row count from handle() is
   * discarded, so a caller cannot tell whether anything was deleted.
   */
  @Override
  public void delete(final InvitesEntity invite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE. If it throws, setTransactionSuccessful is
      // skipped and the finally block rolls back.
      __deletionAdapterOfInvitesEntity.handle(invite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the stored row with the entity's values, nulls included. A field
   * left null in the entity clears the stored value rather than keeping it. If the id is not
   * stored, nothing is written; this does not fall back to an insert.
   */
  @Override
  public void update(final InvitesEntity invite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds all 26 placeholders and runs the UPDATE. An exception, for instance from
      // the OR ABORT conflict rule, skips the commit mark so the update is rolled back.
      __updateAdapterOfInvitesEntity.handle(invite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the invites table in one transaction. After the write, LiveData readers that are being
   * observed re-run their queries: getInviteLive then emits null and
   * getTopFiveFutureInvitationsLive emits an empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only in the
    // finally block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is dropped here, so
      // callers get no feedback about how many invites existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after the transaction has ended. Without this release it
      // would stay marked as taken, and later calls would have to compile a fresh statement each
      // time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Sets only order_id on the row that matches inviteID and leaves every other column alone,
   * unlike update(). The method takes the invite id first, but the SQL wants the order id at
   * placeholder 1, which is why binding starts with orderID. A null inviteID matches no row, while
   * a null orderID clears the stored order id.
   */
  @Override
  public void updateOrderId(final String inviteID, final String orderID) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound to the shared statement before the transaction starts. They stay
    // bound until release() hands the statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderId.acquire();
    int _argIndex = 1;
    // A null orderID is bound as NULL, so the matched row's order_id becomes NULL rather than
    // keeping its old value.
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderID);
    }
    // Placeholder 2 feeds WHERE invite_id =. A null inviteID makes the comparison never true, so
    // the update affects zero rows and no error is raised.
    _argIndex = 2;
    if (inviteID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inviteID);
    }
    // The single UPDATE still runs inside a transaction. When Room ends the transaction it also
    // has its invalidation tracker check for changed tables, which is how the LiveData readers
    // learn about this write.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement is returned
      // even if the update threw.
      __preparedStmtOfUpdateOrderId.release(_stmt);
    }
  }

  /**
   * Same shape as updateOrderId but for order_status. For example, updateOrderStatus("inv-7", "S")
   * changes only order_status on row inv-7 and leaves its order_id untouched. A null status clears
   * the column, and a null or unknown invite id changes nothing.
   */
  @Override
  public void updateOrderStatus(final String inviteID, final String orderStatus) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction, and release() is deferred to the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatus.acquire();
    int _argIndex = 1;
    if (orderStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderStatus);
    }
    // Placeholder 2 is the invite id. The SQL needs the status at placeholder 1, so the binding
    // order is the reverse of the parameter list.
    _argIndex = 2;
    if (inviteID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inviteID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell a missing invite id apart from
      // a successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back whether or not the update or the commit threw.
      __preparedStmtOfUpdateOrderStatus.release(_stmt);
    }
  }

  /**
   * Reads every row synchronously on the calling thread and returns them in a new list. An empty
   * table gives an empty list, not null. The query has no ORDER BY, so SQL guarantees no row order
   * and callers that need one must sort.
   */
  @Override
  public List<InvitesEntity> getAllInvites() {
    // SELECT * is safe here because the mapping below finds each column by name. Extra or
    // reordered table columns do not shift which value goes into which field.
    final String _sql = "SELECT * FROM invites";
    // Takes a pooled query object sized for zero arguments. It must be released in the finally
    // block so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The guard runs before the query. DBUtil.query gets false and null: the cursor is used as
    // returned rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once per query rather than once per row. getColumnIndexOrThrow
      // throws if a column is absent, so a table missing, say, repeat_status fails here before any
      // row is read, and the finally block still closes the cursor.
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // The list is sized from the cursor's row count up front, so adding the rows never has to
      // grow it.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. With zero rows
      // the body never runs and the empty list is returned.
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        // time_stamp is read as a long, matching the bindLong used to write it. It is the same
        // value the BETWEEN and greater-than filters in the other queries compare.
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        // amount_per_session is read with getFloat although it was written with bindDouble, so the
        // entity receives the float nearest to the stored number; for example, 0.1 comes back as
        // the float approximation of 0.1.
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        // The constructor receives 21 of the 25 columns in a fixed order. Several neighbouring
        // arguments are Strings, so swapping two of them would still compile but silently put
        // values in the wrong fields. The order must follow InvitesEntity's constructor exactly.
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        // device_mac, device_name, status and repeat_status are not constructor parameters. They
        // are set afterwards through setters, replacing whatever the constructor left in those
        // fields.
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        // status, set here from the row, is the column that the future-invitation queries filter
        // with != 2 and the two queries with "Accepted" in their names filter with = 3.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block first, so the cursor is closed and
      // the query released before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps run even when mapping
      // throws, for example from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one invite by id on the calling thread and returns null when no row matches. Only
   * moveToFirst is used and the SQL has no LIMIT, so if several rows carried the same id, only the
   * first one returned would be mapped.
   */
  @Override
  public InvitesEntity getInvite(final String inviteID) {
    // The same SQL as getInviteLive. This version runs once and returns a plain value instead of a
    // LiveData.
    final String _sql = "SELECT * FROM invites WHERE invite_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null inviteID is bound as NULL. invite_id = NULL never matches in SQL, so the method
    // returns null instead of throwing.
    if (inviteID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteID);
    }
    // The guard comes after binding but before any database access, so a misuse fails without
    // opening a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      final InvitesEntity _result;
      // moveToFirst returns false on an empty cursor, which takes the null branch. Otherwise only
      // the first row is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        // The same 21-argument construction plus four setters as the list readers, applied to a
        // single row.
        _result = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _result.setRepeat_status(_tmpRepeat_status);
      } else {
        // The null result for no match is part of the contract, so callers must check before using
        // the entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally means even a null result or a mapping exception returns
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without touching the database. The query runs when the LiveData becomes
   * active, and again whenever Room sees the invites table change while it is observed. It emits
   * null when no row matches, including after the row is deleted, so observers must handle null.
   */
  @Override
  public LiveData<InvitesEntity> getInviteLive(final String inviteID) {
    final String _sql = "SELECT * FROM invites WHERE invite_id =?";
    // The query is acquired and bound once, here. Every later run of call() reuses this bound
    // statement, so a given LiveData always tracks the same id; watching another invite needs a
    // new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inviteID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteID);
    }
    // The table array tells Room which writes should trigger a re-run: any write to invites, even
    // one to an unrelated row, runs this query again. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invites"}, false, new Callable<InvitesEntity>() {
      @Override
      public InvitesEntity call() throws Exception {
        // call() runs on Room's query executor, not the caller's thread. The cursor is closed
        // after each run but the statement is not released, because the next invalidation reuses
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
          final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
          final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
          final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
          final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
          final InvitesEntity _result;
          // As in getInvite, an empty result leads to null and a match leads to the first row
          // being mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpInviteID;
            _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpBatchTrainer;
            _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            final String _tmpBatchName;
            _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            final String _tmpClubName;
            _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
            final String _tmpBatchCategory;
            _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpClubEmail;
            _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
            final String _tmpClubPhone;
            _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
            final String _tmpClubFcmId;
            _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
            final String _tmpBatchDate;
            _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpMongoBatchID;
            _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
            final int _tmpBatch_type;
            _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
            final String _tmpBatchBanner;
            _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpPaymentID;
            _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
            final String _tmpOrderID;
            _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            final String _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            _result = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
            final String _tmpDeviceMac;
            _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            _result.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _result.setDeviceName(_tmpDeviceName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpRepeat_status;
            _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
            _result.setRepeat_status(_tmpRepeat_status);
          } else {
            // A null emission here means the watched id has no row at the moment. It can switch to
            // an entity later when the row is inserted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. Releasing the statement here would break every
          // later re-run of this LiveData.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, that is,
      // once the LiveData holding it can no longer be reached.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches rows by either condition: batch_date equal to the given string OR time_stamp equal to
   * the given millis. A row that meets both still appears once. For example,
   * getInvitebybatchdate("D", 5000) returns the rows dated "D" plus any row stamped exactly 5000
   * whatever its date. The query has no ORDER BY, so the order is not defined.
   */
  @Override
  public List<InvitesEntity> getInvitebybatchdate(final String batch_date, final long millisTimestamp) {
    // Equality on time_stamp needs the exact stored millis; a value one millisecond off does not
    // match through that branch.
    final String _sql = "SELECT * FROM invites WHERE batch_date =? OR time_stamp =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null batch_date, the first comparison is never true, so only rows whose time_stamp
    // equals millisTimestamp are returned.
    if (batch_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batch_date);
    }
    _argIndex = 2;
    // The timestamp is a primitive long and is always bound, so the time_stamp branch of the OR is
    // always active.
    _statement.bindLong(_argIndex, millisTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // Sized from the cursor count; because of the OR, this may be larger than either condition
      // alone would give.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold: batch_date equal to the first argument and batch_category equal to
   * the second. A null for either one makes its comparison never true, so the result is an empty
   * list, not an error. The query has no ORDER BY, so the row order is not defined.
   */
  @Override
  public List<InvitesEntity> getInvitebybatchdate_withCategory(final String batch_date,
      final String batch_category) {
    // The order of the SQL placeholders (date, then category) matches the order of the parameters,
    // so the two bindings below line up with the arguments one to one.
    final String _sql = "SELECT * FROM invites WHERE batch_date =? AND batch_category=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL, which guarantees an empty result because batch_date = NULL never
    // holds.
    if (batch_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batch_date);
    }
    _argIndex = 2;
    // The category is compared with plain =, so the match is exact; "Yoga" and "yoga" would be
    // different categories under SQLite's default collation.
    if (batch_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batch_category);
    }
    __db.assertNotSuspendingTransaction();
    // A blocking read on the calling thread; the guard above throws before the query if this is
    // called inside a suspending Room transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows stamped strictly after milliSecond whose status is not 2, earliest first,
   * with no limit on the count. A row with a NULL status is also left out, because NULL != 2 does
   * not count as true in SQL.
   */
  @Override
  public List<InvitesEntity> getAllFutureInvitations(final long milliSecond) {
    // The strict > means a row stamped exactly milliSecond is excluded. ORDER BY time_stamp sorts
    // ascending, so the first element is the nearest upcoming row.
    final String _sql = "SELECT * FROM invites WHERE time_stamp >?  AND status != 2 ORDER BY time_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The threshold is bound as a long; a caller passing the current time in millis gets only rows
    // stamped later than that instant.
    _statement.bindLong(_argIndex, milliSecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // Sized to the number of matching rows; with no LIMIT, this can be every future row in the
      // table.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * BETWEEN includes both ends: with millisFrom 1000 and millisTo 2000, rows stamped 1000 and 2000
   * are both returned. If millisFrom is greater than millisTo the range is empty and so is the
   * result. Unlike the future-invitation queries, status is not filtered here.
   */
  @Override
  public List<InvitesEntity> getFilterInvitations(final long millisFrom, final long millisTo,
      final String batchCategory) {
    // The category test is an exact = on batch_category, and the results come back in ascending
    // time_stamp order.
    final String _sql = "SELECT * FROM invites WHERE time_stamp BETWEEN ? AND ?  AND batch_category=?  ORDER BY time_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders 1 and 2 are the lower and upper bounds, in that order; swapping the arguments
    // gives an empty list, not a reversed range.
    _statement.bindLong(_argIndex, millisFrom);
    _argIndex = 2;
    _statement.bindLong(_argIndex, millisTo);
    _argIndex = 3;
    // A null category binds NULL, and batch_category = NULL never matches, so the whole result is
    // empty regardless of the time range.
    if (batchCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // Pre-sized from the cursor count so the list holds exactly the rows inside the inclusive
      // range.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Parameters arrive category first, then date, which is the reverse of
   * getInvitebybatchdate_withCategory. The SQL placeholders follow this method's own order, so the
   * bindings stay aligned. Unlike that method, the rows come back sorted by time_stamp.
   */
  @Override
  public List<InvitesEntity> getFilterInvitations_withDate(final String batchCategory,
      final String batch_date) {
    // The ordering is numeric on time_stamp, not on the start_time text, so rows within a date are
    // sorted by their stored millis.
    final String _sql = "SELECT * FROM invites WHERE batch_category=?  AND batch_date =? ORDER BY time_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category, or a null date below, makes its equality never true, so the result is an
    // empty list.
    if (batchCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchCategory);
    }
    _argIndex = 2;
    // batch_date is compared as text with =, so the caller has to pass the date string in exactly
    // the form it was stored.
    if (batch_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batch_date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every category's rows for one batch_date, sorted by time_stamp. It differs from
   * getFilterInvitations_withDate only by having no batch_category test.
   */
  @Override
  public List<InvitesEntity> getFilterALLInvitations_withDate(final String batch_date) {
    // Exact text match on batch_date; rows stored with any other spelling of the same day are not
    // included.
    final String _sql = "SELECT * FROM invites WHERE batch_date =? ORDER BY time_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, which matches no row, so the method returns an empty list.
    if (batch_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batch_date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // An empty list, not null, is returned when no row carries the date.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs the DISTINCT query when it is subscribed, producing one
   * CategoriesModel per distinct batch_category value. A NULL category counts as one distinct
   * value and is passed to CategoriesModel as null. Each new subscription queries current data;
   * unlike the LiveData readers, it does not watch for later changes.
   */
  @Override
  public Single<List<CategoriesModel>> getBatchCategories() {
    // DISTINCT collapses repeated categories into one row each. With no ORDER BY, the order of the
    // categories is not defined.
    final String _sql = "SELECT DISTINCT batch_category FROM invites";
    // Sized for zero arguments, since the query takes no parameters; it is acquired now but runs
    // only on subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle wraps the Callable so the query runs on the subscriber's scheduler and
    // its result, or a thrown exception, is delivered to the subscriber.
    return RxRoom.createSingle(new Callable<List<CategoriesModel>>() {
      @Override
      public List<CategoriesModel> call() throws Exception {
        // Only one column is selected, so just batch_category's index is looked up below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final List<CategoriesModel> _result = new ArrayList<CategoriesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpBatchCategory;
            _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
            // Each distinct value becomes a separate CategoriesModel; the model receives the raw
            // string, which may be null.
            final CategoriesModel _item = new CategoriesModel(_tmpBatchCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the LiveData readers, the pooled statement is released only when the Callable is
      // garbage-collected, so repeated subscriptions can reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter and ordering as getAllFutureInvitations, capped at five rows, so it returns the
   * five earliest qualifying rows after milliSecond. With eight matches it returns the five
   * smallest time_stamps; with three it returns all three.
   */
  @Override
  public List<InvitesEntity> getTopFiveFutureInvitations(final long milliSecond) {
    // LIMIT is applied after ORDER BY, which is what makes the five rows the earliest ones rather
    // than any five.
    final String _sql = "SELECT * FROM invites WHERE time_stamp >?  AND status != 2 ORDER BY time_stamp LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milliSecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // Pre-sized from the cursor count, which here is at most five.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The LiveData form of getTopFiveFutureInvitations. milliSecond is bound once, when the LiveData
   * is created. As time passes the threshold does not move, so rows whose time has since passed
   * stay in the list until the caller builds a new LiveData with a new threshold.
   */
  @Override
  public LiveData<List<InvitesEntity>> getTopFiveFutureInvitationsLive(final long milliSecond) {
    // The same SQL as the blocking top-five query; the two must be edited together if the filter
    // changes.
    final String _sql = "SELECT * FROM invites WHERE time_stamp >?  AND status != 2 ORDER BY time_stamp LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milliSecond);
    // Any write to invites re-runs the query, so the emitted list can change when a row is
    // inserted, updated, deleted, or when its status changes to or from 2.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invites"}, false, new Callable<List<InvitesEntity>>() {
      @Override
      public List<InvitesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
          final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
          final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
          final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
          final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
          // A fresh list is built on every re-run, so observers receive a new list object each
          // time.
          final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvitesEntity _item;
            final String _tmpInviteID;
            _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpBatchTrainer;
            _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            final String _tmpBatchName;
            _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            final String _tmpClubName;
            _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
            final String _tmpBatchCategory;
            _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpClubEmail;
            _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
            final String _tmpClubPhone;
            _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
            final String _tmpClubFcmId;
            _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
            final String _tmpBatchDate;
            _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpMongoBatchID;
            _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
            final int _tmpBatch_type;
            _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
            final String _tmpBatchBanner;
            _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpPaymentID;
            _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
            final String _tmpOrderID;
            _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            final String _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
            final String _tmpDeviceMac;
            _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item.setDeviceName(_tmpDeviceName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpRepeat_status;
            _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
            _item.setRepeat_status(_tmpRepeat_status);
            _result.add(_item);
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
   * Emits the single earliest row stamped after millisTimestamp whose batch_type is 5 and whose
   * status is 3, or null when there is none. If two rows share the earliest time_stamp, which one
   * LIMIT 1 picks is not defined. Like the other LiveData readers, the threshold is fixed when
   * this is called.
   */
  @Override
  public LiveData<InvitesEntity> getNextAcceptedInvite(final long millisTimestamp) {
    // Both literals are compared exactly. A row with a NULL batch_type or status never qualifies,
    // and rows stamped exactly millisTimestamp are excluded by the strict >.
    final String _sql = "SELECT * FROM invites WHERE time_stamp >?  AND batch_type =5  AND status = 3 ORDER BY time_stamp LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, millisTimestamp);
    // Watches the whole invites table: changing any matching row's status or time_stamp re-runs
    // the query and may emit a different invite or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invites"}, false, new Callable<InvitesEntity>() {
      @Override
      public InvitesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
          final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
          final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
          final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
          final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
          final InvitesEntity _result;
          // LIMIT 1 leaves at most one row, so moveToFirst either maps that row or falls through
          // to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpInviteID;
            _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpBatchTrainer;
            _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            final String _tmpBatchName;
            _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            final String _tmpClubName;
            _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
            final String _tmpBatchCategory;
            _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpClubEmail;
            _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
            final String _tmpClubPhone;
            _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
            final String _tmpClubFcmId;
            _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
            final String _tmpBatchDate;
            _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpMongoBatchID;
            _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
            final int _tmpBatch_type;
            _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
            final String _tmpBatchBanner;
            _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpPaymentID;
            _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
            final String _tmpOrderID;
            _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            final String _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            _result = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
            final String _tmpDeviceMac;
            _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            _result.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _result.setDeviceName(_tmpDeviceName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpRepeat_status;
            _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
            _result.setRepeat_status(_tmpRepeat_status);
          } else {
            // Null is emitted whenever no row after the threshold has batch_type 5 and status 3,
            // and again later if the one that did is deleted or changed.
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
   * Returns the rows stamped inside the inclusive range whose status is 3, earliest first. Unlike
   * getNextAcceptedInvite, it does not test batch_type. For example, from 1000 to 2000 it includes
   * rows stamped 1000 and 2000 if their status is 3.
   */
  @Override
  public List<InvitesEntity> getAcceptedInvitesBetween(final long millisFrom,
      final long millisTo) {
    // Rows with status NULL or any value other than 3 are dropped, and the results are sorted
    // ascending by time_stamp.
    final String _sql = "SELECT * FROM invites WHERE time_stamp BETWEEN ? AND ?  AND status = 3 ORDER BY time_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, millisFrom);
    _argIndex = 2;
    // The upper bound is placeholder 2. Passing the bounds in reverse order makes the range empty
    // and the result an empty list.
    _statement.bindLong(_argIndex, millisTo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInviteID = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_trainer");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
      final int _cursorIndexOfBatchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfClubEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "club_email");
      final int _cursorIndexOfClubPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "club_phone");
      final int _cursorIndexOfClubFcmId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_fcm_id");
      final int _cursorIndexOfBatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_date");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMongoBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_banner");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_status");
      // An empty list, not null, is returned when nothing in the range matches.
      final List<InvitesEntity> _result = new ArrayList<InvitesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvitesEntity _item;
        final String _tmpInviteID;
        _tmpInviteID = _cursor.getString(_cursorIndexOfInviteID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpBatchTrainer;
        _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        final String _tmpBatchName;
        _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        final String _tmpClubName;
        _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        final String _tmpBatchCategory;
        _tmpBatchCategory = _cursor.getString(_cursorIndexOfBatchCategory);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpClubEmail;
        _tmpClubEmail = _cursor.getString(_cursorIndexOfClubEmail);
        final String _tmpClubPhone;
        _tmpClubPhone = _cursor.getString(_cursorIndexOfClubPhone);
        final String _tmpClubFcmId;
        _tmpClubFcmId = _cursor.getString(_cursorIndexOfClubFcmId);
        final String _tmpBatchDate;
        _tmpBatchDate = _cursor.getString(_cursorIndexOfBatchDate);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpMongoBatchID;
        _tmpMongoBatchID = _cursor.getString(_cursorIndexOfMongoBatchID);
        final int _tmpBatch_type;
        _tmpBatch_type = _cursor.getInt(_cursorIndexOfBatchType);
        final String _tmpBatchBanner;
        _tmpBatchBanner = _cursor.getString(_cursorIndexOfBatchBanner);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpPaymentID;
        _tmpPaymentID = _cursor.getString(_cursorIndexOfPaymentID);
        final String _tmpOrderID;
        _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item = new InvitesEntity(_tmpInviteID,_tmpStartTime,_tmpBatchTrainer,_tmpBatchName,_tmpClubName,_tmpBatchCategory,_tmpEndTime,_tmpClubEmail,_tmpClubPhone,_tmpClubFcmId,_tmpBatchDate,_tmpTimeStamp,_tmpMongoBatchID,_tmpBatch_type,_tmpBatchBanner,_tmpClassPayment,_tmpAmountPerSession,_tmpCurrency,_tmpPaymentID,_tmpOrderID,_tmpOrderStatus);
        final String _tmpDeviceMac;
        _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRepeat_status;
        _tmpRepeat_status = _cursor.getString(_cursorIndexOfRepeatStatus);
        _item.setRepeat_status(_tmpRepeat_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the order_id of the row matching inviteID, or null. Null comes back both when no row
   * matches and when the stored order_id is NULL, so callers cannot tell these two cases apart
   * from the return value.
   */
  @Override
  public String getOrderId(final String inviteID) {
    // Selects only order_id, so the cursor has a single column and no name lookup is needed.
    final String _sql = "SELECT order_id FROM invites WHERE invite_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null inviteID matches no row, so the method then returns null instead of throwing.
    if (inviteID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; with several rows sharing an id, the others are ignored.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column in the SELECT. getString returns the stored text, or null
        // when order_id is NULL in that row.
        _result = _cursor.getString(0);
      } else {
        // No matching row: null, the same value a matched row with a NULL order_id produces.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
