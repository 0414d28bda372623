/*
 * Connects a TradingView chart to this app's quote and chart data. loadChartConfig points
 * chartParams at a symbol and its requester, and updateChartData takes each symbol-details result.
 * The tradingViewHandler object answers the chart's callbacks. Three flags work together:
 * chartRequestPending decides whether updateChartData re-sends the full bar history, and
 * liveUpdatesEnabled with chartDataLoaded decides whether it also patches the last bar with the
 * bid. Delayed main-thread runnables retry or finish a load, and are cancelled whenever real data
 * is rendered or the ViewModel is cleared.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.ChartRangeEnum
import com.fenvetro.dxmarket.api.ChartTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.google.gson.Gson
import com.ralmetro.android.R

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsAdvancedChartOpenFinishEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsAdvancedChartOpenStartEvent
import ua.ralnorex.cosmos.analytics.events.OldChartTabType
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument.ToolbarInstrumentBoxViewState
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.managers.TradingViewFileManager
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.ui.instrument.details.chart.SymbolDetailsChartRequester
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.tradingview.TradingViewHandler
import ua.gartevan.tradingview.model.TradingViewHistory
import ua.gartevan.tradingview.model.TradingViewInstrument

class TradingViewViewModel(
    private val instrumentParams: InstrumentParams,
    val instrumentChartManager: InstrumentChartManager,
    private val multiQuoteRepository: MultiQuoteRepository,
    private val app: CosmosApplication,
    private val tradingViewFileManager: TradingViewFileManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val performanceTracer: TracePerformanceHelper
) : CosmosViewModel(), ChartParamsListener, ToolbarInstrumentBoxViewState {

    private val displayNameLiveData = CosmosLiveData<String>()
    private val quoteLiveData = CosmosLiveData<QuoteTO>()
    /**
     * Set in the init coroutine. Until that finishes, provideInstrument builds the label without
     * the prefix.
     */
    private var nonMarginAccount: Boolean = false
    private var chartParamsPair: ChartParamsPair? = null
    private var symbolDetails: SymbolDetailsResultTO? = null
    private var liveUpdatesEnabled = false
    /**
     * Set by requestHistoryData and cleared by onHistoryDataReceived. While it is true, every
     * updateChartData call re-renders the whole history.
     */
    private var chartRequestPending = false
    /**
     * Gates live bar updates. It is cleared on an empty chart, on a retry and on a new config.
     */
    private var chartDataLoaded = false

    /**
     * The random id keys this screen's entry in the multi-quote details. init hands this same
     * object to instrumentChartManager, and loadChartConfig removes params by its id.
     */
    private val symbolDetailsParams = SymbolDetailsParamsTO().apply {
        id = Random.nextInt().toString()
    }
    val symbolFlowLiveData = FlowLiveDataWrapper(multiQuoteRepository.observeSymbolDetails(symbolDetailsParams),
        viewModelScope)
    /**
     * Created with this ViewModel as the listener, so the ChartParamsListener callbacks below
     * receive its changes.
     */
    private val chartParams = app.vendorFactory.newChartParams(app, this)

    private val gson = Gson()

    val tradingViewHandler = object : TradingViewHandler {
        override fun provideInstrument(): String {
            // Precision comes from the latest bid's raw long value. Before the first
            // symbol-details result arrives, it falls back to PRICE_DEFAULT_PRECISION.
            val pn = symbolDetails?.let { LongDecimal.getPrecision(it.quote.bid.toLong()) } ?: PRICE_DEFAULT_PRECISION
            val label = CosmosUtils.getInstrumentDisplayName(instrumentChartManager.symbolDetails.instrument).let {
                if (nonMarginAccount) "(${app.localizationManager.getText(R.string.La)}) $it" else it
            }
            return gson.toJson(TradingViewInstrument(
                label,
                pn,
                instrumentChartManager.symbolDetails.instrument.symbol
            ))
        }

        override fun provideChartSettings(): String {
            return tradingViewFileManager.getConfigJson().orEmpty()
        }

        // The period string must match a TradingPeriodTypes default name, or toAggregationPeriod
        // throws. Each call queues another refreshRunnable without removing earlier ones;
        // renderChartData removes them all once data is rendered.
        override fun requestHistoryData(period: String) {
            chartParams.period = period.toAggregationPeriod()
            chartRequestPending = true
            mainHandler.postDelayed(refreshRunnable, 3000L)
        }

        // Hides the loading state and closes the "performance_chart" timed event that init
        // started.
        override fun onChartReady() {
            loadingLiveData.setValueIfChanged(false)
            performanceTracer.logTimedEvent("performance_chart")
            analyticsManager.trackEvent(InstrumentDetailsAdvancedChartOpenFinishEvent(true))
            analyticsManager.trackEvent(OldChartTabType("tradingview"))
        }

        // The createConfig callback records the new config id in savedChartStyle, so the init
        // collector skips this screen's own save. Only then is the config persisted.
        override fun saveChartSettings(settings: String) {
            viewModelScope.launch {
                tradingViewFileManager.createConfig(settings) { savedChartStyle = it }
                tradingViewFileManager.saveConfig()
            }
        }

        override fun onSubscribe() {
            liveUpdatesEnabled = true
        }

        override fun onUnsubscribe() {
            liveUpdatesEnabled = false
        }

        override fun onHistoryDataReceived() {
            chartRequestPending = false
        }
    }

    /**
     * Initialised before the init block, which reads it in its filter; Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private var savedChartStyle = tradingViewFileManager.getConfigId()
    val chartDataLiveData = CosmosLiveData<Event<String>>()
    val historyLiveData = CosmosLiveData<String>()

    private var latestBar: TradingViewHistory? = null

    val symbolLiveData = CosmosLiveData<Event<String>>()
    val titleLiveData = CosmosLiveData<String>()

    /**
     * A null chartParamsPair or an unknown candle period both resolve to the default period's
     * name.
     */
    val currentPeriodName: String
        get() {
            val period = TradingPeriodTypes.fromType(chartParamsPair?.candlePeriod)
            return when (period) {
                TradingPeriodTypes.UNDEFINED -> TradingPeriodTypes.getDefault().defaultName
                else -> period.defaultName
            }
        }

    init {
        instrumentChartManager.symbolDetails = symbolDetailsParams

        viewModelScope.launch {
            nonMarginAccount = ManageAccountUtils.isCurrentAccountNonMargin(app)
            // Posts each emitted config to titleLiveData unless the manager's current config id
            // equals savedChartStyle.
            tradingViewFileManager.getConfigFlow()
                // skip configs whose id matches the one this screen saved last
                .filter {
                    tradingViewFileManager.getConfigId() != savedChartStyle
                }
                .collect {
                    titleLiveData.postValue(it)
                }
        }

        // Starts the timed event that onChartReady and onCleared both end with logTimedEvent.
        performanceTracer.logEvent("performance_chart", PARAM_CHART_TYPE to CHART_TYPE_TV)
    }

    /**
     * setValueIfChanged avoids re-emitting an equal quote or name. priceData exposes the display
     * name, not a price.
     */
    private fun publishQuote(quoteTO: QuoteTO) {
        quoteLiveData.setValueIfChanged(quoteTO)
        displayNameLiveData.setValueIfChanged(quoteTO.instrument.displayName)
    }

    override val instrumentData: LiveData<QuoteTO> get() {
        return quoteLiveData
    }

    override val priceData: LiveData<String> get() {
        return displayNameLiveData
    }

    val loadingStateLiveData: LiveData<Boolean>
        get() = loadingLiveData

    /**
     * Declared after init, so init must not touch it or mainHandler, because they are still unset
     * while init runs.
     */
    private val loadingLiveData = CosmosLiveData(true)
    private val mainHandler = Handler(Looper.getMainLooper())

    private val readyRunnable = Runnable {
        markChartReady()
    }
    private val refreshRunnable = Runnable {
        retryChartLoad()
    }

    /**
     * Replays the last symbol-details result so a pending request renders again. It does nothing
     * if no result has arrived yet.
     */
    private fun retryChartLoad() {
    chartDataLoaded = false
        symbolDetails?.let { updateChartData(it) }
    }

    /**
     * A known name whose type is null falls back to MIN1; an unknown name throws
     * IllegalArgumentException.
     */
    private fun String.toAggregationPeriod(): ChartAggregationPeriodEnum {
        val periodType = TradingPeriodTypes.fromDefaultName(this)
        return when (periodType) {
            TradingPeriodTypes.UNDEFINED -> throw IllegalArgumentException("Unknown period")
            else -> periodType.type ?: ChartAggregationPeriodEnum.MIN1
        }
    }

    /**
     * Fires 5 s after an empty chart so the chart side still gets a response: an empty payload,
     * with loading then marked done.
     */
    private fun markChartReady() {
        chartDataLiveData.postValue(Event(""))
        chartDataLoaded = true
    }

    private fun renderChartData(chartTO: ChartTO) {
        // Both runnables are cancelled first, so a render that has data stops any pending retry
        // and any empty-data fallback.
        mainHandler.removeCallbacks(readyRunnable)
        mainHandler.removeCallbacks(refreshRunnable)

        val dl = chartTO.dataLength

        // With no bars, no JSON is posted now; readyRunnable posts the empty payload later unless
        // real data cancels it first.
        if (dl == 0) {
            mainHandler.postDelayed(readyRunnable, 5_000L)
            chartDataLoaded = false
            return
        }

        val barsJson = mutableListOf<TradingViewHistory>()
        for (i in 0 until dl) {
            // Arguments go in close, high, low, open order. NaN prices become 0.0, and timestamps
            // go from seconds to milliseconds, so 1700000000 becomes 1700000000000.
            barsJson.add(TradingViewHistory(
                sanitizePrice(chartTO.closePrices.getDouble(i)),
                sanitizePrice(chartTO.highPrices.getDouble(i)),
                sanitizePrice(chartTO.lowPrices.getDouble(i)),
                sanitizePrice(chartTO.openPrices.getDouble(i)),
                TimeUnit.SECONDS.toMillis(chartTO.timestamps.getInt(i).toLong()),
                chartTO.volumes.getInt(i)
            ))
        }
        // dl is at least 1 here, so last() cannot throw. This bar is the one live bid updates
        // patch.
        latestBar = barsJson.last()

        chartDataLiveData.postValue(Event(gson.toJson(barsJson)))

        chartDataLoaded = true
    }

    override fun beforeRequestChange() {}

    override fun candleTypeChanged() {}

    override fun chartConfigurationChanged() {}

    override fun compactModeChanged() {}

    override fun dataStateChanged() {}

    override fun fullscreenChanged() {}

    override fun indicatorsChanged() {}

    override fun profileChanged() {}

    override fun showIndicatorsChanged() {}

    override fun showLegendChanged() {}

    override fun showPortfolioChanged() {}

    override fun showTipsChanged() {}

    override fun zoomToFitChanged() {}

    /**
     * Range is fixed at DAY5. The HOUR1 and DAY5 fallbacks below apply only if the new pair yields
     * null fields.
     */
    fun loadChartConfig(chartConfig: ChartConfig) {
        chartParamsPair = ChartParamsPair(
            chartConfig.period,
            ChartRangeEnum.DAY5,
            DefaultChartParamsStringProvider(app)
        )

        // The old details entry is removed and the requester detached before the instrument and
        // period change. The new requester is attached only after both are set.
        multiQuoteRepository.multiQuoteDetails.removeParams(instrumentChartManager.symbolDetails.id)
        chartParams.setChartRequester(null)

        InstrumentTO().also {
            it.symbol = chartConfig.symbol
            chartParams.instrument = it
        }

        chartParams.setPeriodAndRange(
            chartParamsPair?.candlePeriod ?: ChartAggregationPeriodEnum.HOUR1,
            chartParamsPair?.chartRange ?: ChartRangeEnum.DAY5
        )

        chartParams.setChartRequester(
            SymbolDetailsChartRequester(
                multiQuoteRepository.multiQuoteDetails,
                instrumentChartManager.symbolDetails
            )
        )

        symbolLiveData.postValue(Event(chartConfig.symbol))
        // A new symbol needs a fresh render before live bar updates resume.
        chartDataLoaded = false
    }

    /**
     * Reports an unsuccessful open only if the chart closes while still loading.
     */
    fun reportChartClosed() {
        if (loadingStateLiveData.value == true)
            analyticsManager.trackEvent(InstrumentDetailsAdvancedChartOpenFinishEvent(false))
    }

    /**
     * The start event is sent only while still loading, so reopening after the chart is ready
     * sends nothing.
     */
    fun reportChartOpened() {
        if (loadingStateLiveData.value == true)
            analyticsManager.trackEvent(InstrumentDetailsAdvancedChartOpenStartEvent(instrumentParams.chartPeriod))
    }

    /**
     * Stores the result for provideInstrument and retryChartLoad, then publishes the quote before
     * the chart work.
     */
    fun updateChartData(symbolDetails: SymbolDetailsResultTO) {
        this.symbolDetails = symbolDetails

        publishQuote(symbolDetails.quote)

        // Runs on the main thread, so updates are applied one at a time and in order.
        viewModelScope.launch {
            val chartTO = symbolDetails.chart

            if (chartRequestPending)
                renderChartData(chartTO)

            val bid = LongDecimal.toDouble(symbolDetails.quote.bid.toLong())

            if (liveUpdatesEnabled && !bid.isNaN() && chartDataLoaded) {
                // The single positional copy argument replaces the first constructor field, the
                // close price. For example, a last bar closing at 1.10 with a bid of 1.12 is
                // posted with close 1.12 and its other fields kept.
                latestBar = latestBar?.copy(bid)
                latestBar?.let {
                    historyLiveData.postValue(gson.toJson(it))
                }
            }
        }
    }

    private fun sanitizePrice(doubleValue: Double) =
        if (doubleValue.isNaN()) 0.0 else doubleValue

    override fun onCleared() {
        // viewModelScope is cancelled on clear, so the final save runs in a separate IO scope.
        CoroutineScope(Dispatchers.IO).launch {  tradingViewFileManager.saveConfig() }

        super.onCleared()

        performanceTracer.logTimedEvent("performance_chart")

        // Removing both runnables stops a delayed retry or ready post from running after the
        // ViewModel is gone.
        mainHandler.removeCallbacks(readyRunnable)
        mainHandler.removeCallbacks(refreshRunnable)
    }

    companion object {
        /**
         * Used by provideInstrument until the first symbol-details result supplies a bid.
         */
        private const val PRICE_DEFAULT_PRECISION = 5
        private const val PARAM_CHART_TYPE = "Type"
        private const val CHART_TYPE_TV = "TradingView"
    }
}
