/*
 * Stores each customer's time zone list and the time of its last sync through Room. Zones are
 * written with INSERT OR ABORT inside a transaction, so a conflicting row fails the whole list,
 * while the customer's sync row is replaced on each write. replaceTimeZones runs the superclass
 * logic in one transaction, and deleteTimeZones removes a customer's zones but not its sync row.
 * findTimeZoneSyncTime returns the stored timestamp or null, and getTimeZones returns the zones
 * ordered by sort_order.
 */
package ua.gartevan.cosmos.data.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO;
import ua.gartevan.cosmos.data.db.dbo.TimeZoneSyncDBO;

/**
 * Runs the TimeZoneDAO queries against the TimeZoneDBO and TimeZoneSyncDBO tables that
 * CosmosDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeZoneDAO_Impl extends TimeZoneDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeZoneDBO> __insertionAdapterOfTimeZoneDBO;

  private final EntityInsertionAdapter<TimeZoneSyncDBO> __insertionAdapterOfTimeZoneSyncDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeZones;

  public TimeZoneDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeZoneDBO = new EntityInsertionAdapter<TimeZoneDBO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A uniqueness conflict throws here; because insertTimeZones wraps the batch in a
        // transaction, none of the list is kept when any row conflicts.
        return "INSERT OR ABORT INTO `TimeZoneDBO` (`customer_id`,`zone_id`,`zone_display_offset`,`zone_millis_offset`,`sort_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimeZoneDBO entity) {
        statement.bindString(1, entity.getCustomerId());
        statement.bindString(2, entity.getZoneId());
        statement.bindString(3, entity.getZoneDisplayOffset());
        // The millisecond offset is stored as an integer, while the display offset is kept as the
        // text given.
        statement.bindLong(4, entity.getZoneMillisOffset());
        // The entity's order is stored in sort_order, which getTimeZones sorts by.
        statement.bindLong(5, entity.getOrder());
      }
    };
    // The sync row of a customer is written again on every replace, so it replaces the last one.
    this.__insertionAdapterOfTimeZoneSyncDBO = new EntityInsertionAdapter<TimeZoneSyncDBO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TimeZoneSyncDBO` (`customer_id`,`sync_timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimeZoneSyncDBO entity) {
        statement.bindString(1, entity.getCustomerId());
        statement.bindLong(2, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteTimeZones = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TimeZoneDBO WHERE customer_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimeZones(final List<TimeZoneDBO> timeZones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All zones in the list go in one transaction: all are stored or, if one insert throws,
      // none.
      __insertionAdapterOfTimeZoneDBO.insert(timeZones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTimeZoneSync(final TimeZoneSyncDBO syncDBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeZoneSyncDBO.insert(syncDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceTimeZones(final String customerId, final List<TimeZoneDBO> timeZoneDBOList) {
    __db.beginTransaction();
    try {
      // The superclass's statements for this customer commit together or roll back together if any
      // of them throws.
      TimeZoneDAO_Impl.super.replaceTimeZones(customerId, timeZoneDBOList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeZones(final String customerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeZones.acquire();
    int _argIndex = 1;
    // The statement is bound before the transaction starts, and the outer finally returns it to
    // the shared slot even if the delete throws.
    _stmt.bindString(_argIndex, customerId);
    try {
      __db.beginTransaction();
      try {
        // Only TimeZoneDBO rows are deleted, so findTimeZoneSyncTime still returns the old
        // timestamp afterwards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimeZones.release(_stmt);
    }
  }

  @Override
  public Long findTimeZoneSyncTime(final String customerId) {
    // Yields null when the customer has no sync row or its timestamp is NULL; callers cannot tell
    // these two cases apart.
    final String _sql = "SELECT sync_timestamp FROM TimeZoneSyncDBO WHERE customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // If more than one row matches, only the first row's value is returned.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public List<TimeZoneDBO> getTimeZones(final String customerId) {
    // Ascending sort_order; rows with equal order come back in no defined order.
    final String _sql = "SELECT * FROM TimeZoneDBO WHERE customer_id = ? ORDER BY sort_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
      final int _cursorIndexOfZoneDisplayOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_display_offset");
      final int _cursorIndexOfZoneMillisOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_millis_offset");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      // Presized to the row count; an unknown customer gives an empty list, not null.
      final List<TimeZoneDBO> _result = new ArrayList<TimeZoneDBO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeZoneDBO _item;
        final String _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
        final String _tmpZoneDisplayOffset = _cursor.getString(_cursorIndexOfZoneDisplayOffset);
        final long _tmpZoneMillisOffset = _cursor.getLong(_cursorIndexOfZoneMillisOffset);
        final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new TimeZoneDBO(_tmpCustomerId, _tmpZoneId, _tmpZoneDisplayOffset, _tmpZoneMillisOffset, _tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
