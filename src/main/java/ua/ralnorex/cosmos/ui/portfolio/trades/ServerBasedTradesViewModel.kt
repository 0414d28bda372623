/*
 * Turns streamed open-position snapshots and per-symbol bid prices into the rows of the trades
 * portfolio, and hides trade rows whose instrument side is collapsed. Positions, bids and the
 * expansion set each feed the shared trigger; positions and bids rebuild the full row list in
 * tradesData, while an expansion change only re-dispatches that list. The public portfolioItems
 * list is tradesData passed through applyExpandedState, so header flags and row visibility are
 * recomputed on every dispatch. Closing positions, the out-of-trading-hours check and analytics
 * read the latest positions snapshot through peekValue.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NetCollapseEvent
import ua.ralnorex.cosmos.analytics.events.NetExpandEvent
import ua.ralnorex.cosmos.analytics.events.PortfolioGridItemClickEvent
import ua.ralnorex.cosmos.analytics.events.PositionDeleteClickEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.ui.portfolio.bids.dto.PortfolioInstrumentPriceDto
import ua.ralnorex.cosmos.ui.portfolio.buildPositionPortfolioItems
import ua.ralnorex.cosmos.ui.portfolio.bids.BidsStateController
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioStateController
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * Portfolio trades (opened positions) view-model based on server `PositionTO` snapshots.
 *
 * @constructor Creates view model with dependencies required for
 * - loading positions from the repository,
 * - loading bids for instruments (controller),
 * - transforming positions to Portfolio UI items (`CosmosPortfolioItem`),
 * - expanding/collapsing instrument groups,
 * - tracking analytics,
 * - closing positions.
 *
 * ## Architecture
 * Implements [TradesViewModel] and:
 * - provides portfolio items list via [portfolioItems] (based on server positions and bids),
 * - handles portfolio UI actions via [handle],
 * - manages empty-state via [emptyPortfolioState],
 * - exposes loading progress via [progressResolver].
 *
 * ## Data sources
 * - [positionsData] — opened positions from [positionsRepository],
 * - [bidsController] — bid prices per instrument symbol.
 *
 * ## UI model
 * Instrument groups can be expanded/collapsed; expanded state is kept in [expandedInstruments].
 *
 * ## Actions
 * Position close dialogs are shown through [finishTradeController].
 */
class ServerBasedTradesViewModel(
    private val positionsRepository: PositionsRepository,
    private val app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    instrumentRepository: TradingInstrumentsRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val userDataManager: UserDataManager,
    documentsDataManager: DocumentsDataManager,
    propertiesDataManager: PropertiesDataManager,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val preferencesManager: SharedPreferencesManager,
    private val authManager: AuthManager,
    private val bonusManager: BonusV2Manager,
) : CosmosViewModel(), TradesViewModel {

    /**
     * Shared with the view so it can show close-position dialogs; the out-of-trading-hours event
     * is posted from isInstrumentClosing.
     */
    override val finishTradeController: FinishTradeController = FinishTradeController(
        app,
        viewModelScope,
        positionsRepository,
        analyticsManager,
        FullStoryActionFiledValues.PORTFOLIO.value,
        preferencesManager,
        PortfolioTabs.POSITIONS
    )
    /**
     * Loads bids for the symbols that getPositionsData pushes in; its bids stream drives
     * rebuildTrades, and "TRADES_SUFFIX" is the same suffix passed when building the rows.
     */
    private val bidsController = BidsStateController(
        instrumentRepository,
        tracePerformanceHelper,
        "TRADES_SUFFIX",
        trigger,
        viewModelScope
    )
    /**
     * Declared after bidsController because each emission of the wrapped flow calls setIsEmpty and
     * setSymbols on it.
     */
    private val positionsData = SourceFlowLiveData(getPositionsData(), viewModelScope)
    private val tradesData = CosmosLiveData<List<CosmosPortfolioItem>>(emptyList())
    private val bidsState = bidsController.isEmpty
    /**
     * Keys are (symbol, buy side) pairs; toggleExpanded changes this same set instance in place
     * rather than replacing it.
     */
    private val expandedInstruments = CosmosLiveData(hashSetOf<ToggleExpandedInstrument>())

    /**
     * Switched on by onPositionsChanged whenever a positions snapshot is empty.
     */
    private val emptyStateController = EmptyPortfolioStateController(
        trigger,
        viewModelScope,
        PortfolioTab.TRADES,
        userDataManager,
        documentsDataManager,
        propertiesDataManager,
        app,
        bonusManager
    )

    override val emptyPortfolioState
        get() = emptyStateController
    override val progressResolver: MultiProgressResolver = MultiProgressResolver()
    /**
     * Read once at construction, so a later change of the property does not affect rows built by
     * this instance.
     */
    private val grossNetPnLEnabled = app.properties.isGrossNetPnLEnabled(app)

    /**
     * One provider serves both rebuild paths, so the bids path and the positions path build rows
     * from the same instance.
     */
    private val idProvider = IdProvider()

    /**
     * The expansion set is only peeked here, so a toggle becomes visible only when tradesData is
     * dispatched again, which onExpandedChanged does.
     */
    override val portfolioItems: LiveData<List<CosmosPortfolioItem>> =
        tradesData.map {
            applyExpandedState(it, expandedInstruments.peekValue())
        }

    override val isEmpty: LiveData<Boolean>
        get() = bidsState

    companion object {}

    init {
        // Loading counts as progress only while no rows exist yet, so reloads with rows already on
        // screen show no spinner.
        progressResolver.addMappedSource(
            "TRADES_MULTI_PROGRESS",
            positionsData.progress
        ) { isEmptyProgress(it as Boolean?) }
        progressResolver.addSource("EMPTY_STATE_PROGRESS", emptyStateController.progressLiveData)
        // Every bids update rebuilds the rows with the positions already held.
        trigger.addSource(bidsController.bids, ::rebuildTrades)
        // Each new positions snapshot rebuilds the rows with the latest known bids and updates the
        // empty state.
        trigger.addSource(positionsData, ::onPositionsChanged)
        // An expansion change does not rebuild rows; it only re-dispatches the existing list.
        trigger.addSource(expandedInstruments, ::onExpandedChanged)
        viewModelScope.launch {
            authManager.authActionWithResultFlow.collect {
                getPositionsData()
            }
        }
    }

    /**
     * Before each snapshot reaches positionsData, the bids controller learns whether there are
     * positions and which instrument symbols to load bids for. With flowOn, the repository flow
     * and both onEach steps run on Dispatchers.Default, not on the collector's dispatcher.
     */
    private fun getPositionsData(): Flow<List<PositionTO>> {
        return positionsRepository.getPositions()
            .onEach { positions ->
                bidsController.setIsEmpty(positions.isEmpty())
                bidsController.setSymbols(positions.map { it.instrument.symbol })
            }
            .onEach {
                bidsController.setIsEmpty(it.isEmpty())
            }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Uses the held positions and the fresh bid map keyed by symbol. If peekValue throws,
     * runCatching substitutes an empty list, so the build yields no position rows instead of
     * failing.
     */
    private fun rebuildTrades(bids: Map<String, PortfolioInstrumentPriceDto>) {
        tradesData.setValueIfChanged(
            buildPositionPortfolioItems(
                idProvider = idProvider,
                positionTOList = runCatching { positionsData.peekValue() }.getOrDefault(emptyList()),
                app = app,
                isGrossNetPnl = grossNetPnLEnabled,
                cosmosPriceMapResults = bids,
                symbolProvider = categoriesTreeDataManager,
                expandedInstrumentSymbols = expandedInstruments.peekValue(),
                instrumentSuffix = "TRADES_SUFFIX",
                source = OrderSource.PORTFOLIO.value,
                sharedPreferencesManager = preferencesManager
            )
        )
    }

    /**
     * Trade rows are kept only when their (symbol, side) key is in the set, while headers are
     * always kept and just get their expanded flag synced. Example: with {("EURUSD", true)}, a buy
     * trade (isSell false gives key true) stays, a sell trade (key false) is dropped, the buy
     * header shows expanded and the sell header collapsed.
     */
    private fun applyExpandedState(
        portfolioItems: List<CosmosPortfolioItem>,
        expandedInstruments: HashSet<ToggleExpandedInstrument>,
    ): List<CosmosPortfolioItem> {
        val visibleItems = mutableListOf<CosmosPortfolioItem>()
        portfolioItems.forEach { item ->
            val isVisibleItem = when (item) {
                is TradePortfolioItem -> {
                    // A trade's side key is the inverse of isSell, so it matches the header key
                    // built from isBuy for the same side.
                    val toggleInstrument = ToggleExpandedInstrument(item.instrumentSymbol, !item.isSell)
                    val expanded = expandedInstruments.contains(toggleInstrument)
                    expanded
                }

                is PositionsInstrumentHeaderItem -> {
                    val toggleInstrument = ToggleExpandedInstrument(item.instrumentSymbol, item.isBuy)
                    val expanded = expandedInstruments.contains(toggleInstrument)
                    // Headers are changed in place, and the flag is written only when it differs,
                    // so unchanged headers are left untouched.
                    if (item.expanded.value != expanded) {
                        item.expanded.value = expanded
                    }
                    // header items stay visible, only their expanded flag follows the state
                    true
                }

                else -> true
            }
            if (isVisibleItem) {
                visibleItems += item
            }
        }
        return visibleItems
    }

    /**
     * When bids have not arrived yet, the rows are built against an empty price map.
     */
    private fun onPositionsChanged(list: List<PositionTO>) {
        tradesData.setValueIfChanged(
            buildPositionPortfolioItems(
                idProvider = idProvider,
                positionTOList = list,
                app = app,
                isGrossNetPnl = grossNetPnLEnabled,
                cosmosPriceMapResults = bidsController.bids.value.orEmpty(),
                symbolProvider = categoriesTreeDataManager,
                expandedInstrumentSymbols = expandedInstruments.peekValue(),
                instrumentSuffix = "TRADES_SUFFIX",
                source = OrderSource.PORTFOLIO.value,
                sharedPreferencesManager = preferencesManager
            )
        )
        // An empty snapshot turns the empty-portfolio state on; any non-empty one turns it off.
        emptyStateController.setActive(list.isEmpty())
    }

    /**
     * True only when loading is reported as true and there are no rows yet; a null progress value
     * counts as not loading.
     */
    private fun isEmptyProgress(progress: Boolean?): Boolean {
        return progress == true && tradesData.peekValue().isNullOrEmpty()
    }

    /**
     * Re-sends the current list unchanged so the portfolioItems mapping runs again with the
     * updated set; nothing happens while tradesData holds null.
     */
    private fun onExpandedChanged(set: HashSet<ToggleExpandedInstrument>) {
        tradesData.value?.also { tradesData.dispatchValue(it) }
    }

    /**
     * Only expansion toggles are handled here; every other action is ignored.
     */
    override fun handle(action: PortfolioAction) {
        when (action) {
            is ToggleExpandedInstrument -> {
                toggleExpanded(action)
            }
            else -> {}
        }
    }

    /**
     * Adds the key if absent or removes it if present, then dispatches the same set instance so
     * the trigger source fires. The event choice uses the state before the toggle: a key that was
     * present yields a collapse event, otherwise an expand event, both carrying formatted equity
     * and the account currency.
     */
    fun toggleExpanded(action: ToggleExpandedInstrument) {
        val isExpanded = expandedInstruments.peekValue()
        val itemExists = isExpanded.contains(action)
        if (itemExists) {
            isExpanded.remove(action)
        } else {
            isExpanded.add(action)
        }
        expandedInstruments.dispatchValue(isExpanded)
        val currency = app.account.currencyCode
        val source = OrderSource.PORTFOLIO
        val formattedNetValue = ValueFormatUtils.formatEquity(app)
        val event = if (itemExists) {
            NetCollapseEvent(
                action.symbol,
                formattedNetValue,
                currency,
                source.value,
                PortfolioTabs.POSITIONS.value
            )
        } else {
            NetExpandEvent(
                action.symbol,
                formattedNetValue,
                currency,
                source.value,
                PortfolioTabs.POSITIONS.value
            )
        }

        analyticsManager.trackEvent(event)
    }

    /**
     * Walks the positions from last to first and decides by the last one whose symbol matches. If
     * that instrument is outside trading hours, it posts the out-of-trading dialog event and
     * returns true, otherwise false. When no position matches, it returns true without posting
     * anything.
     */
    override fun isInstrumentClosing(instrumentSymbol: String): Boolean {
        val positions: List<PositionTO> = positionsData.peekValue()
        val it: Iterator<PositionTO> = positions.asReversed().iterator()
        while (it.hasNext()) {
            val last = it.next()
            val instrument = last
            if (instrument.instrument.symbol == instrumentSymbol) {
                if (InstrumentUtils.isOutOfTradingHours(instrument.instrument)) {
                    // postValue lets this event be raised from a thread other than the main
                    // thread.
                    finishTradeController.positionCloseDialogViewState.outOfTradingDialogShowLiveData.postValue(
                        Event(Unit)
                    )
                    return true
                } else {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Hands the chosen position and fragment manager to the close controller, tagged with the
     * portfolio source value.
     */
    override fun showDeleteTradeDialog(
        positionTO: PositionTO,
        fragmentManager: FragmentManager
    ) {
        finishTradeController.closePosition(
            positionTO,
            fragmentManager,
            FullStoryActionFiledValues.PORTFOLIO.value
        )
    }

    override fun trackPortfolioClick(onClick: String, symbol: String) {
        analyticsManager.trackEvent(
            PortfolioGridItemClickEvent(
                PortfolioTabs.POSITIONS.value,
                onClick,
                symbol,
                null
            )
        )
    }

    /**
     * Selects positions of the instrument by the sign of their quantity: null takes both sides,
     * true takes quantity > 0 and false takes quantity < 0, so a zero quantity is skipped whenever
     * a side is given. Example: EURUSD quantities +2 and -1 with isBuy = true select only +2.
     */
    override fun closePositions(
        instrumentSymbol: String,
        isBuy: Boolean?
    ) {
        val positions = mutableListOf<PositionTO>()
        positionsData.peekValue().forEach {
            if (it.instrument.symbol == instrumentSymbol) {
                if (isBuy == null) {
                    positions.add(it)
                } else {
                    if ((isBuy && LongDecimal.toDouble(it.quantity) > 0) || (!isBuy && LongDecimal.toDouble(it.quantity) < 0))
                        positions.add(it)
                }
            }
        }

        // The selected positions, possibly none, are passed to the repository in one call.
        positionsRepository.updatePositions(positions)

        val source = OrderSource.PORTFOLIO
        // Tracked once per call with closeAll set, whatever number of positions matched.
        analyticsManager.trackEvent(
            PositionDeleteClickEvent(
                instrumentSymbol,
                source.value,
                oneClick = isOneClickTradingAvailable(app, preferencesManager),
                closeAll = true
            )
        )
    }
}
