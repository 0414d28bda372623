/*
 * Stores each account's favorite symbols and one sync-state row per account through Room. It
 * offers blocking writes and reads, plus two Flows that run their query again whenever their table
 * changes. The insert and update adapters store entity booleans as 1 or 0, and readFavorites turns
 * them back into booleans for both the observed list and the lookup by symbol. markFavorite and
 * replaceFavorites run the superclass logic inside one transaction, so the statements it issues
 * commit or roll back together. The single-statement blocking methods check that they are not
 * inside a suspending transaction before they touch the database.
 */
package ua.gartevan.cosmos.data.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO;
import ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO;

/**
 * Runs the FavoriteSymbolsDAO queries against the FavoriteSymbolDBO and FavoriteSyncStateDBO
 * tables that CosmosDatabase_Impl creates. A row added by subscription is a synced row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteSymbolsDAO_Impl extends FavoriteSymbolsDAO {
  // The database every adapter, statement and transaction in this class is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteSyncStateDBO> __insertionAdapterOfFavoriteSyncStateDBO;

  private final EntityInsertionAdapter<FavoriteSymbolDBO> __insertionAdapterOfFavoriteSymbolDBO;

  private final EntityDeletionOrUpdateAdapter<FavoriteSymbolDBO> __updateAdapterOfFavoriteSymbolDBO;

  // Compiled once and handed out through acquire and release, so repeated deletes reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  public FavoriteSymbolsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The sync state of an account is written again on every replace, so it replaces the last one.
    this.__insertionAdapterOfFavoriteSyncStateDBO = new EntityInsertionAdapter<FavoriteSyncStateDBO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteSyncStateDBO` (`account_code`,`synced`,`has_favorites`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteSyncStateDBO entity) {
        statement.bindString(1, entity.getAccountCode());
        // Booleans are stored as integers, for example synced true binds 1 and false binds 0.
        final int _tmp = entity.getSynced() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getHasFavorites() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
      }
    };
    this.__insertionAdapterOfFavoriteSymbolDBO = new EntityInsertionAdapter<FavoriteSymbolDBO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict the old row is removed and the new one written, so re-inserting
        // a symbol overwrites its flags and sort order instead of failing the batch.
        return "INSERT OR REPLACE INTO `FavoriteSymbolDBO` (`account_code`,`symbol_name`,`synced`,`marked_to_add`,`marked_to_remove`,`sort_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteSymbolDBO entity) {
        statement.bindString(1, entity.getAccountCode());
        statement.bindString(2, entity.getSymbol());
        final int _tmp = entity.getSynced() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getToAdd() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getToRemove() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // The entity's weight is stored in the sort_order column and read back from it by
        // readFavorites.
        statement.bindLong(6, entity.getWeight());
      }
    };
    this.__updateAdapterOfFavoriteSymbolDBO = new EntityDeletionOrUpdateAdapter<FavoriteSymbolDBO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by account code and symbol, so these key values are bound twice; if no
        // row matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `FavoriteSymbolDBO` SET `account_code` = ?,`symbol_name` = ?,`synced` = ?,`marked_to_add` = ?,`marked_to_remove` = ?,`sort_order` = ? WHERE `account_code` = ? AND `symbol_name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteSymbolDBO entity) {
        statement.bindString(1, entity.getAccountCode());
        statement.bindString(2, entity.getSymbol());
        final int _tmp = entity.getSynced() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getToAdd() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getToRemove() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getWeight());
        // The WHERE keys come from the same entity as the SET values, so the key columns are
        // written back unchanged; this method cannot move a favorite to another account or symbol.
        statement.bindString(7, entity.getAccountCode());
        statement.bindString(8, entity.getSymbol());
      }
    };
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteSymbolDBO WHERE account_code = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFavoriteSyncState(final FavoriteSyncStateDBO favoriteSync) {
    // Fails at once when called inside a suspending (coroutine) transaction, where starting a
    // blocking transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteSyncStateDBO.insert(favoriteSync);
      // Marking success before endTransaction makes the insert commit; if insert throws,
      // endTransaction runs without it and the write rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorites(final List<FavoriteSymbolDBO> favoriteSymbolDBOs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is stored or none is.
      __insertionAdapterOfFavoriteSymbolDBO.insert(favoriteSymbolDBOs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final FavoriteSymbolDBO favoriteSymbol) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and it is not used, so a favorite that is
      // missing is updated silently.
      __updateAdapterOfFavoriteSymbolDBO.handle(favoriteSymbol);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markFavorite(final String accountCode, final String symbol) {
    __db.beginTransaction();
    try {
      // The superclass logic may issue several reads and writes; this transaction makes them one
      // atomic unit, and an exception from any of them rolls all of them back.
      FavoriteSymbolsDAO_Impl.super.markFavorite(accountCode, symbol);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFavorites(final String accountCode,
      final List<FavoriteSymbolDBO> favoriteSymbolDBOs) {
    __db.beginTransaction();
    try {
      // Whatever the superclass removes and inserts for the account commits together, so observers
      // of FavoriteSymbolDBO see the result only after commit.
      FavoriteSymbolsDAO_Impl.super.replaceFavorites(accountCode, favoriteSymbolDBOs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorites(final String accountCode) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the outer finally returns it even if the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, accountCode);
    try {
      __db.beginTransaction();
      try {
        // Removes every favorite of the account whatever its synced or mark flags; the
        // FavoriteSyncStateDBO row is left as it is.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  @Override
  public Flow<List<FavoriteSymbolDBO>> observeFavorites(final String accountCode) {
    // Within one account, rows are sorted by symbol and then by synced ascending, so an unsynced
    // row (0) comes before a synced row (1) of the same symbol.
    final String _sql = "SELECT * FROM FavoriteSymbolDBO WHERE account_code = ? ORDER BY symbol_name, synced";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountCode);
    // The Flow watches the FavoriteSymbolDBO table, and each change to it runs call() again and
    // emits a fresh list. The bound query is released only in finalize because it is reused for
    // every re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteSymbolDBO"}, new Callable<List<FavoriteSymbolDBO>>() {
      @Override
      @Nullable
      public List<FavoriteSymbolDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readFavorites(_cursor);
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

  @Override
  public Flow<FavoriteSyncStateDBO> observeFavoriteSyncState(final String accountCode) {
    final String _sql = "SELECT * FROM FavoriteSyncStateDBO WHERE account_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountCode);
    // Emits null while the account has no sync-state row, and emits again on any change to
    // FavoriteSyncStateDBO.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteSyncStateDBO"}, new Callable<FavoriteSyncStateDBO>() {
      @Override
      @Nullable
      public FavoriteSyncStateDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "account_code");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfHasFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "has_favorites");
          final FavoriteSyncStateDBO _result;
          // Only the first row is read; any further row for the account is ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountCode = _cursor.getString(_cursorIndexOfAccountCode);
            final boolean _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            final boolean _tmpHasFavorites = _cursor.getInt(_cursorIndexOfHasFavorites) != 0;
            _result = new FavoriteSyncStateDBO(_tmpAccountCode, _tmpSynced, _tmpHasFavorites);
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

  @Override
  public Integer countFavorites(final String accountCode) {
    // Counts only when the account's sync state has synced = 1, and then only its favorites that
    // have synced = 1. For example, with the state synced and 3 favorites of which 2 are synced,
    // the result is 2; with the state unsynced or absent, it is 0, since COUNT returns 0 when no
    // row matches.
    final String _sql = "SELECT COUNT(symbol_name) FROM FavoriteSyncStateDBO fs JOIN FavoriteSymbolDBO fsy ON fs.account_code = fsy .account_code WHERE fs.account_code = ? AND fs.synced = 1 AND fsy.synced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // A cursor with no row, or a NULL in the first column, is returned as null rather than 0.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
  public List<FavoriteSymbolDBO> findFavorites(final String accountCode, final String symbol) {
    final String _sql = "SELECT * FROM FavoriteSymbolDBO WHERE account_code = ? AND symbol_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountCode);
    _argIndex = 2;
    // A null symbol binds SQL NULL, and symbol_name = NULL matches no row, so the result is an
    // empty list.
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readFavorites(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every remaining cursor row to a FavoriteSymbolDBO and expects the cursor to sit before
  // its first row, as a fresh query result does. A missing column makes getColumnIndexOrThrow
  // throw before any row is read.
  private static List<FavoriteSymbolDBO> readFavorites(final Cursor _cursor) {
    final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "account_code");
    final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol_name");
    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
    final int _cursorIndexOfToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_to_add");
    final int _cursorIndexOfToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_to_remove");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
    // Presized to the row count so that adding the rows does not grow the list.
    final List<FavoriteSymbolDBO> _result = new ArrayList<FavoriteSymbolDBO>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final FavoriteSymbolDBO _item;
      final String _tmpAccountCode = _cursor.getString(_cursorIndexOfAccountCode);
      final String _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
      final boolean _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
      final boolean _tmpToAdd = _cursor.getInt(_cursorIndexOfToAdd) != 0;
      final boolean _tmpToRemove = _cursor.getInt(_cursorIndexOfToRemove) != 0;
      final int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
      _item = new FavoriteSymbolDBO(_tmpAccountCode, _tmpSymbol, _tmpSynced, _tmpToAdd, _tmpToRemove, _tmpWeight);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
