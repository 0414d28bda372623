/*
 * Keeps one category's instrument list in step with its symbols, sort settings, live quotes and
 * open positions, and exposes the result as LiveData. Symbols given to applySymbols go to
 * onInstrumentsConfigurationChanged, which has the repository sort them; each symbol in the sorted
 * list becomes an info row, followed by position rows built from the grouped positions flow. The
 * quote range controller streams quotes for the sorted symbols in the visible range, and
 * doOnQuotesChanged patches those info rows in place. Expand toggles re-filter cached position
 * rows without a rebuild, while priceCache, positionsMap and positionItemsCache carry the latest
 * quotes and rows between updates.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.mobtr.api.LongDecimal
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NetCollapseEvent
import ua.ralnorex.cosmos.analytics.events.NetExpandEvent
import ua.ralnorex.cosmos.analytics.events.PositionDeleteClickEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.common.instruments.QuoteRangeStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.buildInstrumentItems
import ua.ralnorex.cosmos.ui.instruments.createInstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.getAvailabilityStatus
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentCloseAllPositionsItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentMultiPositionsHeaderItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentPositionItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentSinglePositionHeaderItem
import ua.ralnorex.cosmos.ui.instruments.dto.Range
import ua.ralnorex.cosmos.ui.instruments.sorts.SortStateEditor
import ua.ralnorex.cosmos.ui.instruments.sorts.SortViewState
import ua.ralnorex.cosmos.ui.portfolio.ClosePositionManager
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.buildPositionPortfolioItems
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.isApplicationTypeDefined
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.suspendWithTimeoutAndRetry

/**
 * Implements the sort, instruments view and editor interfaces for a single category, identified by
 * rootCategoryPath. Every LiveData source is wired to the inherited controllerTrigger in init, so
 * changing any input re-runs the matching rebuild step.
 */
@Suppress("UNCHECKED_CAST")
class InstrumentsStateController(
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val app: CosmosApplication,
    private val rootCategoryPath: String,
    private val coroutineScope: CoroutineScope,
    private val uiConfigManager: UIConfigManager,
    private val accountRepository: AccountRepository,
    private val positionsRepository: PositionsRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val defaultSortingInstrumentType: SortInstrumentTypeEnum,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val appSyncManager: AppSyncManager,
    clientEventsManager: ClientEventsManager,
    private val preloadTradeManager: PreloadTradeManager,
    trigger: MediatorLiveData<*>
) :
    StateController(trigger),
    SortViewState, SortStateEditor, InstrumentsViewState, InstrumentsStateEditor {

    /**
     * Latest info row per symbol, written by mapQuotesToItems and handed to buildInstrumentItems
     * as instrumentItemsMap, so a rebuild after a re-sort can reuse rows already priced by earlier
     * quotes.
     */
    private val priceCache: ConcurrentHashMap<String, InstrumentInfoItem> = ConcurrentHashMap()

    private val instrumentTransformations = InstrumentTransformations(app)
    private val priceTextHelper = PriceTextHelper(app)
    /**
     * Supplies the row ids below; the same key string is passed for the same symbol and portfolio
     * item on every rebuild.
     */
    private val idProvider = IdProvider()

    /**
     * Positions grouped by symbol. When the application type is defined, the flow is flowOf(),
     * which emits nothing, so readers fall back to an empty map or find no entry.
     */
    private val positionsData = SourceFlowLiveData(
        flow = if (app.isApplicationTypeDefined().not()) {
            createPositionsFlow()
        } else {
            flowOf()
        },
        scope = coroutineScope
    )

    /**
     * Unsorted symbols as given by applySymbols; a change to it starts a new sort.
     */
    private val symbolsLiveData: CosmosLiveData<Collection<String>> =
        CosmosLiveData<Collection<String>>().apply {
            setDefaultValue(emptyList())
        }

    /**
     * Holds a TradingInstrumentItemTO per symbol, not positions. sortSymbols replaces it
     * wholesale, and doOnQuotesChanged merges fresh quotes into it. buildInstrumentItems reads it
     * as tradingInstrumentItemTOMap.
     */
    private var positionsMap: Map<String, TradingInstrumentItemTO> = emptyMap()

    /**
     * Symbol order that drives the displayed rows and the quote subscription range. It holds the
     * unsorted list while a sort is pending and the repository's order once the sort returns.
     */
    private val sortedSymbolsLiveData: CosmosLiveData<Collection<String>> =
        CosmosLiveData<Collection<String>>().apply {
            setDefaultValue(emptyList())
        }

    private val sortTypeLiveData: CosmosLiveData<SortInstrumentTypeEnum?> =
        CosmosLiveData<SortInstrumentTypeEnum?>().apply {
            setDefaultValue(defaultSortingInstrumentType)
        }

    private val sortDirectionLiveData: CosmosLiveData<SortInstrumentDirectionEnum?> =
        CosmosLiveData<SortInstrumentDirectionEnum?>().apply {
            setDefaultValue(SortInstrumentDirectionEnum.DESCENDING)
        }

    private val selectionEnabledLiveData = CosmosLiveData<Boolean>()

    private val tradingEnabledLiveData = CosmosLiveData<Boolean>()

    private val visibleItemsLiveData: CosmosLiveData<List<InstrumentItem>> =
        CosmosLiveData<List<InstrumentItem>>().apply {
            setDefaultValue(emptyList())
        }

    private val progressLiveData = ProgressLiveData(false)

    /**
     * Quote source limited to a window of sortedSymbols. Quotes pass through untransformed, and
     * the initial value is an empty list.
     */
    private val quoteRangeStateController: QuoteRangeStateController<List<TradingInstrumentItemTO>> =
        object :
            QuoteRangeStateController<List<TradingInstrumentItemTO>>(
                controllerTrigger,
                coroutineScope,
                rootCategoryPath
            ) {
            override fun transformQuotes(quotes: List<TradingInstrumentItemTO>): List<TradingInstrumentItemTO> {
                return quotes
            }

            override fun getInitialValue(): List<TradingInstrumentItemTO> {
                return emptyList()
            }

            // The range is inclusive at both ends. With sorted [A, B, C, D, E, F] and range 2..4
            // the result is [C, D, E]; if start is greater than end, the result is empty.
            override fun getSymbolsForRange(range: Range): List<String> {
                return sortedSymbolsLiveData.peekValue()
                    .filterIndexed { index, _ -> index in range.start..range.end }
            }
        }

    /**
     * Expanded (symbol, direction) pairs. Membership is checked with contains, so it relies on
     * ToggleExpandedInstrument equality.
     */
    private val expandedInstruments = hashSetOf<ToggleExpandedInstrument>()

    /**
     * Pinged with Unit on each public client message and exposed as instrumentsLiveData, so
     * observers refresh without getting any payload.
     */
    private val updatesLiveData = MutableLiveData<Unit>()

    init {
        // Runs before the sources are added, so the first configuration callback sees a sort type
        // and a direction.
        ensureSortDefaults()
        controllerTrigger.addSource(symbolsLiveData) { symbols ->
            onInstrumentsConfigurationChanged(
                symbols,
                sortTypeLiveData.peekValue(),
                sortDirectionLiveData.peekValue()
            )
        }

        // Each new sorted order is rebuilt into rows off the main thread. No fast quotes are
        // passed, so prices come from priceCache and positionsMap (loadPriceCache is true), and
        // the list is published on Main.
        controllerTrigger.addSource(sortedSymbolsLiveData) { symbols ->
            coroutineScope.launch(Dispatchers.Default) {
                val list = buildSortedItemsInternal(
                    symbols,
                    fastQuotes = emptyList(),
                    loadPriceCache = true
                )

                withContext(Dispatchers.Main) {
                    visibleItemsLiveData.setValueIfChanged(list)
                }
            }
        }

        // A positions update keeps only the current info rows, because their position children are
        // rebuilt from the new map. The sort order and prices stay as they are.
        controllerTrigger.addSource(positionsData) { positions ->
            coroutineScope.launch(Dispatchers.Default) {
                val items = visibleItemsLiveData.peekValue()
                    .filterIsInstance<InstrumentInfoItem>()

                val list = buildPortfolioItems(items, positions)
                withContext(Dispatchers.Main) {
                    visibleItemsLiveData.setValueIfChanged(list)
                }
            }
        }

        controllerTrigger.addSource(sortTypeLiveData) { sortTypeEnum ->
            onInstrumentsConfigurationChanged(
                symbolsLiveData.peekValue(),
                sortTypeEnum,
                sortDirectionLiveData.peekValue()
            )
        }

        // Symbols, type and direction each trigger the same handler. Whichever one changed is
        // passed in, and the other two are peeked from their LiveData.
        controllerTrigger.addSource(sortDirectionLiveData) { sortDirection ->
            onInstrumentsConfigurationChanged(
                symbolsLiveData.peekValue(),
                sortTypeLiveData.peekValue(),
                sortDirection
            )
        }

        controllerTrigger.addSource(quoteRangeStateController.getItemsLiveData()) { quotes ->
            doOnQuotesChanged(quotes)
        }

        // Collects for as long as coroutineScope lives. Each message only pings updatesLiveData.
        coroutineScope.launch {
            clientEventsManager.publicMessageFlow.collect {
                updatesLiveData.value = Unit
            }
        }

        // Every newly published visible list is handed to ClosePositionManager on the IO
        // dispatcher.
        controllerTrigger.addSource(visibleItemsLiveData) { list ->
            coroutineScope.launch(Dispatchers.IO) {
                ClosePositionManager.closePositionItems(list)
            }
        }
    }

    /**
     * True until the first applySymbols call with new symbols, which publishes the caller's
     * preload rows directly instead of waiting for the sort.
     */
    private var preloadPending = true

    companion object

    /**
     * Full, unfiltered position rows per symbol from the last buildPortfolioItems run.
     * refreshExpandedItems re-filters them when expansion changes.
     */
    private val positionItemsCache = hashMapOf<String, List<InstrumentItem>>()

    /**
     * Filters one symbol's position rows against that symbol's expanded pairs. With no pairs,
     * position rows and close-all rows are dropped and multi-position headers are marked
     * collapsed, while single-position headers stay.
     */
    private fun List<InstrumentItem>.applyExpandState(expandedList: List<ToggleExpandedInstrument>): List<InstrumentItem> {
        return if (expandedList.isEmpty()) {
            filterNot { it is InstrumentPositionItem || it is InstrumentCloseAllPositionsItem }
                .onEach {
                    if (it is InstrumentMultiPositionsHeaderItem) it.expanded.value = false
                }
        } else {
            // An item survives only if some pair has a non-null isBuy and the same symbol.
            // Example: with only (EURUSD, true) expanded, a buy position row (isSell false) and a
            // buy close-all row stay, a sell position row is dropped, and headers stay. If every
            // pair has a null isBuy, all rows are dropped, headers included.
            filter { instrumentItem ->
                expandedList.any { customToggleExpandedInstrument ->
                    val isBuy = customToggleExpandedInstrument.isBuy ?: return@any false


                    return@any (instrumentItem.symbol == customToggleExpandedInstrument.symbol) &&
                            when (instrumentItem) {
                                is InstrumentPositionItem -> {
                                    instrumentItem.isSell ==
                                            isBuy.not()
                                }

                                is InstrumentCloseAllPositionsItem -> {
                                    instrumentItem.directionBuy ==
                                            isBuy
                                }

                                is InstrumentMultiPositionsHeaderItem -> {
                                    // A header's flag is set from an exact (symbol, isBuy) match.
                                    // A header whose own direction is not expanded is kept but
                                    // shown collapsed.
                                    val expandState = expandedList.contains(
                                        ToggleExpandedInstrument(
                                            instrumentItem.symbol,
                                            instrumentItem.isBuy
                                        )
                                    )
                                    logDebug(
                                        this@InstrumentsStateController,
                                        "devtrace getExpandState=$expandState item.symbol=" +
                                                "${instrumentItem.symbol} expandedList=" +
                                                "$expandedList"
                                    )
                                    instrumentItem.expanded.value = expandState
                                    true
                                }

                                else -> true
                            }


                }
            }
        }
    }

    /**
     * Groups the repository's position list by instrument symbol, doing the grouping on Default.
     * Positions in one instrument end up under one key.
     */
    private fun createPositionsFlow(): Flow<Map<String, List<PositionTO>>> =
        positionsRepository.getPositions()
            .map { list -> list.groupBy { it.instrument.symbol } }
            .flowOn(Dispatchers.Default)

    /**
     * Fills the sort type and direction only if their value is still null.
     */
    private fun ensureSortDefaults() {
        if (sortTypeLiveData.value == null) {
            sortTypeLiveData.setValueIfChanged(defaultSortingInstrumentType)
        }
        if (sortDirectionLiveData.value == null) {
            sortDirectionLiveData.setValueIfChanged(SortInstrumentDirectionEnum.DESCENDING)
        }
    }

    /**
     * Builds info rows for the given symbols, then interleaves each one's position rows. Positions
     * come from the current positionsData value, or an empty map if none arrived; their keys are
     * also passed as symbolsWithoutSeparator.
     */
    private fun buildSortedItemsInternal(
        sortedSymbols: Collection<String>,
        fastQuotes: List<TradingInstrumentItemTO>,
        loadPriceCache: Boolean

    ): List<InstrumentItem> {
        val positions = positionsData.value ?: emptyMap()
        return buildPortfolioItems(
            buildInstrumentItems(
                symbols = sortedSymbols,
                symbolProvider = categoriesDataManager.symbolProvider,
                tradingInstrumentItemTOs = fastQuotes,
                tradingInstrumentItemTOMap = positionsMap,
                instrumentItemsMap = priceCache,
                idProvider = idProvider,
                transformations = instrumentTransformations,
                accountRepository = accountRepository,
                sharedPreferencesManager = sharedPreferencesManager,
                uiConfigManager = uiConfigManager,
                app = app,
                symbolsWithoutSeparator = positions.keys,
                instrumentSuffix = rootCategoryPath,
                priceTextHelper = priceTextHelper,
                loadPriceCache = loadPriceCache,
                preloadTradeManager = preloadTradeManager
            ),
            positions
        )
    }

    /**
     * Entry point for any change in symbols or sort. An empty or null symbol list stops quote
     * updates and clears both the rows and the sorted order.
     */
    private fun onInstrumentsConfigurationChanged(
        originalSymbols: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?
    ) {
        logDebug(
            this,
            "tradeFlow InstrumentsStateController onInstrumentsConfigurationChanged " +
                    "rootCategoryPath=$rootCategoryPath symbols=${originalSymbols?.toList()} " +
                    "sortType=$sortType sortDirection=$sortDirection"
        )
        if (originalSymbols.isNullOrEmpty()) {
            quoteRangeStateController.stopUpdates()
            visibleItemsLiveData.setValueIfChanged(emptyList())
            sortedSymbolsLiveData.setValueIfChanged(emptyList())
        } else if (sortType == SortInstrumentTypeEnum.DEFAULT && sortDirection == SortInstrumentDirectionEnum.ASCENDING) {
            sortSymbols(originalSymbols.reversed(), sortType, sortDirection)
        } else {
            sortSymbols(originalSymbols, sortType, sortDirection)
        }
    }

    /**
     * For each info row in order, appends the row, then its position rows: the full converted list
     * is cached, and only the part passing the expand filter is appended. A symbol with no
     * positions gets an empty child list.
     */
    private fun buildPortfolioItems(
        items: List<InstrumentInfoItem>,
        positionsMap: Map<String, List<PositionTO>>
    ): List<InstrumentItem> {
        return buildList {
            items.forEach { item ->
                add(item)
                // Only the expanded pairs for this row's symbol are passed on to the expand
                // filter.
                val expandState =
                    expandedInstruments.filter { it.symbol == item.symbol }
                val positions = positionsMap.getOrElse(item.symbol) { emptyList() }
                val positionItems: List<CosmosPortfolioItem> =
                    buildPositionPortfolioItems(
                        idProvider = idProvider,
                        positionTOList = positions,
                        app = app,
                        cosmosPriceMapResults = emptyMap(),
                        symbolProvider = categoriesDataManager.symbolProvider,
                        expandedInstrumentSymbols = expandedInstruments,
                        portfolioItemSource = PortfolioItemSource.INSTRUMENT,
                        instrumentSuffix = rootCategoryPath,
                        source = OrderSource.TRADE.value,
                        sharedPreferencesManager = sharedPreferencesManager
                    )
                // Converts each portfolio item kind to its instrument-list counterpart and drops
                // any other kind. Header ids are derived from the parent info row, and trade and
                // close-all ids are derived from the item itself.
                val closePosition = positionItems
                    .mapNotNull {
                        when (it) {
                            is PositionsInstrumentHeaderItem ->
                                InstrumentMultiPositionsHeaderItem(
                                    id = positionItemId(it.itemId, item),
                                    symbol = it.instrumentSymbol,
                                    netAmount = it.netAmount,
                                    isBuy = it.isBuy,
                                    totalPnlAmount = it.totalPnlAmount,
                                    pnlPositive = it.pnlPositive,
                                    expanded = it.expanded,
                                    action = it.action,
                                    navAction = it.navAction ?: Empty
                                )

                            is SinglePositionInstrumentHeaderItem ->
                                InstrumentSinglePositionHeaderItem(
                                    id = positionItemId(it.itemId, item),
                                    symbol = it.instrumentSymbol,
                                    netAmount = it.netAmount,
                                    isBuy = it.isBuy,
                                    pnlString = it.pnlString,
                                    pnlPositive = it.pnlPositive,
                                    closeAction = it.closeAction,
                                    editAction = it.editAction,
                                    isStopLossEnabled = it.isStopLossEnabled,
                                    isTakeProfitEnabled = it.isTakeProfitEnabled
                                )

                            is TradePortfolioItem ->
                                InstrumentPositionItem(
                                    id = it.tradePositionItemId(),
                                    symbol = it.instrumentSymbol,
                                    instrumentDisplayName = it.instrumentDisplayName,
                                    amount = it.amount,
                                    isSell = it.isSell,
                                    openRate = it.openRate,
                                    price = it.price,
                                    priceDiff = it.priceDiff,
                                    soldBought = it.soldBought,
                                    index = it.index,
                                    isStopLossEnabled = it.isStopLossEnabled,
                                    isTakeProfitEnabled = it.isTakeProfitEnabled,
                                    navActionEdit = it.navActionEdit,
                                    navActionDelete = it.navActionDelete,
                                    availabilityStatus = it.availabilityStatus,
                                    childItemBgRes = it.childItemBgRes
                                )

                            is CloseAllItem ->
                                InstrumentCloseAllPositionsItem(
                                    id = it.closeAllItemId(),
                                    symbol = it.instrumentSymbol,
                                    titleRes = it.titleRes,
                                    navAction = it.navAction,
                                    directionBuy = it.directionBuy
                                )

                            else -> null
                        }
                    }
                    .filterIsInstance<InstrumentItem>()
                // Stores the unfiltered rows, so collapsing and re-expanding later can restore
                // them without a rebuild.
                positionItemsCache[item.symbol] = closePosition
                addAll(closePosition.applyExpandState(expandState))
            }
        }
    }

    /**
     * Returns a copy of the visible list in which info rows with a matching quote are rebuilt and
     * all other rows keep their place. Returns null when no info rows are visible, or when none of
     * the quotes matches a visible symbol.
     */
    private fun mapQuotesToItems(quotes: List<TradingInstrumentItemTO>): List<InstrumentItem>? {
        val currentItems = visibleItemsLiveData.peekValue()
            .filterIsInstance<InstrumentInfoItem>()
        val currentItemsMap = currentItems.associateBy { it.symbol }
        if (currentItemsMap.isEmpty()) return null
        val updatedInfoItemsMap = quotes.mapNotNull { item ->
            val symbol = item.quote.instrument.symbol
            val existingItem = currentItemsMap[symbol] ?: return@mapNotNull null
            val status = getAvailabilityStatus(
                app = app,
                symbol = symbol,
                symbolProvider = categoriesDataManager.symbolProvider
            )
            // The new row keeps the existing row's addSeparator, so quote updates never change the
            // separator layout.
            val newItem = createInstrumentInfoItem(
                tradingInstrumentItemTO = item,
                availabilityStatus = status,
                idProvider = idProvider,
                transformations = instrumentTransformations,
                accountRepository = accountRepository,
                sharedPreferencesManager = sharedPreferencesManager,
                uiConfigManager = uiConfigManager,
                app = app,
                addSeparator = existingItem.addSeparator,
                instrumentSuffix = rootCategoryPath,
                instrumentTagV1 = categoriesDataManager.getCachedSymbolName(symbol),
                priceTextHelper = priceTextHelper,
                symbolProvider = categoriesDataManager.symbolProvider,
                preloadTradeManager = preloadTradeManager
            )
            // Also refreshes priceCache, so a later re-sort can reuse this price.
            priceCache[symbol] = newItem
            symbol to newItem
        }.toMap()
        if (updatedInfoItemsMap.isEmpty()) return null

        // Reads the list again rather than reusing currentItems, so the position rows between info
        // rows are kept.
        return visibleItemsLiveData.peekValue()
            .map { item ->
                if (item is InstrumentInfoItem) {
                    updatedInfoItemsMap[item.symbol] ?: item
                } else {
                    item
                }
            }
    }

    /**
     * Marks the app as loaded even for an empty batch. Quotes are merged into positionsMap on
     * Default, and the row patching runs on Main because it reads and writes visibleItemsLiveData.
     */
    private fun doOnQuotesChanged(quotes: List<TradingInstrumentItemTO>) {
        appSyncManager.setLoaded(true)
        if (quotes.isEmpty()) return
        coroutineScope.launch(Dispatchers.Default) {
            // Copies before writing, so positionsMap is replaced with a new map rather than
            // changed in place.
            val updatedPositions = positionsMap.toMutableMap()
            quotes.forEach { item ->
                updatedPositions[item.quote.instrument.symbol] = item
            }

            positionsMap = updatedPositions
            withContext(Dispatchers.Main) {
                val updatedItems = mapQuotesToItems(quotes)
                if (updatedItems == null) {
                    logDebug(
                        this,
                        "tradeFlow InstrumentsStateController doOnQuotesChanged " +
                                "noVisibleItems rootCategoryPath=$rootCategoryPath"
                    )
                    return@withContext
                }
                visibleItemsLiveData.setValueIfChanged(updatedItems)
            }
        }
    }

    /**
     * Cast to a non-null element type, even though the backing LiveData is declared nullable.
     */
    override val directionLive: LiveData<SortInstrumentDirectionEnum> get() = sortDirectionLiveData as LiveData<SortInstrumentDirectionEnum>

    fun getVisibleItems(): List<InstrumentItem> {
        return visibleItemsLiveData.peekValue()
    }

    override val typeLive: LiveData<SortInstrumentTypeEnum> get() = sortTypeLiveData as LiveData<SortInstrumentTypeEnum>

    fun getProgressLiveData(): LiveData<Boolean> = progressLiveData

    /**
     * True when there is no position instrument for the symbol, or when that instrument is out of
     * trading hours; otherwise false.
     */
    override fun containsSymbol(symbol: String): Boolean {
        val quoteInstrument = positionsData.peekValue()[symbol]?.firstOrNull()?.instrument
        return quoteInstrument == null || InstrumentUtils.isOutOfTradingHours(quoteInstrument)
    }

    /**
     * Saves a price snapshot of the visible info rows under rootCategoryPath. Rows whose buy and
     * sell texts are both the dash placeholder are skipped, so only priced rows are stored.
     */
    suspend fun cachePrice() {
        val items = visibleItemsLiveData.peekValue()
            .filterIsInstance<InstrumentInfoItem>()
            .filterNot { it.tradeBuyBtnTxt == "—" && it.tradeSellBtnTxt == "—" }
        val priceCache = items.map {
            PriceCacheDBO(
                categoryId = rootCategoryPath,
                symbol = it.symbol,
                displayName = it.name,
                tradeSellBtnTxt = it.tradeSellBtnTxt,
                tradeBuyBtnTxt = it.tradeBuyBtnTxt,
                diffText = it.diffText,
                isTradingOpened = it.isTradingOpened,
                isTradingHours = it.isTradingHours
            )
        }
        logDebug(
            this,
            "tradeFlow InstrumentsStateController onPause cachePrice " +
                    "rootCategoryPath=$rootCategoryPath items=${priceCache.map { it.symbol }}"
        )
        categoriesDataManager.savePriceCache(priceCache)
    }

    override val secondFlagLive: LiveData<Boolean> get() = tradingEnabledLiveData

    override val instrumentsLiveData: LiveData<Unit> get() = updatesLiveData

    override val firstFlagLive: LiveData<Boolean> get() = selectionEnabledLiveData

    /**
     * Flips the pair's membership, re-filters the visible rows, then reports the state before the
     * flip: a pair that was expanded logs a collapse.
     */
    override fun dispatchToggleExpanded(symbol: ToggleExpandedInstrument) {
        val currentExpandState = expandedInstruments.contains(symbol)
        if (currentExpandState) {
            expandedInstruments.remove(symbol)
        } else {
            expandedInstruments.add(symbol)
        }
        refreshExpandedItems()
        trackNetExpandEvent(symbol.symbol, currentExpandState)
    }

    override fun updateDirection(direction: SortInstrumentDirectionEnum) {
        sortDirectionLiveData.setValueIfChanged(direction)
    }

    /**
     * Ignores a list equal in order and content to the current symbols. Example: current [A, B]
     * and new [A, B] returns early, while [B, A] goes through and starts a new sort.
     */
    fun applySymbols(
        symbols: List<String>,
        preloadData: List<InstrumentItem>
    ) {
        val currentSymbols = symbolsLiveData.peekValue()
        if (currentSymbols.toList() == symbols) {
            logDebug(this, "devtrace applySymbols skipSameSymbols $rootCategoryPath symbols=$symbols")
            logDebug(
                this,
                "tradeFlow InstrumentsStateController applySymbols skipSameSymbols " +
                        "rootCategoryPath=$rootCategoryPath symbols=$symbols"
            )
            return
        }
        logDebug(
            this,
            "tradeFlow InstrumentsStateController applySymbols rootCategoryPath=$rootCategoryPath " +
                    "oldSymbols=${currentSymbols.toList()} newSymbols=$symbols " +
                    "preloadDataSize=${preloadData.size} preLoad=$preloadPending"
        )
        symbolsLiveData.setValueIfChanged(symbols)
        // Only on the first accepted call: the unsorted symbols and the caller's preload rows are
        // shown at once, and the sort triggered by symbolsLiveData replaces them later.
        if (preloadPending) {
            preloadPending = false
            logDebug(
                this,
                "devtrace applySymbols $rootCategoryPath preloadData.size=${preloadData.size} symbols=$symbols"
            )
            sortedSymbolsLiveData.dispatchValue(symbols)
            visibleItemsLiveData.setValueIfChanged(preloadData)
        }
    }


    fun setSelectionEnabled(isEnabled: Boolean) {
        selectionEnabledLiveData.setValueIfChanged(isEnabled)
    }

    fun setTradingEnabled(isEnabled: Boolean) {
        tradingEnabledLiveData.setValueIfChanged(isEnabled)
    }

    /**
     * Converts adapter positions to indices in sortedSymbols, since position rows make the visible
     * list longer. Example: visible [EURUSD info, EURUSD position, GBPUSD info] with sorted
     * [EURUSD, GBPUSD] and range 1..2 gives 0..1. A position past the list end gives 0, and a
     * symbol not found gives indexOf's -1.
     */
    override fun changeRange(start: Int, end: Int) {
        val visibleItems = visibleItemsLiveData.peekValue()
        val sortedSymbols = sortedSymbolsLiveData.peekValue()
        val firstIndex = visibleItems.getOrNull(start)?.symbol
            ?.let(sortedSymbols::indexOf)
            ?: 0
        val lastIndex = visibleItems.getOrNull(end)?.symbol
            ?.let(sortedSymbols::indexOf)
            ?: 0
        quoteRangeStateController.changeRange(firstIndex, lastIndex)
    }

    /**
     * Rebuilds the rows from the current info rows plus cached position rows, with no repository
     * or quote work. Does nothing while visibleItemsLiveData has no value.
     */
    private fun refreshExpandedItems() {
        val items = visibleItemsLiveData.value ?: return

        val list = buildList {
            items.filterIsInstance<InstrumentInfoItem>()
                .forEach { item ->
                    val expandState =
                        expandedInstruments.filter { it.symbol == item.symbol }
                    add(item)
                    // A symbol whose positions have not been built yet gets no child rows.
                    val closePosition = positionItemsCache[item.symbol].orEmpty()
                    addAll(closePosition.applyExpandState(expandState))
                }
        }

        visibleItemsLiveData.dispatchValue(list)
    }

    override val selectedInstrumentsLiveData: LiveData<List<InstrumentItem>> get() {
        return visibleItemsLiveData
    }

    /**
     * Returns early when the symbol has no positions entry. The selected positions go to
     * updatePositions, and the analytics event always records closeAll as true.
     */
    fun closePositions(symbol: String, isBuy: Boolean?) {
        logDebug(this, "devtrace closePositions=${positionsData.value}")
        val positions = positionsData.peekValue()[symbol] ?: return
        // isBuy selects long (true) or short (false) positions; null closes all of them
        val positionsToClose = positions.filter { position ->
            val quantity = LongDecimal.toDouble(position.quantity)
            when (isBuy) {
                // The sign of the quantity gives the side. Example: a quantity of -2.0 matches
                // isBuy false, and 3.0 matches isBuy true.
                true -> quantity > 0.0
                false -> quantity < 0.0
                null -> true
            }
        }
        positionsRepository.updatePositions(positionsToClose)
        baseAnalyticsManager.trackEvent(
            PositionDeleteClickEvent(
                symbol = symbol,
                source = OrderSource.TRADE.value,
                oneClick = isOneClickTradingAvailable(app, sharedPreferencesManager),
                closeAll = true
            )
        )
    }

    /**
     * Key combines symbol, the symbol's hash code and the portfolio item id, so header ids stay
     * tied to one info row across rebuilds.
     */
    private fun positionItemId(
        portfolioItemId: Int,
        item: InstrumentInfoItem
    ): Long {
        return idProvider.getOrCreateId(
            "${item.symbol}_${item.symbol.hashCode()}_${portfolioItemId}"
        ).toLong()
    }

    private fun TradePortfolioItem.tradePositionItemId(): Long {
        return idProvider.getOrCreateId(
            "${instrumentSymbol}_${index}${itemId}"
        ).toLong()
    }

    private fun CloseAllItem.closeAllItemId(): Long {
        return idProvider.getOrCreateId(
            "${instrumentSymbol}_closeAllPositions${itemId}"
        ).toLong()
    }

    /**
     * currentExpandState is the state before the toggle: true sends NetCollapseEvent, and false
     * sends NetExpandEvent, each with formatted equity and the account currency.
     */
    private fun trackNetExpandEvent(symbol: String, currentExpandState: Boolean) {
        val event = if (currentExpandState) {
            NetCollapseEvent(
                symbol = symbol,
                equity = ValueFormatUtils.formatEquity(app),
                currency = app.account.currencyCode,
                source = OrderSource.TRADE.value
            )
        } else {
            NetExpandEvent(
                symbol = symbol,
                equity = ValueFormatUtils.formatEquity(app),
                currency = app.account.currencyCode,
                source = OrderSource.TRADE.value
            )
        }
        baseAnalyticsManager.trackEvent(event)
    }

    /**
     * Runs on IO. The unsorted symbols are dispatched first, so rows appear at once, and then the
     * repository's sorted order, fetched with timeout and retry, replaces them.
     */
    private fun sortSymbols(
        originalSymbols: Collection<String>,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // The spinner shows only on a first load, when both the sorted symbols and the visible
            // rows are empty.
            progressLiveData.setValueIfChanged(
                sortedSymbolsLiveData.peekValue().isEmpty() &&
                        visibleItemsLiveData.peekValue().isEmpty()
            )
            logDebug(this, "devtrace sortSymbols 11 $rootCategoryPath  $originalSymbols")

            sortedSymbolsLiveData.dispatchValue(originalSymbols)
            val sortedInstrumentsTOs = suspendWithTimeoutAndRetry {
                instrumentsRepository.getSortedInstruments(
                    groupId = TradingInstrumentsTypeEnum.CUSTOM,
                    customGroupList = originalSymbols,
                    sortType = sortType,
                    sortDirection = sortDirection
                ).instruments as List<TradingInstrumentItemTO>
            }
            // A null result counts as a failure: the progress is cleared, and the unsorted order
            // dispatched above stays on screen.
            if (sortedInstrumentsTOs == null) {
                logDebug(
                    this,
                    "tradeFlow InstrumentsStateController sortSymbols failed " +
                            "rootCategoryPath=$rootCategoryPath originalSymbols=${originalSymbols.toList()} " +
                            "sortType=$sortType sortDirection=$sortDirection"
                )
                progressLiveData.setValueIfChanged(false)
                return@launch
            }
            // Replaces the whole map, so quotes merged earlier for symbols no longer in the list
            // are dropped.
            positionsMap = sortedInstrumentsTOs.associateBy { it.quote.instrument.symbol }
            val symbols = sortedInstrumentsTOs.map { it.quote.instrument.symbol }
            logDebug(this, "devtrace sortSymbols 22 $rootCategoryPath  $symbols")
            sortedSymbolsLiveData.dispatchValue(symbols)
            progressLiveData.setValueIfChanged(false)
        }
    }
}
