/*
 * Declares favourite symbol storage per account, synced through SyncRepository with
 * FavoritesSyncParams: observable lists of favourites and their sync state, a progress LiveData,
 * and suspend add and remove calls.
 */
package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO
import ua.gartevan.cosmos.request.subscription.instrument.FavoritesSyncParams

interface FavoritesRepository : SyncRepository<FavoritesSyncParams> {

    fun getProgress(): ProgressLiveData

    fun getFavoriteSymbolDBOsFlow(accountCode: String): Flow<List<FavoriteSymbolDBO>>

    fun getFavoriteSyncDBOFlow(accountCode: String): Flow<FavoriteSyncStateDBO>

    /**
     * Each add and remove call comes in a batch form and a single-symbol form.
     */
    suspend fun addFavorites(accountCode: String, symbols: List<String>)

    suspend fun addFavorite(accountCode: String, symbol: String)

    suspend fun removeFavorites(accountCode: String, symbols: List<String>)

    suspend fun removeFavorite(accountCode: String, symbol: String)
}
