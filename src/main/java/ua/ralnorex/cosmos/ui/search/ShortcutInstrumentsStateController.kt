/*
 * Keeps the visibility flags and the item list for the instrument shortcuts shown with search
 * results. A caller passes the matched instruments and the input text to setSearchResults and
 * toggles the component with setShowComponent. Changes to the symbols, the visibility, the item
 * list and the favorite symbols come back through the sources registered on the trigger. When the
 * symbols change, a merged list is set at once and a repository subscription is then set to
 * rebuild the items on each update. Every list the item holder takes is copied into a per-symbol
 * cache, which later merges read.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.instrument.RemoveFromFavorites
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

/**
 * The trigger passed in is where all four sources are registered, so the callbacks below run only
 * through it.
 */
class ShortcutInstrumentsStateController(
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val favoritesManager: FavoritesDataManager,
    private val scope: CoroutineScope,
    trigger: CosmosLiveData<*>,
    private val category: String
) : StateController(trigger), ShortcutInstrumentsViewState, ShortcutInstrumentsStateEditor {
    private val idProvider = IdProvider()
    /**
     * Maps each symbol to the last item seen for it. Later lists overwrite entries with the same
     * symbol, and nothing is removed, so the map keeps symbols from earlier searches.
     */
    private val shortcutItems = HashMap<String, ShortcutInstrumentItem>()

    private val showComponent = CosmosLiveData(false).also { f -> f.setDefaultValue(false) }

    private val emptyState = CosmosLiveData(false).also { f -> f.setDefaultValue(false) }

    private val showList = CosmosLiveData(false).also { f -> f.setDefaultValue(false) }

    /**
     * Starts as true, so the empty state stays hidden until the first setSearchResults call clears
     * it.
     */
    private val progress = ProgressLiveData(true)

    private val symbols = CosmosLiveData<List<InstrumentTuple>>(emptyList())

    private val instrumentItems: SourceFlowLiveData<List<ShortcutInstrumentItem>> =
        SourceFlowLiveData(scope = scope, dispatcher = Dispatchers.Default, defaultValue = emptyList())

    private var inputText: String = ""

    init {
        trigger.addSource(showComponent, ::doOnShowComponentChanged)
        trigger.addSource(symbols, ::doOnSymbolsChanged)
        trigger.addSource(instrumentItems, ::doOnInstrumentItemsChanged)
        trigger.addSource(favoritesManager.getFavoriteSymbolsLiveData(), ::doOnFavoriteSymbolsChanged)
    }

    private fun doOnSymbolsChanged(instruments: List<InstrumentTuple>) {
        updateVisibility()

        // The merged list is set before any subscription update, using the current favorites, the
        // cache and the input text stored by setSearchResults.
        instrumentItems.setValueIfChanged(
            mergeInstrumentItems(
                instruments = instruments,
                favoriteSymbols = favoritesManager.getFavoriteSymbols().orEmpty(),
                idProvider = idProvider,
                cache = shortcutItems,
                inputText = inputText
            )
        )

        // An empty list sets no new flow, so the flow set for an earlier search is left in place.
        if (instruments.isNotEmpty()) {
            val symbols: List<String> = instruments.map(InstrumentTuple::symbol)
            instrumentItems.setFlow(
                ff = getInstrumentListFlow(
                    symbols = symbols,
                    category = category,
                    inputText = inputText
                )
            )
        }
    }

    /**
     * Each call builds a new subscription for these symbols. The input text is fixed when the flow
     * is built, but the favorites are read again on every update.
     */
    private fun getInstrumentListFlow(
        symbols: List<String>,
        category: String,
        inputText: String
    ): Flow<List<ShortcutInstrumentItem>> =
        instrumentsRepository.subscribeToInstruments(
            InstrumentsSubscriptionParams(
                type = TradingInstrumentsTypeEnum.CUSTOM,
                symbols = symbols,
                sortInstrumentType = null,
                sortInstrumentDirection = null
            )
        )
            .onEach {
                // Drop the subscription once the component is hidden
                if (!showComponent.peekValue()) {
                    // The check runs only when the repository emits, so hiding the component has
                    // no effect here until the next update arrives.
                    instrumentItems.stopListening()
                }
            }
            .map { tradingInstruments ->
                buildInstrumentItems(
                    tradingInstrumentItems = tradingInstruments,
                    favoriteSymbols = favoritesManager.getFavoriteSymbols().orEmpty(),
                    idProvider = idProvider,
                    category = category,
                    inputText = inputText
                )
            }
            .flowOn(Dispatchers.Default)

    private fun updateVisibility() {
        // Reads the stored symbols, not the list passed to the callback. The two are the same when
        // this runs from doOnSymbolsChanged.
        val empty = (symbols.peekValue() as List<*>).isEmpty()
        val showValue = showComponent.peekValue()

        // For example, with no symbols, shown true and progress true, the result is false. After
        // setSearchResults clears progress, the same inputs give true.
        emptyState.setValueIfChanged(empty && showValue && !progress.peekValue())
        // The list flag ignores progress, so a non-empty list shows as soon as the component is
        // shown.
        showList.setValueIfChanged(!empty && showValue)
    }

    /**
     * Rebuilds the items from the stored symbols only, without a new subscription.
     */
    private fun doOnFavoriteSymbolsChanged(favoriteSymbols: List<String>) {
        instrumentItems.setValueIfChanged(
            mergeInstrumentItems(
                instruments = symbols.peekValue(),
                favoriteSymbols = favoriteSymbols,
                idProvider = idProvider,
                cache = shortcutItems,
                inputText = inputText
            )
        )
    }

    private fun doOnInstrumentItemsChanged(shortcutInstruments: List<ShortcutInstrumentItem>) {
        // The cache writes are posted to the main dispatcher, so the HashMap is written only on
        // the main thread.
        scope.launch(Dispatchers.Main) {
            for (item in shortcutInstruments) {
                shortcutItems[item.symbol] = item
            }
        }
    }

    /**
     * Each property below hands out one of the private holders through the LiveData type.
     */
    override val loadingState: LiveData<List<ShortcutInstrumentItem>> get() = instrumentItems

    override val searchResults: LiveData<Boolean> get() = emptyState

    override val errorMessage: LiveData<Boolean> get() = showComponent

    override val shortcutInstruments: LiveData<Boolean> get() = progress

    override val heatRanking: LiveData<Boolean> get() = showList

    /**
     * Nothing in the list changes here. The items are rebuilt when the favorites live data
     * registered in init emits.
     */
    override fun handle(action: FavAction) {
        scope.launch(Dispatchers.Default) {
            when (action) {
                is AddToFavorites -> {
                    favoritesManager.addToFavorites(
                        symbol = action.symbol,
                        sourceName = FullStoryActionFiledValues.SEARCH.value,
                        category = action.category
                    )
                }
                is RemoveFromFavorites -> {
                    favoritesManager.removeFromFavorites(
                        symbol = action.symbol,
                        sourceName = FullStoryActionFiledValues.SEARCH.value
                    )
                }
            }
        }
    }

    private fun doOnShowComponentChanged(show: Boolean) {
        updateVisibility()
    }

    /**
     * A call without input text stores an empty string, and later merges and subscriptions use
     * that.
     */
    fun setSearchResults(instruments: List<InstrumentTuple>, inputText: String = "") {
        this.inputText = inputText

        // Progress is cleared before the symbols change so that the visibility update run for the
        // new symbols already sees loading as finished. An unchanged list (such as no match while
        // nothing was listed) sets no symbols, so the visibility is updated here.
        progress.setValueIfChanged(false)
        if (!symbols.setValueIfChanged(instruments)) updateVisibility()
    }

    fun setShowComponent(show: Boolean) {
        // An unchanged value triggers no source, so no visibility update runs.
        showComponent.setValueIfChanged(show)
    }
}
