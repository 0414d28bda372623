/*
 * Keeps an account's favorite symbols in a local DAO and syncs them with the server through
 * FavoritesSyncExecutor. Syncing runs through the BaseSyncRepository overrides: isParamsEmpty and
 * isSyncRequired decide whether to run, and fetchAndStore replaces the stored list with the server
 * response. Local add, remove and save calls write straight to the DAO without the executor. Each
 * operation sets its own progress source around its work, so getProgress reports one combined busy
 * flag. Reads are exposed as flows that substitute defaults for missing values.
 */
package ua.gartevan.cosmos.data.repositories

import android.text.TextUtils
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.gartevan.cosmos.data.db.FavoriteSymbolsDAO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO
import ua.gartevan.cosmos.data.managers.Favorites
import ua.gartevan.cosmos.request.subscription.instrument.FavoritesSyncExecutor
import ua.gartevan.cosmos.request.subscription.instrument.FavoritesSyncParams
import ua.gartevan.cosmos.utils.logDebug

@ExperimentalCoroutinesApi
internal class FavoritesRepositoryImpl(
    app: CosmosApplication,
    private val favoriteSymbolsDao: FavoriteSymbolsDAO,
) : BaseSyncRepository<FavoritesSyncParams>(), FavoritesRepository {

    /**
     * Keys of the progress sources; each operation looks its source up by the same key it was
     * registered with.
     */
    companion object {
        private const val SOURCE_SAVE = "save"
        private const val SOURCE_INSERT = "insert"
        private const val SOURCE_REMOVE = "remove"
        private const val SOURCE_SYNC = "sync"
    }

    private val syncExecutor = FavoritesSyncExecutor(app)
    /**
     * Save, insert, remove and sync are registered here; getProgress exposes their combined flag.
     */
    private val progressResolver = MultiProgressResolver().apply {
        addSource(SOURCE_SAVE)
        addSource(SOURCE_INSERT)
        addSource(SOURCE_REMOVE)
        addSource(SOURCE_SYNC)
    }

    private fun mapResponseToSymbols(accountCode: String, favoriteInstruments: FavoriteInstrumentsResponseTO): List<FavoriteSymbolDBO> {
        // Every symbol in the response must be a StringTO, or the cast throws; entries are stored
        // as synced and keep the server's order.
        return buildFavoriteSymbolDBOs(accountCode, favoriteInstruments.symbols.map { (it as StringTO).value }, synced = true)
    }

    private fun buildFavoriteSymbolDBOs(accountCode: String, symbols: Collection<String>, synced: Boolean): List<FavoriteSymbolDBO> {
        // Weight is the list index, so order is kept: for symbols [A, B, C], A gets 0, B gets 1
        // and C gets 2.
        return symbols.mapIndexed { i, s ->
            FavoriteSymbolDBO(accountCode, s, synced, weight = i)
        }
    }

    override suspend fun isParamsEmpty(params: FavoritesSyncParams): Boolean =
        TextUtils.isEmpty(params.accountCode)

    /**
     * A sync is needed when the favorites equal Favorites.EMPTY, or when the params differ from
     * those the executor last held.
     */
    override suspend fun isSyncRequired(params: FavoritesSyncParams): Boolean =
        Favorites.EMPTY == params.favorites || syncExecutor.params != params

    override suspend fun onSyncFinished(params: FavoritesSyncParams) {
    }

    override suspend fun fetchAndStore(params: FavoritesSyncParams) {
        val sync = progressResolver.getSource(SOURCE_SYNC)
        sync?.setValueIfChanged(true)
        // The executor call is made on the Main dispatcher; the DAO write after it runs back in
        // the caller's context.
        val result = withContext(Dispatchers.Main) {
            syncExecutor.execute(params)
        }
        // The account's stored list is replaced as a whole by the server list, not merged with it.
        favoriteSymbolsDao.replaceFavorites(
            params.accountCode,
            mapResponseToSymbols(params.accountCode, result)
        )
        sync?.setValueIfChanged(false)
    }

    override fun getProgress(): ProgressLiveData {
        return progressResolver.resolvedProgress
    }

    override fun getFavoriteSymbolDBOsFlow(accountCode: String): Flow<List<FavoriteSymbolDBO>> {
        return flow {
            // If the DAO returns a null flow, nothing is collected and this flow completes without
            // emitting.
            favoriteSymbolsDao.observeFavorites(accountCode)
                ?.collect { list ->
                    // a missing result is reported as an empty list
                    if (list.isNullOrEmpty()) {
                        emit(emptyList())
                    } else {
                        // Null rows are dropped, so a list such as [A, null] is emitted as [A].
                        emit(list.filterNotNull())
                    }
                }
        }
    }

    override suspend fun addFavorites(accountCode: String, symbols: List<String>) {
        val insert = progressResolver.getSource(SOURCE_INSERT)
        insert?.setValueIfChanged(true)
        // With 3 stored favorites, every new symbol gets weight 4. A null count gives -1, so the
        // weight is 0. All symbols in one call share the same weight.
        val weight = favoriteSymbolsDao.countFavorites(accountCode) ?: -1
        favoriteSymbolsDao.insertFavorites(
            symbols.map { s -> FavoriteSymbolDBO(accountCode, s, false, true, weight = weight + 1) }
        )
        insert?.setValueIfChanged(false)
    }

    override suspend fun addFavorite(accountCode: String, symbol: String) {
        val insert = progressResolver.getSource(SOURCE_INSERT)
        insert?.setValueIfChanged(true)
        val weight = favoriteSymbolsDao.countFavorites(accountCode) ?: -1
        // Same weighting as addFavorites, for a single symbol.
        favoriteSymbolsDao.insertFavorites(listOf(FavoriteSymbolDBO(accountCode, symbol, false, true, weight = weight + 1)))
        insert?.setValueIfChanged(false)
    }

    override suspend fun removeFavorite(accountCode: String, symbol: String) {
        val remove = progressResolver.getSource(SOURCE_REMOVE)
        remove?.setValueIfChanged(true)
        // The remove progress source is set for the duration of this DAO call.
        favoriteSymbolsDao.markFavorite(accountCode, symbol)
        remove?.setValueIfChanged(false)
    }

    override fun getFavoriteSyncDBOFlow(accountCode: String): Flow<FavoriteSyncStateDBO> {
        logDebug(this, "getFavoriteSyncDBOFlow")
        return flow {
            favoriteSymbolsDao.observeFavoriteSyncState(accountCode)
                ?.collect { dbo ->
                    // no stored state yet: report an unsynced default
                    if (dbo == null) {
                        // Both flags of the substituted state are false.
                        emit(FavoriteSyncStateDBO(accountCode, false, false))
                    } else {
                        emit(dbo)
                    }
                }
        }
    }

    override suspend fun removeFavorites(accountCode: String, symbols: List<String>) {
        val save = progressResolver.getSource(SOURCE_SAVE)
        save?.setValueIfChanged(true)
        // This replaces the account's whole stored list with the given symbols, re-weighted by
        // position and marked unsynced. It is reported under the save source, not the remove
        // source.
        favoriteSymbolsDao.replaceFavorites(accountCode, buildFavoriteSymbolDBOs(accountCode, symbols, synced = false))
        save?.setValueIfChanged(false)
    }

}
