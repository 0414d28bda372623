/*
 * Room DAO for an account's favourite symbols and its favourites sync state. replaceFavorites
 * swaps the whole list in one transaction and records the sync state. markFavorite flags one row
 * for removal instead of deleting it. The observe methods return Flows that re-emit when their
 * tables change.
 */
package ua.gartevan.cosmos.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO

@Dao
abstract class FavoriteSymbolsDAO {
    /**
     * Orders rows by symbolName, then bySubscription, so rows that share a symbol sit next to each
     * other.
     */
    @Query("SELECT * FROM favorite_symbols WHERE accountCode = :accountCode ORDER BY symbolName, bySubscription")
    abstract fun observeFavorites(accountCode: String): Flow<List<FavoriteSymbolDBO?>?>?

    @Query("SELECT * FROM favorite_sync WHERE accountCode = :accountCode")
    abstract fun observeFavoriteSyncState(accountCode: String): Flow<FavoriteSyncStateDBO?>?

    @Query("SELECT COUNT(symbolName) FROM favorite_sync fs " +
            "JOIN favorite_symbols fsy ON fs.accountCode = fsy .accountCode " +
            "WHERE fs.accountCode = :accountCode AND fs.synced = 1 AND fsy.bySubscription = 1")
    /**
     * Counts the account's bySubscription favourites only when its sync row has synced = 1.
     * Otherwise the join yields no rows and the count is 0.
     */
    abstract fun countFavorites(accountCode: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFavoriteSyncState(favoriteSync: FavoriteSyncStateDBO)

    @Query("DELETE FROM favorite_symbols WHERE accountCode = :accountCode")
    abstract fun deleteFavorites(accountCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFavorites(favoriteSymbolDBOs: List<FavoriteSymbolDBO>)

    @Update
    abstract fun updateFavorite(favoriteSymbol: FavoriteSymbolDBO?)

    @Query("SELECT * FROM favorite_symbols WHERE accountCode = :accountCode AND symbolName = :symbol")
    abstract fun findFavorites(accountCode: String, symbol: String?): List<FavoriteSymbolDBO>?

    @Transaction
    open fun markFavorite(accountCode: String, symbol: String) {
        val favoritesFound = findFavorites(accountCode, symbol)
        // Acts only on exactly one match. If the symbol has no row, or several rows, the table
        // stays unchanged.
        if (favoritesFound != null && favoritesFound.size == 1) {
            val favorite = favoritesFound[0]
            favorite.toRemove = true
            updateFavorite(favorite)
        }
    }

    @Transaction
    open fun replaceFavorites(accountCode: String, favoriteSymbolDBOs: List<FavoriteSymbolDBO>) {
        deleteFavorites(accountCode)
        insertFavorites(favoriteSymbolDBOs)
        // The third value records whether the new list is non-empty, so an empty list from the
        // server still counts as synced.
        insertFavoriteSyncState(FavoriteSyncStateDBO(accountCode, true, favoriteSymbolDBOs.isNotEmpty()))
    }
}
