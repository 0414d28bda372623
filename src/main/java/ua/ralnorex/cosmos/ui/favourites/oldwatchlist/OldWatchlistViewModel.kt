/*
 * Drives a watchlist screen by turning favourite-symbol updates into a live instrument list, which
 * then updates the chart menu arguments and the has-items flag. Each favorites emission restarts a
 * subscription flow whose mapped results fill sourceItems. Drag states from the list come in
 * through applyDragStateChange. While a drag is active, incoming updates are dropped. When the
 * drag returns to idle, the current order is saved back as the favourite symbols. Progress from
 * the favorites manager and from the quote subscription is merged and pushed into enabledLiveData.
 */
package ua.ralnorex.cosmos.ui.favourites.oldwatchlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.Favorites
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel
import ua.gartevan.cosmos.utils.TracePerformanceHelper

@Deprecated("Will be removed")
class OldWatchlistViewModel(
    private val favorites: FavoritesDataManager,
    app: CosmosApplication,
    instrumentChartManager: InstrumentChartManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    baseAnalyticsManager: BaseAnalyticsManager,
    uiConfigManager: UIConfigManager,
    accountRepository: AccountRepository,
    sharedPreferencesManager: SharedPreferencesManager,
    preloadTradeManager: PreloadTradeManager
) : BaseInstrumentListViewModel(
    app,
    instrumentChartManager,
    "watchlist",
    categoriesTreeDataManager,
    baseAnalyticsManager,
    uiConfigManager,
    accountRepository,
    sharedPreferencesManager,
    preloadTradeManager
) {

    /**
     * Holds the displayed list. Its source flow is replaced on every favorites change, and
     * moveItem also writes to it directly.
     */
    private val sourceItems = SourceFlowLiveData<List<InstrumentItem>>(dispatcher = Dispatchers.Default)
    /**
     * Read by the filter in doOnFavoritesChanged, so subscription updates cannot overwrite the
     * user's reorder mid-drag.
     */
    private var isDragging: Boolean = false
    /**
     * Has no replay, so states emitted before the collector in init starts are lost.
     */
    private val dragStateFlow = MutableSharedFlow<Int>()

    /**
     * Ensures the load trace is finished at most once, and blocks cancelLoadTrace after that.
     */
    private var performanceLoaded: Boolean = false
    private val instrumentsType = TradingInstrumentsTypeEnum.FAVORITES

    /**
     * Both tagged sources feed one resolved progress value, which init forwards to
     * enabledLiveData.
     */
    private val progressResolver: MultiProgressResolver = MultiProgressResolver().apply {
        addSource(CHANGE_WATCHLIST_CALL_TAG, favorites.getLoadingProgress())
        addSource(REQUEST_QUOTES_CALL_TAG, sourceItems.progress)
    }

    private val _hasItems = CosmosLiveData(false)

    val hasItems: LiveData<Boolean>
        get() = _hasItems

    override val instrumentsLiveData: LiveData<*>
        get() = sourceItems

    init {
        viewModelScope.launch {
            // onEach runs before filter, so isDragging tracks every state. For example, DRAG sets
            // it true and then stops, while IDLE sets it false and reaches collect to trigger a
            // save. Any other state also sets it false without saving.
            dragStateFlow.onEach { dragState ->
                isDragging = dragState == ItemTouchHelper.ACTION_STATE_DRAG
            }.filter { dragState ->
                dragState == ItemTouchHelper.ACTION_STATE_IDLE
            }.collect {
                // Persist the reordered symbols once the drag has ended
                viewModelScope.launch(Dispatchers.Default) {
                    // Saves the order left by moveItem. If there is no value yet, nothing is
                    // saved.
                    sourceItems.value?.let {
                        favorites.saveFavoriteSymbols(it.map { item -> item.symbol })
                    }
                }
            }
        }
        // Each new favorites value replaces the running subscription through doOnFavoritesChanged.
        trigger.addSource(favorites.getFavoritesLiveData()) { doOnFavoritesChanged(it) }
        trigger.addSource(sourceItems) { doOnInstrumentItemsChanged(it) }
        trigger.addSource(progressResolver.resolvedProgress) { enabledLiveData.value = it }
    }


    private fun doOnFavoritesChanged(changed: Favorites) {
        // onStart begins the timed event named after FAVORITES. Each emission reports success, and
        // an error reports failure and ends the flow.
        val favoritesChangeFlow = favorites.subscribeToFavoriteInstruments(changed.all, this)
            .onStart { tracePerformanceHelper.logEvent(instrumentsType.name) }
            .onEach { reportPerformanceResult(success = true) }
            .catch { reportPerformanceResult(success = false) }
        // Emissions that arrive mid-drag are discarded, not queued. The transformItems mapping
        // runs on Default.
        sourceItems.setFlow(favoritesChangeFlow.filter {
            !isDragging


        }.map { instruments ->
            transformItems(instruments)
        }.flowOn(Dispatchers.Default))
    }

    private fun doOnInstrumentItemsChanged(instrumentItems: List<InstrumentItem>) {
        val instrumentInfoItems: List<InstrumentInfoItem> =
            instrumentItems.filterIsInstance<InstrumentInfoItem>()

        // Only info items feed the chart menu arguments; other item kinds are ignored here.
        applyChartMenuArgs(instrumentInfoItems)

        _hasItems.setValueIfChanged(instrumentItems.isNotEmpty())
    }

    private fun reportPerformanceResult(success: Boolean) {
        tracePerformanceHelper.logTimedEvent(instrumentsType.name, "Success" to success.toString())
    }

    /**
     * emit suspends, so it is launched instead of being called directly from the UI callback.
     */
    fun applyDragStateChange(newState: Int) {
        viewModelScope.launch {
            dragStateFlow.emit(newState)
        }
    }

    /**
     * Only asks the favorites manager to remove the symbol. The displayed list is not edited here.
     */
    fun removeItemFromWatchlist(dataModel: InstrumentInfoItem) {
        viewModelScope.launch(Dispatchers.IO) {
            favorites.removeFromFavorites(dataModel.symbol)
        }
    }

    /**
     * Shifts the item by swapping neighbours. For from=1, to=3, the swaps (1,2) and (2,3) move
     * item 1 to index 3 and shift the items between them down by one. When from equals to, the
     * range 3 downTo 4 is empty and nothing moves.
     */
    fun moveItem(from: Int, to: Int) {
        sourceItems.value?.let {
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(it, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(it, i, i - 1)
                }
            }
            // stopListening runs asynchronously on IO, while dispatchValue below runs immediately,
            // so the two are not ordered against each other.
            viewModelScope.launch(Dispatchers.IO) {
                sourceItems.stopListening()
            }
            sourceItems.dispatchValue(it)
        }
    }

    fun syncFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            favorites.syncFavorites()
        }
    }

    /**
     * Logs the untimed event under the load-trace key but leaves performanceLoaded unset, so a
     * later finish can still be recorded.
     */
    fun cancelLoadTrace() {
        if (!performanceLoaded) {
            tracePerformanceHelper.logEvent("performance_watchlist_load")
        }
    }

    fun finishLoadTrace() {
        if (!performanceLoaded) {
            tracePerformanceHelper.logTimedEvent("performance_watchlist_load")
            performanceLoaded = true
        }
    }

    /**
     * These tags key the two progress sources registered in progressResolver.
     */
    companion object {
        private const val CHANGE_WATCHLIST_CALL_TAG = "favorites_change_progress"
        private const val REQUEST_QUOTES_CALL_TAG = "quotes_request_progress"
    }
}
