/*
 * Drives the favourites instrument list by feeding the favourite symbols into an
 * InstrumentsStateController rooted at the favourites category. Changes to sync state, favourite
 * symbols, category-tree completion and selected instruments are merged into trigger. Each change
 * either re-applies the symbols or recomputes the empty-state and progress flags. Most instrument
 * list, sort and selection behaviour is delegated to the controller, so this class mainly decides
 * when to apply symbols and how to derive visibility. Click handlers report analytics events, and
 * trade clicks close positions through the controller.
 */
package ua.ralnorex.cosmos.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FavoritesAddClickEvent
import ua.ralnorex.cosmos.analytics.events.FavoritesEditClickEvent
import ua.ralnorex.cosmos.analytics.events.FavoritesItemClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instruments.category.InstrumentsStateController
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.instruments.sorts.SortStateEditor
import ua.ralnorex.cosmos.ui.instruments.sorts.SortViewState
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.tradeSideEventValue
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.logDebug

class FavouritesViewModel(
    app: CosmosApplication,
    private val favoritesDataManager: FavoritesDataManager,
    private val categoriesDataManager: CategoriesTreeDataManager,
    uiConfigManager: UIConfigManager,
    accountRepository: AccountRepository,
    instrumentsRepository: TradingInstrumentsRepository,
    positionsRepository: PositionsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    appSyncManager: AppSyncManager,
    sharedPreferencesManager: SharedPreferencesManager,
    clientEventsManager: ClientEventsManager,
    private val preloadTradeManager: PreloadTradeManager
) : CosmosViewModel(),
    InstrumentsViewState,
    InstrumentsStateEditor {

    /**
     * Uses viewModelScope and the same trigger, so its coroutines end with this view model. It
     * starts sorted by percent price change.
     */
    private val instrumentsStateController: InstrumentsStateController = InstrumentsStateController(
        instrumentsRepository = instrumentsRepository,
        categoriesDataManager = categoriesDataManager,
        app = app,
        rootCategoryPath = TradingInstrumentsTypeEnum.FAVORITES.name,
        coroutineScope = viewModelScope,
        uiConfigManager = uiConfigManager,
        accountRepository = accountRepository,
        positionsRepository = positionsRepository,
        sharedPreferencesManager = sharedPreferencesManager,
        defaultSortingInstrumentType = SortInstrumentTypeEnum.PERCENT_PRICE_CHANGE,
        baseAnalyticsManager = baseAnalyticsManager,
        appSyncManager = appSyncManager,
        clientEventsManager = clientEventsManager,
        preloadTradeManager = preloadTradeManager,
        trigger = trigger
    )

    val finishTradeController = FinishTradeController(app, viewModelScope, positionsRepository, baseAnalyticsManager, FullStoryActionFiledValues.TRADE.value, sharedPreferencesManager)

    val emptyStateLiveData = CosmosLiveData<Boolean>().apply { setDefaultValue(false) }

    /**
     * Created with true; handleSyncData, updateVisibility and updateItems later post or set it.
     */
    private val progressLiveData = ProgressLiveData(true)

    private val eventLiveData = MutableLiveData<Event<Unit>>()

    init {
        // A sync-state change recomputes visibility against the items the controller currently
        // shows.
        trigger.addSource(favoritesDataManager.getSyncStateLiveData()) {
            refreshState()
        }

        // A new favourites list is applied only if the category tree has already completed. A null
        // completion value counts as not complete.
        trigger.addSource(favoritesDataManager.getFavoriteSymbolsLiveData()) { favoriteSymbols ->
            updateItems(favoriteSymbols, categoriesDataManager.completeLiveData.value)
        }

        // When the category tree finishes, the current favourites are applied. A null favourites
        // list becomes an empty one, so whichever of the two sources arrives last triggers the
        // apply.
        trigger.addSource(categoriesDataManager.completeLiveData) { completeValue ->
            updateItems(favoritesDataManager.getFavoriteSymbols().orEmpty(), completeValue)
        }

        // A change in selection can change the visible items, so visibility is recomputed.
        trigger.addSource(instrumentsStateController.selectedInstrumentsLiveData) {
            logDebug(this, "fifi InstrumentItemsLiveData 11 =" + it)
            refreshState()
        }
        // Selection is switched on once at construction, before any items are applied.
        instrumentsStateController.setSelectionEnabled(true)
    }

    private fun updateItems(favoriteSymbols: List<String>, completeValue: Boolean?) {
        // Does nothing until the category tree completes, because the symbols could not be
        // resolved before then.
        if (completeValue == true) {
            instrumentsStateController.applySymbols(
                symbols = favoriteSymbols,
                preloadData = favoriteSymbols
                    .mapNotNull {
                        // Symbols with no preloaded info are dropped, so preloadData can be
                        // shorter than symbols.
                        preloadTradeManager.getInstrumentInfo(it)
                    }
                    .apply {
                        // Progress is cleared as soon as at least one symbol has preloaded info,
                        // without waiting for sync. apply returns the same list, so it is still
                        // passed on as preloadData.
                        if (isNotEmpty()) {
                            progressLiveData.value = false
                        }
                    }
            )
        }
    }

    private fun refreshState() {
        handleSyncData(favoritesDataManager.getSyncState(), instrumentsStateController.getVisibleItems())
    }

    private fun updateVisibility(instrumentItems: List<*>, hasFavorites: Boolean) {
        // True only when items are shown and the sync reports favourites. For example, with 3
        // items and hasFavorites true the result is true. With 0 items and hasFavorites true, or 3
        // items and hasFavorites false, the result is false.
        val isVisible = instrumentItems.isNotEmpty() == hasFavorites && instrumentItems.isNotEmpty()
        // Trading is enabled only under the same condition.
        emptyStateLiveData.setValueIfChanged(isVisible)
        instrumentsStateController.setTradingEnabled(isVisible)
        // Progress stays on while the item list and the sync flag disagree. In the two mismatched
        // examples above it stays true. With 0 items and no favourites it becomes false.
        progressLiveData.postValue(instrumentItems.isNotEmpty() != hasFavorites)
    }

    fun getSortStateEditor(): SortStateEditor = instrumentsStateController

    fun getSortViewState(): SortViewState = instrumentsStateController

    fun onItemClick(symbol: String, tradeType: TradeSide) {
        baseAnalyticsManager.trackEvent(FavoritesItemClickEvent(tradeSideEventValue(tradeType), symbol))
    }

    fun onAddClick() {
        baseAnalyticsManager.trackEvent(FavoritesAddClickEvent)
    }

    fun onEditClick() {
        baseAnalyticsManager.trackEvent(FavoritesEditClickEvent)
    }

    fun syncFavorites() {
        // Runs the sync off the main thread. Results come back through the sync-state LiveData
        // observed in init.
        viewModelScope.launch(Dispatchers.Default) {
            favoritesDataManager.syncFavorites()
        }
    }


    private fun handleSyncData(data: FavoritesSync?, instrumentItems: List<*>?) {
        // A null or unsynced state keeps the progress indicator on and leaves the empty-state flag
        // untouched. Null items are treated as an empty list.
        if (data?.synced == true) {
            updateVisibility(instrumentItems ?: emptyList<Any>(), data.hasFavorites)
        } else {
            progressLiveData.postValue(true)
        }
    }

    fun progressState(): LiveData<Boolean> = progressLiveData

    /**
     * Besides answering the query, a match posts an event to show the out-of-trading dialog. Every
     * positive lookup therefore has that side effect.
     */
    override fun containsSymbol(symbol: String): Boolean {
        val contains = instrumentsStateController.containsSymbol(symbol)
        if (contains) finishTradeController.positionCloseDialogViewState.outOfTradingDialogShowLiveData.postValue(Event(Unit))
        return contains
    }

    override val instrumentsLiveData: LiveData<Event<Unit>> get() = eventLiveData

    override fun dispatchToggleExpanded(param: ToggleExpandedInstrument) = instrumentsStateController.dispatchToggleExpanded(param)

    override fun changeRange(from: Int, to: Int) {
        instrumentsStateController.changeRange(from, to)
    }

    override val selectedInstrumentsLiveData get() = instrumentsStateController.selectedInstrumentsLiveData

    fun getInstrumentsViewState(): InstrumentsViewState = instrumentsStateController

    /**
     * A null direction is passed to the controller unchanged.
     */
    fun onTradeClick(instrumentId: String, isBuyDirection: Boolean?) {
        instrumentsStateController.closePositions(instrumentId, isBuyDirection)
    }
}
