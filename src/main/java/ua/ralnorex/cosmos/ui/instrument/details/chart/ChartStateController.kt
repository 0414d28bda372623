/*
 * Keeps the state of a lightweight instrument-details chart for one symbol and turns repository
 * data and user toggles into LiveData that a view observes. Quote snapshots passed to
 * updateSymbolDetails feed the chart source, the current price and the data flag, then fire a
 * redraw event. Position lists passed to setPositions and open orders collected from
 * OrdersRepository become overlay items for the chart. Visibility toggles for positions,
 * aggregated positions and orders are written to SharedPreferencesManager and mirrored in
 * LiveData; updatePositions reads the aggregation preference, so that write must come before any
 * rebuild. Chart gestures and callbacks become analytics events, navigation events or a reload
 * signal.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider
import com.fenvetro.dxmarket.client.util.EventsHubHelper
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.chart.data.CosmosChartParams
import com.fenvetro.mobtr.api.LongDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HideOrdersOnChartEvent
import ua.ralnorex.cosmos.analytics.events.HidePositionsOnChartEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsChartSwipeEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsChartTimeIntervalEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsChartZoomEvent
import ua.ralnorex.cosmos.analytics.events.OldChartTabType
import ua.ralnorex.cosmos.analytics.events.PositionAggregationOnChartEvent
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedChart
import ua.ralnorex.cosmos.core.action.navigation.OpenSimpleChartSettings
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveEvent
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instrument.details.chart.builders.PeriodBuilder
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartCurrentPrice
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartOrderItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartPositionItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.SetupChartParams
import ua.ralnorex.cosmos.utils.events.enums.ChartZoom
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.ui.instrument.details.chart.SymbolDetailsChartRequester
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * symbolDetailsParams is changed in init so its instrument carries params.symbol, and _navigateTo
 * receives the navigation events raised by zoom-in and zoom-out.
 */
@KoinApiExtension
class ChartStateController(
    private val params: InstrumentParams,
    private val symbolDetailsParams: SymbolDetailsParamsTO,
    private val scope: CoroutineScope,
    trigger: MediatorLiveData<*>,
    private val ordersRepository: OrdersRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val _navigateTo: CosmosLiveData<Event<Any>>
) : StateController(trigger), ChartViewState, ChartStateEditor,
    ChartChangeCallbacks,
    KoinComponent {

    private val application: CosmosApplication by inject()
    private val instrumentChartManager: InstrumentChartManager by inject()
    private val multiQuoteRepository : MultiQuoteRepository by inject()
    private val baseDataRepository: BaseDataRepository by inject()
    private val performanceTracer: TracePerformanceHelper by inject()
    private val analyticsManager: BaseAnalyticsManager by inject()

    private val periodBuilder = PeriodBuilder()
    private var periodItems = periodBuilder.createDefaultItems()

    /**
     * Receives every SymbolDetailsResultTO in updateSymbolDetails and gets its time zone refreshed
     * in applyConfig; it reaches the view through chartSetup together with cosmosChartParams and
     * the portfolio source.
     */
    private val chartSource: LiveObjectMultiChartSource = LiveObjectMultiChartSource()
    /**
     * Starts on params.symbol and is pointed at a new symbol by applyConfig.
     */
    private var portfolioDataSource: SymbolPortfolioDataSource = SymbolPortfolioDataSource(DefaultPortfolioFilter()).apply {
        setSymbol(params.symbol)
    }

    /**
     * Holds the open-orders collection started by initOrders, so setOrdersVisible can tell whether
     * one is running and cancel it.
     */
    private var job: Job? = null
    private var touchesBlocked = false
    /**
     * Touches count as forbidden when either touchesBlocked is true or the base params forbid
     * them.
     */
    private val cosmosChartParams: CosmosChartParams = object: CosmosChartParams(this, DefaultChartParamsStringProvider(application)) {
        override fun isTouchesForbidden() = touchesBlocked || super.isTouchesForbidden()
    }

    private val redrawEvent = CosmosLiveEvent<Unit>()
    private val reloadEvent = CosmosLiveData<Boolean>()
    override val currentPrice = CosmosLiveData<ChartCurrentPrice?>()
    private val chartSetup = CosmosLiveData<SetupChartParams?>()

    private val periodData = CosmosLiveData<List<PeriodItem>>().apply {
        defaultValue = emptyList()
    }

    private val dataAvailable = CosmosLiveData<Boolean>().apply {
        defaultValue = false
    }
    private val positionItems = CosmosLiveData<List<ChartPositionItem>>(emptyList())
    private val orderItems = CosmosLiveData<List<ChartOrderItem>>(emptyList())
    /**
     * The three visibility flags start from the stored preferences rather than from fixed
     * defaults.
     */
    private val positionsVisible = CosmosLiveData(sharedPreferencesManager.isShowPositionsOnChart())
    private val aggregatedVisible = CosmosLiveData(sharedPreferencesManager.isShowAggregatedPositionsOnChart())
    private val ordersVisible = CosmosLiveData(sharedPreferencesManager.isShowOrdersOnChart())
    /**
     * Read once at construction; it picks totalPL over fpl for every position item built later.
     */
    private val grossNetPnLEnabled = application.properties.isGrossNetPnLEnabled(application)

    /**
     * Raw lists kept for getPositionByCode and getOrderById; orderTOs is replaced on each orders
     * emission, positionTOs on each setPositions call.
     */
    private var positionTOs: List<PositionTO> = emptyList()
    private var orderTOs: List<OrderTO> = emptyList()

    init {
        symbolDetailsParams.instrument = InstrumentTO().apply { symbol = params.symbol }
        // The redraw is dispatched inside the same coroutine, so it fires only after the
        // instrument args have been saved.
        scope.launch {
            instrumentChartManager.saveInstrumentArgs(params.symbol, params.name, params.chartPeriod)
            redrawEvent.dispatchEvent(Unit)
        }
        // The incoming period is normalized first, so the selected item in the list matches a
        // period PeriodBuilder knows.
        periodData.setValueIfChanged(periodBuilder.createItemList(periodBuilder.normalizePeriod(params.chartPeriod), periodItems))

        // chartSetup is set only here, so the view keeps the same params, source and portfolio
        // objects for the controller's lifetime.
        chartSetup.postValue(SetupChartParams(cosmosChartParams, chartSource, portfolioDataSource))

        // Orders are observed at start only when the stored preference shows them; otherwise
        // setOrdersVisible(true) starts the collection later.
        if (ordersVisible.value == true) {
            initOrders()
        }

        performanceTracer.logEvent("performance_chart", Pair("Type","Lightweight"), Pair("ViewType","instrumentInfo"))
        analyticsManager.trackEvent(OldChartTabType("lightway"))
    }

    /**
     * Detaches the requester before changing instrument, period and range, then attaches a new one
     * built on multiQuoteDetails and the shared symbolDetailsParams.
     */
    private fun resetChart(symbol: String, period: ChartAggregationPeriodEnum?) {
        cosmosChartParams.setChartRequester(null)
        cosmosChartParams.instrument = InstrumentTO().apply { this.symbol = symbol }
        val favorites = application.vendorFactory.getDefaultFavorites(application)
        // iterator().next() throws NoSuchElementException on an empty collection, so at least one
        // default favorite pair is required.
        val params: ChartParamsPair = favorites.iterator().next()
        cosmosChartParams.setPeriodAndRange(params.candlePeriod, params.chartRange)
        // The favorite's candle period is overridden right away; a null period falls back to
        // HOUR1.
        cosmosChartParams.period = period ?: ChartAggregationPeriodEnum.HOUR1
        cosmosChartParams.setChartRequester(SymbolDetailsChartRequester(multiQuoteRepository.multiQuoteDetails, symbolDetailsParams))
    }

    /**
     * Each emission of open orders is filtered to this symbol, sorted and mapped to overlay items
     * that are pushed from inside map; launchIn collects the flow in scope and the Job is kept for
     * cancelling.
     */
    private fun initOrders() {
        job = ordersRepository.observeOpenOrders()
            .map { orders ->
                this@ChartStateController.orderTOs = orders.filter { it.instrument.symbol == params.symbol }.sortedBy { abs(LongDecimal.toDouble(it.size.toLong())) }
                val items = this@ChartStateController.orderTOs.map { order ->
                    ChartOrderItem(
                        order.orderId,
                        ValueFormatUtils.formatDouble(LongDecimal.toDouble(order.size.toLong()).absoluteValue * LongDecimal.toDouble(order.instrument.lotSize), order.sizePrecision, ','),
                        order.price,
                        LongDecimal.sign(order.size.toLong()) == 1
                    )
                }
                orderItems.setValueIfChanged(items)
            }
            .distinctUntilChanged()
            .launchIn(scope)
    }

    /**
     * Builds overlay items from positionTOs, either one merged item or one per position, depending
     * on the stored aggregation preference.
     */
    private fun updatePositions() {
        val items = if (sharedPreferencesManager.isShowAggregatedPositionsOnChart()) {
            // single item for all positions: net amount, average price and summed P/L
            var amount = 0.0
            var absoluteAmount = 0.0
            var price = 0.0
            var grossNet = 0.0
            positionTOs.forEach {
                val size = EventsHubHelper.getDecimalOrderAmount(application, it)
                val gross = if (grossNetPnLEnabled) it.totalPL else it.fpl
                // Price accumulates |size| times price for a weighted average, e.g. +2 at 10 and
                // -1 at 13 give amount 1, absoluteAmount 3, price 33 and an average of 11.
                price += EventsHubHelper.getDecimalOrderAmount(application, it).absoluteValue * LongDecimal.toDouble(it.price)
                amount += size
                absoluteAmount += size.absoluteValue
                grossNet += LongDecimal.toDouble(gross)
            }

            // The first position supplies the code and the quantity and price precisions for the
            // merged item.
            val positionTO = positionTOs.firstOrNull() ?: PositionTO.EMPTY

            if (positionTOs.isEmpty()) {
                emptyList()
            } else {
                // Direction is null when the signed sizes cancel out to 0, true when the net
                // amount is long and false when it is short.
                listOf(
                    ChartPositionItem(
                        positionTO.code,
                        ValueFormatUtils.formatDouble(amount, positionTO.quantityPrecision),
                        LongDecimal.compose(price / absoluteAmount, LongDecimal.getPrecision(positionTO.price), LongDecimal.getPrecision(positionTO.price)),
                        LongDecimal.compose(grossNet, 2, 2),
                        if (amount == 0.0) null else amount > 0.0,
                        aggregated = true,
                        aggregationCount = positionTOs.size
                    )
                )
            }
        } else {
            // One item per position, marked long when the quantity sign is 1.
            positionTOs.map {
                val grossNet = if (grossNetPnLEnabled) it.totalPL else it.fpl
                ChartPositionItem(it.code, EventsHubHelper.getOrderAmount(application, it), it.price, grossNet, LongDecimal.sign(it.quantity) == 1)
            }
        }
        // setValueIfChanged leaves observers untouched when the rebuilt list equals the current
        // one.
        positionItems.setValueIfChanged(items)
    }


    override val events: LiveData<*> get() = redrawEvent

    override val chartParams: LiveData<SetupChartParams?> get() = chartSetup

    override val periods: LiveData<List<PeriodItem>> get() = periodData

    /**
     * Rebuilds the period list with the new selection and sets the period on the chart params
     * before the redraw, so the redraw uses the new period.
     */
    override fun setAggregationPeriod(period: ChartAggregationPeriodEnum) {
        periodData.setValueIfChanged(periodBuilder.createItemList(period, periodItems))
        cosmosChartParams.period = period
        redrawEvent.dispatchEvent(Unit)
        analyticsManager.trackEvent(InstrumentDetailsChartTimeIntervalEvent(period, symbol = params.symbol))
    }

    fun getCosmosChartParams() = cosmosChartParams

    /**
     * The current price is built from the quote's bid, the object version and the net change.
     */
    fun updateSymbolDetails(symbolDetailsTO: SymbolDetailsResultTO) {
        val netChange = symbolDetailsTO.quote.netChange
        currentPrice.setValueIfChanged(
            ChartCurrentPrice(
                symbolDetailsTO.quote.bid.toLong(),
                symbolDetailsTO.objectVersion,
                netChange
            )
        )

        // Data availability follows highPrices being non-empty, while dataState below follows
        // dataLength.
        dataAvailable.setValueIfChanged(symbolDetailsTO.chart.highPrices.isEmpty().not())
        chartSource.setSymbolDetailsResult(symbolDetailsTO)
        // state 1 when the chart has candles, 3 when it is empty
        cosmosChartParams.dataState = if (symbolDetailsTO.chart.dataLength > 0) 1 else 3
        // The redraw comes after chartSource has the new result, so observers draw the fresh data.
        redrawEvent.dispatchEvent(Unit)
        // Logs a timed event under the same name as the event logged in init.
        performanceTracer.logTimedEvent("performance_chart")
    }

    override val chartHasData: LiveData<Boolean> get() = dataAvailable

    /**
     * Hiding positions also switches aggregation off in both the preference and its LiveData, so
     * showing them again starts unaggregated.
     */
    override fun setPositionsVisible(showPositions: Boolean) {
        sharedPreferencesManager.setShowPositionsOnChart(showPositions)
        positionsVisible.setValueIfChanged(showPositions)
        if (showPositions) {
            // Rebuilds from the last positions passed to setPositions.
            updatePositions()
        } else {
            positionItems.setValueIfChanged(emptyList())
            sharedPreferencesManager.setShowAggregatedPositionsOnChart(false)
            aggregatedVisible.setValueIfChanged(false)
        }
        positionsVisible.setValueIfChanged(showPositions)
        analyticsManager.trackEvent(
            HidePositionsOnChartEvent(
                !showPositions,
                params.symbol,
                ValueFormatUtils.formatEquity(application),
                application.account.currencyCode
            )
        )
    }

    /**
     * The list is stored even while positions are hidden, so turning them on later can build items
     * from it at once.
     */
    fun setPositions(positions: List<PositionTO>) {
        this.positionTOs = positions

        if (positionsVisible.value == true) {
            updatePositions()
        }
    }

    /**
     * Exposes the positions-visibility flag.
     */
    override val chartSettings: LiveData<Boolean> get() = positionsVisible

    override val positions: LiveData<List<ChartPositionItem>> get() = positionItems
    override val orders: LiveData<List<ChartOrderItem>> get() = orderItems
    override val canInvalidateState: LiveData<Boolean> get() = reloadEvent

    /**
     * Exposes the orders-visibility flag.
     */
    override val aggregationPeriod: LiveData<Boolean> get() = ordersVisible

    /**
     * The preference is written before updatePositions because that method reads it; the rebuild
     * runs only when the stored preference shows positions, and sendEvent false skips analytics.
     */
    override fun setAggregatedPositionVisible(showAggregatedPosition: Boolean, sendEvent: Boolean) {
        sharedPreferencesManager.setShowAggregatedPositionsOnChart(showAggregatedPosition)
        aggregatedVisible.setValueIfChanged(showAggregatedPosition)
        if (sharedPreferencesManager.isShowPositionsOnChart()) {
            updatePositions()
        }
        if(sendEvent) {
            analyticsManager.trackEvent(
                PositionAggregationOnChartEvent(
                    showAggregatedPosition,
                    params.symbol,
                    ValueFormatUtils.formatEquity(application),
                    application.account.currencyCode
                )
            )
        }
    }

    override fun setOrdersVisible(showOrders: Boolean) {
        sharedPreferencesManager.setShowOrdersOnChart(showOrders)
        if (showOrders) {
            // A new collection starts only when none exists or the previous one is no longer
            // active, so two collectors never update orderItems at once.
            if (job == null || job?.isActive != true) {
                initOrders()
            }
        } else {
            // Cancelling stops further emissions before the items are cleared, so a late emission
            // cannot refill the list.
            if (job?.isActive == true) {
                job?.cancel()
            }
            orderItems.setValueIfChanged(emptyList())
        }
        ordersVisible.setValueIfChanged(showOrders)
        analyticsManager.trackEvent(
            HideOrdersOnChartEvent(
                !showOrders,
                params.symbol,
                ValueFormatUtils.formatEquity(application),
                application.account.currencyCode
            )
        )
    }

    /**
     * With duplicate codes or ids, findLast returns the last match in the stored list.
     */
    override fun getPositionByCode(positionCode: String): PositionTO? = positionTOs.findLast { it.code == positionCode }
    override fun getOrderById(orderId: String): OrderTO? = orderTOs.findLast { it.orderId == orderId }
    override val aggregatedPosition: LiveData<Boolean> get() = aggregatedVisible
    /**
     * Signals through canInvalidateState that the chart state should be reloaded.
     */
    override fun profileChanged() {
        reloadEvent.dispatchValue(true)
    }

    // Only a profile change needs a reload; the other chart parameter callbacks need nothing here.
    override fun candleTypeChanged() = Unit
    override fun showIndicatorsChanged() = Unit
    override fun showLegendChanged() = Unit
    override fun showTipsChanged() = Unit
    override fun showPortfolioChanged() = Unit
    override fun zoomToFitChanged() = Unit
    override fun chartConfigurationChanged() = Unit
    override fun fullscreenChanged() = Unit
    override fun dataStateChanged() = Unit
    override fun compactModeChanged() = Unit
    override fun indicatorsChanged() = Unit
    override fun beforeRequestChange() = Unit

    /**
     * Wider candles count as zoom in; equal or narrower widths are reported as zoom out.
     */
    override fun onCandleWidthChanged(oldCandleWidth: Int, newCandleWidth: Int) {
        analyticsManager.trackEvent(InstrumentDetailsChartZoomEvent(
            if(oldCandleWidth < newCandleWidth) ChartZoom.IN.value else ChartZoom.OUT.value,
            symbol = params.symbol
        ))
    }

    /**
     * Saves the current chart period in a coroutine, then navigates to the advanced chart with the
     * saved period, or MIN5 when getSavedPeriod returns null.
     */
    override fun onChartZoomIn() {
        scope.launch { instrumentChartManager.saveInstrumentArgs(params.symbol, params.name, cosmosChartParams.period) }
        _navigateTo.setValueIfChanged(
            Event(
                OpenAdvancedChart(
                    InstrumentParams(
                        symbol = params.symbol,
                        name = params.name,
                        chartPeriod = instrumentChartManager.getSavedPeriod() ?: ChartAggregationPeriodEnum.MIN5,
                        source = OrderSource.TRADE.value
                    )
                )
            )
        )
    }

    /**
     * Navigates to the simple chart settings screen.
     */
    override fun onChartZoomOut() {
        _navigateTo.setValueIfChanged(Event(OpenSimpleChartSettings))
    }

    /**
     * Resets the chart to the config's symbol and normalized period, points the portfolio source
     * at that symbol and applies the current time zone from the shared data holder.
     */
    fun applyConfig(config: ChartConfig) {
        resetChart(config.symbol, periodBuilder.normalizePeriod(config.period))
        portfolioDataSource.setSymbol(config.symbol)
        chartSource.timeZoneHolder.updateCustomTimeZone(
            DataHolderHelper.getOrCreateTimeZonesDataHolder(application).currentTimeZone
        )
    }

    /**
     * A chart reset is reported as a swipe event for this symbol.
     */
    override fun onChartReset() {
        analyticsManager.trackEvent(InstrumentDetailsChartSwipeEvent(symbol = params.symbol))
    }
}
