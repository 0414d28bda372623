/*
 * Tracks the current trading account's favorite symbols and drives their synchronization. When the
 * account repository emits an account code, two repository flows for that account are attached:
 * one is mapped into a FavoritesSync state, and the other is debounced and folded into a Favorites
 * snapshot. Each snapshot updates the visible symbol list, leaving out symbols marked for removal.
 * It also starts a sync in a new coroutine whenever rows are pending or out of sync. Add, remove
 * and toggle calls write to the repository under the current account id, so the visible list
 * changes only when the repository flow emits again.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AddToFavoritesClickEvent
import ua.ralnorex.cosmos.analytics.events.BrazeAddToFavoritesClickEvent
import ua.ralnorex.cosmos.analytics.events.BrazeRemoveFromFavoritesClickEvent
import ua.ralnorex.cosmos.analytics.events.RemoveFromFavoritesClickEvent
import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.instrument.RemoveFromFavorites
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.favourites.FavoritesSync
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO
import ua.gartevan.cosmos.data.repositories.FavoritesRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.instrument.FavoritesSyncParams
import ua.gartevan.cosmos.utils.logDebug

class FavoritesDataManager(
    private val favoritesRepository: FavoritesRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    private val analyticsManager: BaseAnalyticsManager
) {

    /**
     * Latest Favorites snapshot built from the account's symbol rows; it is the source that feeds
     * favoriteSymbols.
     */
    private val favoritesSource = SourceFlowLiveData<Favorites>(dispatcher = Dispatchers.Default)
    private val syncStateSource = SourceFlowLiveData<FavoritesSync>(
        dispatcher = Dispatchers.Default,
        defaultValue = FavoritesSync.empty
    )
    /**
     * Symbols shown as favorites, excluding pending removals; isFavorite and toggleFavorite read
     * it, and it starts as an empty list.
     */
    private val favoriteSymbols = CosmosLiveData<List<String>>()
        .apply {
            setDefaultValue(emptyList())
        }
    /**
     * Set to true once a sync request has been handed to the repository; in this class only
     * resetSyncState and the initial default make it false.
     */
    private val isSyncing = CosmosLiveData<Boolean>()
        .apply {
            setDefaultValue(false)
        }
    private val pendingSymbols = CosmosLiveData<List<String>>()
        .apply {
            setDefaultValue(emptyList())
        }

    init {
        // Registered without a lifecycle owner, so every account emission reaches
        // doOnAccountCodeChanged for as long as the repository holds this observer.
        tradingAccountRepository.accountsLiveData.observeForever(::doOnAccountCodeChanged)
        // Each Favorites emission recomputes the visible list and may launch a sync.
        favoriteSymbols.addSource(favoritesSource) { it.let(::doOnFavoritesChanged) }
    }

    private fun doOnAccountCodeChanged(accountCode: String) {
        // Empty account codes are ignored, so no flows are attached until a real account is known.
        if (TextUtils.isEmpty(accountCode)) return

        logDebug("FavoritesDataManager doOnAccountCodeChanged accountCode = $accountCode")

        favoritesRepository
            .getFavoriteSyncDBOFlow(accountCode)
            .map { dbo ->
                FavoritesSync(
                    accountCode = dbo.accountCode,
                    synced = dbo.synced,
                    hasFavorites = dbo.hasFavorites
                )
            }
            .let { syncStateSource.setFlow(it) }

        // Each accepted account code attaches flows keyed to that account, so the exposed state
        // follows the active account.
        favoritesRepository
            .getFavoriteSymbolDBOsFlow(accountCode)
            .debounce(200)
            .map { dboList -> dboList.toFavorites() }
            .let { favoritesSource.setFlow(it) }
    }

    /**
     * Folds rows into one snapshot in row order. All symbols go into all, rows flagged toAdd into
     * inserted, and rows flagged toRemove into removed. Example: A synced, B toAdd, C with no
     * flags gives all=[A,B,C], inserted=[B], removed=[] and outOfSync=true.
     */
    private fun List<FavoriteSymbolDBO>.toFavorites(): Favorites {
        val all = mutableListOf<String>()
        val inserted = mutableListOf<String>()
        val removed = mutableListOf<String>()
        var isPartialSync = false
        forEach { dbo ->
            // an entry that is neither synced nor pending add/remove means the list is out of sync
            if (!isPartialSync && !dbo.synced && !dbo.toRemove && !dbo.toAdd) {
                isPartialSync = true
            }
            all.add(dbo.symbol)
            if (dbo.toAdd) inserted.add(dbo.symbol)
            if (dbo.toRemove) removed.add(dbo.symbol)
        }
        return Favorites(
            all = all,
            inserted = inserted,
            removed = removed,
            outOfSync = isPartialSync,
        )
    }

    private fun doOnFavoritesChanged(favorites: Favorites) {
        val time = SystemClock.elapsedRealtime()
        logDebug("fifi doOnFavoritesChanged start" +
                " all=${favorites.all.size}" +
                " inserted=${favorites.inserted.size}" +
                " removed=${favorites.removed.size}" +
                " outOfSync=${favorites.outOfSync}")
        // Keeps the order of all and drops removed symbols; all=[A,B,C] with removed=[B] gives
        // [A,C].
        val list = mutableListOf<String>().apply {
            favorites.all.forEach { symbol ->
                if (!favorites.removed.contains(symbol)) add(symbol)
            }
        }
        favoriteSymbols.setValueIfChanged(list)
        logDebug("fifi doOnFavoritesChanged=${favorites} ")

        // A fully synced snapshot with nothing pending starts no sync, which keeps a completed
        // sync's own database writes from triggering another round when they leave nothing
        // pending.
        if (favorites.outOfSync || favorites.inserted.isNotEmpty() || favorites.removed.isNotEmpty()) {
            // The sync runs on Dispatchers.Default with the snapshot that triggered it, not with
            // whatever the list holds when it starts.
            CoroutineScope(Dispatchers.Default).launch {
                syncFavorites(favorites)
            }
        }
        logDebug("fifi doOnFavoritesChanged end elapsed=${SystemClock.elapsedRealtime() - time}ms")
    }

    suspend fun insertFavorites(symbols: List<String>) {
        // An empty list returns before any repository call.
        if (symbols.isEmpty()) return
        val time = SystemClock.elapsedRealtime()
        logDebug("fifi insertFavorites start size=${symbols.size}")
        favoritesRepository.addFavorites(
            accountCode = tradingAccountRepository.accountId,
            symbols = symbols
        )
        logDebug("fifi insertFavorites end elapsed=${SystemClock.elapsedRealtime() - time}ms")
    }

    suspend fun saveFavoriteSymbols(symbols: List<String>) {
        favoritesRepository.removeFavorites(
            accountCode = tradingAccountRepository.accountId,
            symbols = symbols
        )
    }

    /**
     * The choice depends on favoriteSymbols, which lags repository writes by the debounce. Two
     * quick toggles can therefore both take the same branch. No sourceName is passed, so toggling
     * records no analytics.
     */
    suspend fun toggleFavorite(symbol: String) {
        if (isFavorite(symbol)) {
            removeFromFavorites(symbol)
        } else {
            addToFavorites(symbol, category = "")
        }
    }

    fun subscribeToFavoriteInstruments(
        symbols: Collection<String>,
        source: Any,
    ): Flow<List<TradingInstrumentItemTO>> {
        // Scopes the instrument subscription to the current account id and hands the flow straight
        // back from the instruments repository.
        return FavoriteInstrumentsSubscriptionParams(
            accountCode = tradingAccountRepository.accountId,
            symbols = symbols,
            source = source
        ).let {
            tradingInstrumentsRepository.subscribeFavoriteInstruments(it)
        }
    }

    fun getFavoriteSymbols(): List<String>? = favoriteSymbols.peekValue()

    fun getFavoriteSymbolsLiveData(): LiveData<List<String>> = favoriteSymbols

    fun getSyncState(): FavoritesSync? = syncStateSource.peekValue()

    fun getSyncStateLiveData(): LiveData<FavoritesSync> = syncStateSource

    fun getFavoritesLiveData(): LiveData<Favorites> = favoritesSource

    fun isSyncingLiveData(): LiveData<Boolean> = isSyncing

    /**
     * Forwards the action's source name (and category for adds), so actions applied here are
     * tracked in analytics.
     */
    suspend fun applyFavAction(favAction: FavAction) {
        when (favAction) {
            is AddToFavorites -> {
                addToFavorites(favAction.symbol, favAction.sourceName, favAction.category)
            }
            is RemoveFromFavorites -> {
                removeFromFavorites(favAction.symbol, favAction.sourceName)
            }
        }
    }

    suspend fun addToFavorites(
        symbol: String?,
        sourceName: String? = null,
        category: String? = null
    ) {
        // Analytics run only when a sourceName is given, even if symbol is null; the repository
        // write below needs only a non-null symbol.
        sourceName?.let {
            analyticsManager.trackEvents(
                listOf(
                    AddToFavoritesClickEvent(symbol, it),
                    BrazeAddToFavoritesClickEvent(symbol, sourceName, category)
                )
            )
        }
        symbol?.let {
            favoritesRepository.addFavorite(tradingAccountRepository.accountId, symbol)
        }
    }

    /**
     * Returns false while the list has no value.
     */
    fun isFavorite(symbol: String): Boolean = favoriteSymbols.value?.contains(symbol) == true

    /**
     * Clears the exposed sync state, symbol list and snapshot, then resets the account repository;
     * isSyncing keeps its current value.
     */
    fun onLogout() {
        syncStateSource.setValueIfChanged(FavoritesSync.empty)
        favoriteSymbols.setValueIfChanged(emptyList())
        favoritesSource.setValueIfChanged(Favorites.EMPTY)
        tradingAccountRepository.reset()
        logDebug("FavoritesDataManager onLogout")
    }

    fun getLoadingProgress(): ProgressLiveData = favoritesRepository.getProgress()

    suspend fun removeFromFavorites(
        symbol: String?,
        sourceName: String? = null
    ) {
        // Same rule as in addToFavorites: events need a sourceName, and the write needs a non-null
        // symbol.
        sourceName?.let {
            analyticsManager.trackEvents(
                listOf(
                    RemoveFromFavoritesClickEvent(symbol, sourceName),
                    BrazeRemoveFromFavoritesClickEvent(symbol, sourceName)
                )
            )
        }
        symbol?.let {
            favoritesRepository.removeFavorite(tradingAccountRepository.accountId, symbol)
        }
    }

    fun resetSyncState() {
        logDebug("fifi isSyncLiveData false")
        isSyncing.setValueIfChanged(false)
    }

    /**
     * The default empty snapshot lets callers request a sync with no pending changes.
     */
    suspend fun syncFavorites(favorites: Favorites = Favorites.EMPTY) {
        val time = SystemClock.elapsedRealtime()
        logDebug("fifi syncFavorites start $favorites")
        val params = FavoritesSyncParams(
            accountCode = tradingAccountRepository.accountId,
            favorites = favorites,
            source = this
        )
        favoritesRepository.sync(params)
        // The flag is raised only after repository.sync returns, so an exception from sync leaves
        // it unchanged.
        isSyncing.setValueIfChanged(true)
        logDebug("fifi syncFavorites end elapsed=${SystemClock.elapsedRealtime() - time}ms isSyncLiveData=${isSyncing.peekValue()}")
    }

}
