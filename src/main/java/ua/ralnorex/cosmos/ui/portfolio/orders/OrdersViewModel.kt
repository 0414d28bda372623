/*
 * Keeps the portfolio's open-orders list for the UI. It merges the observed orders with
 * per-instrument bid prices into grouped portfolio items, then filters them by which instruments
 * the user has expanded. The orders flow, the bids from BidsStateController and the
 * expanded-symbol set are all added as sources on `trigger`, so a change in any one of them
 * rebuilds or re-filters the list. The same object also drives a progress indicator and an empty
 * state, and sends analytics events for expand, collapse, delete, close-all and item clicks.
 */
package ua.ralnorex.cosmos.ui.portfolio.orders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NetCollapseEvent
import ua.ralnorex.cosmos.analytics.events.NetExpandEvent
import ua.ralnorex.cosmos.analytics.events.OrderDeleteClickEvent
import ua.ralnorex.cosmos.analytics.events.OrdersCloseAllTryEvent
import ua.ralnorex.cosmos.analytics.events.PortfolioGridItemClickEvent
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
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.ui.portfolio.bids.dto.PortfolioInstrumentPriceDto
import ua.ralnorex.cosmos.ui.portfolio.buildOrderPortfolioItems
import ua.ralnorex.cosmos.ui.portfolio.bids.BidsStateController
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioStateController
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioViewState
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrdersPortfolioInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

@StabilityInferred(parameters = 0)
class OrdersViewModel(
    private val ordersRepository: OrdersRepository,
    private val app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    instrumentRepository: TradingInstrumentsRepository,
    positionsRepository: PositionsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val userDataManager: UserDataManager,
    private val documentsDataManager: DocumentsDataManager,
    propertiesDataManager: PropertiesDataManager,
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val authManager: AuthManager,
    private val bonusV2Manager: BonusV2Manager,
) : CosmosViewModel() {

    /**
     * Symbols of the instruments whose order rows are shown; it starts empty, so at first only
     * headers and rows other than orders and close-all are visible.
     */
    private val expandedInstruments: CosmosLiveData<HashSet<String>> =
        CosmosLiveData(hashSetOf())
    val finishTradeController = FinishTradeController(
        app, viewModelScope, positionsRepository, baseAnalyticsManager,
        FullStoryActionFiledValues.PORTFOLIO.value, sharedPreferencesManager, PortfolioTabs.ORDERS
    )
    /**
     * Declared before ordersFlowLiveData because the orders flow calls setIsEmpty and setSymbols
     * on this controller for every emission.
     */
    private val bidsStateController =
        BidsStateController(
            instrumentRepository, tracePerformanceHelper,
            "ORDERS_SUFFIX", trigger, viewModelScope
        )
    val bidsLiveData = bidsStateController.isEmpty
    /**
     * Holds the latest open-orders list collected from getOrdersData() in viewModelScope;
     * deleteOrders and rebuildFromOrders read it through peekValue.
     */
    private val ordersFlowLiveData = SourceFlowLiveData(getOrdersData(), viewModelScope)
    private val portfolioItems = CosmosLiveData<List<CosmosPortfolioItem>>()
        .apply { setDefaultValue(listOf()) }
    /**
     * Emits the filtered list again whenever portfolioItems is dispatched, which is how an expand
     * or collapse reaches the UI without rebuilding the items.
     */
    val transformedItems = portfolioItems
        .map { it.filterVisibleItems() }
    val progressResolver: MultiProgressResolver = MultiProgressResolver()
    /**
     * A getter rather than a stored value, so it reads emptyStateController on access even though
     * that property is declared below.
     */
    val emptyState: EmptyPortfolioViewState
        get() = emptyStateController
    private val emptyStateController = EmptyPortfolioStateController(
        trigger,
        viewModelScope,
        PortfolioTab.ORDERS,
        userDataManager,
        documentsDataManager,
        propertiesDataManager,
        app,
        bonusV2Manager
    )
    private val idProvider = IdProvider()

    init {
        // Progress shows only while the orders source reports loading and no items exist yet; with
        // progress true and three items already listed, isEmptyState returns false and the list
        // stays visible.
        progressResolver.addMappedSource(
            "ORDERS_MULTI_PROGRESS",
            ordersFlowLiveData.progress
        ) { isEmptyState(it as Boolean?) }
        // Each of the three sources recomputes the list from the newest value it carries plus the
        // last known value of the others.
        trigger.addSource(bidsStateController.bids) { rebuildFromOrders(it) }
        trigger.addSource(ordersFlowLiveData) { rebuildFromBids(it) }
        trigger.addSource(expandedInstruments) { refreshPortfolioItems(it) }
        viewModelScope.launch {
            authManager.authActionWithResultFlow.collect {
                getOrdersData()
            }
        }
    }

    /**
     * Each emitted list first updates the bids controller: an empty list marks it empty, and the
     * order symbols tell it which instruments need prices; flowOn moves this upstream work onto
     * Dispatchers.Default.
     */
    private fun getOrdersData(): Flow<List<OrderTO>> = ordersRepository.observeOpenOrders()
        .onEach { orders: List<OrderTO> ->
            bidsStateController.setIsEmpty(orders.isEmpty())
            bidsStateController.setSymbols(orders.map { it.instrument.symbol })
        }
        .onEach { orders: List<OrderTO> ->
            bidsStateController.setIsEmpty(orders.isEmpty())
        }
        .flowOn(Dispatchers.Default)

    /**
     * A null or false flag always yields false; a true flag yields true only while portfolioItems
     * has no value or an empty list.
     */
    private fun isEmptyState(emptyValue: Boolean?): Boolean =
        if (emptyValue == true) portfolioItems.peekValue().isNullOrEmpty()
        else false

    // Headers always stay visible; order and close-all rows only while their instrument is expanded.
    private fun List<CosmosPortfolioItem>.filterVisibleItems(): List<CosmosPortfolioItem> {
        // Read once per pass, so every item in one filter call is judged against the same set.
        val expandedInstrumentsIds = expandedInstruments.peekValue()
        return filter {
            when (it) {
                is OrderPortfolioItem -> expandedInstrumentsIds.contains(it.instrumentSymbol)
                is OrdersPortfolioInstrumentHeaderItem -> {
                    val headerExpanded = expandedInstrumentsIds.contains(it.instrumentSymbol)
                    // Written only when it differs, so observers of the header's expanded value
                    // are not notified on every refresh.
                    if (it.expanded.value != headerExpanded) {
                        it.expanded.value = headerExpanded
                    }
                    true
                }
                is CloseAllItem -> expandedInstrumentsIds.contains(it.instrumentSymbol)
                else -> true
            }
        }
    }

    /**
     * Runs on a bids update and does nothing until the first orders list has arrived;
     * setValueIfChanged skips the update when the rebuilt list matches the current one.
     */
    private fun rebuildFromOrders(bids: Map<String, PortfolioInstrumentPriceDto>) {
        if (ordersFlowLiveData.hasValue()) {
            portfolioItems.setValueIfChanged(
                buildOrderPortfolioItems(
                    idProvider,
                    ordersFlowLiveData.peekValue(),
                    app,
                    bids,
                    categoriesDataManager,
                    expandedInstruments.peekValue(),
                    PortfolioItemSource.TRADE_LIST,
                    "ORDERS_SUFFIX",
                    OrderSource.PORTFOLIO.value,
                    sharedPreferencesManager
                )
            )
        }
    }

    /**
     * Runs on an orders update and builds items only once bids exist, but the empty state below is
     * updated from the orders list in every case.
     */
    private fun rebuildFromBids(orders: List<OrderTO>) {
        if (bidsStateController.bids.hasValue()) {
            portfolioItems.setValueIfChanged(
                buildOrderPortfolioItems(
                    idProvider,
                    orders,
                    app,
                    bidsStateController.bids.peekValue(),
                    categoriesDataManager,
                    expandedInstruments.peekValue(),
                    PortfolioItemSource.TRADE_LIST,
                    "ORDERS_SUFFIX",
                    OrderSource.PORTFOLIO.value,
                    sharedPreferencesManager
                )
            )
        }
        // An empty orders list turns the empty-portfolio state on even when the item list cannot
        // yet be rebuilt.
        emptyStateController.setActive(orders.isEmpty())
    }

    /**
     * Sends the collapse event with the instrument, the formatted equity and the account currency,
     * tagged with the portfolio source and the orders tab.
     */
    private fun trackNetCollapse(instrumentSymbol: String) {
        baseAnalyticsManager.trackEvent(
            NetCollapseEvent(
                instrumentSymbol,
                ValueFormatUtils.formatEquity(app),
                app.account.currencyCode,
                OrderSource.PORTFOLIO.value,
                PortfolioTabs.ORDERS.value
            )
        )
    }

    private fun trackNetExpand(instrumentSymbol: String) {
        baseAnalyticsManager.trackEvent(
            NetExpandEvent(
                instrumentSymbol,
                ValueFormatUtils.formatEquity(app),
                app.account.currencyCode,
                OrderSource.PORTFOLIO.value,
                PortfolioTabs.ORDERS.value
            )
        )
    }

    /**
     * The set is changed in place and the same instance is dispatched again, so observers of
     * expandedInstruments, and through `trigger` refreshPortfolioItems, get a new emission.
     */
    private fun toggleInstrumentExpanded(instrumentSymbol: String) {
        val currentSet = expandedInstruments.peekValue()
        when (instrumentSymbol in currentSet) {
            true -> {
                currentSet.remove(instrumentSymbol)
                trackNetCollapse(instrumentSymbol)
            }
            else -> {
                currentSet.add(instrumentSymbol)
                trackNetExpand(instrumentSymbol)
            }
        }
        expandedInstruments.dispatchValue(currentSet)
    }

    /**
     * Re-dispatches the unchanged item list so that transformedItems runs filterVisibleItems
     * against the new expanded set; nothing happens before the first list has been built.
     */
    private fun refreshPortfolioItems(expandedInstruments: HashSet<String>?) {
        val currentItems = portfolioItems.value
        if (currentItems != null) {
            portfolioItems.dispatchValue(currentItems)
        }
    }

    /**
     * Selects orders of the given instrument by direction: a null isBuy keeps all of them, true
     * keeps positive sizes and false keeps negative ones; for sizes 2, -1 and 3, passing true
     * selects the two orders of size 2 and 3.
     */
    fun deleteOrders(instrumentSymbol: String, isBuy: Boolean?) {
        val orders = ordersFlowLiveData.peekValue()
            .filter { item ->
                item.instrument.symbol == instrumentSymbol && isBuy?.let { isOrderBuy ->
                    if (isOrderBuy) item.size > 0 else item.size < 0
                } ?: true
            }

        // Hands the whole selection to the repository in one call, then sends a single
        // delete-click event for the instrument.
        ordersRepository.updateOrders(orders)

        baseAnalyticsManager.trackEvent(
            OrderDeleteClickEvent(
                instrumentSymbol,
                OrderSource.PORTFOLIO.value,
                app.isOneClickTradingAvailable(sharedPreferencesManager),
                true
            )
        )
    }

    /**
     * Delegates to the shared FinishTradeController, tagging the action with the portfolio value.
     */
    fun finishTrade(orderTO: OrderTO, fragmentManager: FragmentManager) {
        finishTradeController.deleteOrder(
            orderTO,
            fragmentManager,
            FullStoryActionFiledValues.PORTFOLIO.value
        )
    }

    /**
     * Only ToggleExpandedInstrument changes state; any other action reaching this screen is
     * ignored.
     */
    fun onPortfolioAction(action: PortfolioAction) {
        when (action) {
            is ToggleExpandedInstrument -> toggleInstrumentExpanded(action.symbol)
            else -> {}
        }
    }

    /**
     * Sent when the user tries close-all for an instrument, with the same equity, currency, source
     * and tab fields as the expand and collapse events.
     */
    fun trackCloseAllTry(instrumentSymbol: String) {
        baseAnalyticsManager.trackEvent(
            OrdersCloseAllTryEvent(
                instrumentSymbol,
                ValueFormatUtils.formatEquity(app),
                app.account.currencyCode,
                OrderSource.PORTFOLIO.value,
                PortfolioTabs.ORDERS.value
            )
        )
    }

    /**
     * `onClick` is passed through unchanged as the event's click value, together with the orders
     * tab, the symbol and the portfolio source.
     */
    fun trackItemClick(onClick: String, symbol: String) {
        baseAnalyticsManager.trackEvent(
            PortfolioGridItemClickEvent(
                PortfolioTabs.ORDERS.value,
                onClick,
                symbol,
                OrderSource.PORTFOLIO.value
            )
        )
    }

    companion object
}
