/*
 * Connects a TradingView chart to the instrument's quote stream. Each update passed to
 * updateChartData either re-renders the full candle history as JSON, when a period change is
 * pending, or moves the last bar to the current bid, and the results go out through LiveData. The
 * chart calls the handler to fetch instrument info and settings, to request a new period and to
 * report readiness. Main-looper runnables handle the no-data and period-loading timeouts, and a
 * coroutine fires chartLoaded after a configurable limit unless onChartReady cancels it first.
 * Saved chart settings are persisted and are re-posted only when the stored config id differs from
 * the one recorded here.
 */
package ua.gartevan.cosmos.ui.instrument.details.tradingchart

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.ChartTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.google.gson.Gson
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldChartTabType
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.managers.TradingViewFileManager
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.ui.instrument.details.chart.SymbolDetailsChartRequester
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.tradingview.TradingViewHandler
import ua.gartevan.tradingview.model.TradingViewHistory
import ua.gartevan.tradingview.model.TradingViewInstrument
import java.util.concurrent.TimeUnit

class InstrumentTradingChartViewModel(
    private val app: CosmosApplication,
    private val multiQuoteRepository: MultiQuoteRepository,
    private val instrumentChartManager: InstrumentChartManager,
    private val tradingViewFileManager: TradingViewFileManager,
    private val performanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager,
) : ViewModel(), ChartParamsListener {

    /**
     * Registers this view model as the listener; requestHistoryData and onChartConfigChanged later
     * change its period, instrument and requester.
     */
    private val chartParams: ChartParams = app.vendorFactory.newChartParams(app, this)

    private val tradingViewHandler =
        object : TradingViewHandler {

            override fun provideInstrument(): String {
                // Precision comes from the latest bid; until a quote has arrived it falls back to
                // 5 decimals.
                val decimals = symbolDetails?.let { Decimal.getPrecision(it.quote.bid) } ?: 5
                // The name comes from instrumentChartManager's details, not from the latest quote
                // held in symbolDetails.
                var displayName = CosmosUtils.getInstrumentDisplayName(instrumentChartManager.symbolDetails.instrument)
                if (nonMarginAccount) {
                    // For non-margin accounts a localized label is put in parentheses before the
                    // display name.
                    displayName = "(" + app.getLocalizationManager().getText(R.string.La) + ") " + displayName
                }
                return gson.toJson(TradingViewInstrument(displayName, decimals, instrumentChartManager.symbolDetails.instrument.symbol))
            }

            override fun provideChartSettings(): String {
                return tradingViewFileManager.getConfigJson().orEmpty()
            }

            override fun saveChartSettings(settings: String) {
                viewModelScope.launch {
                    // The callback receives the new config id; keeping it in currentPeriodId lets
                    // the collector in init skip the flow emission caused by this save.
                    tradingViewFileManager.createConfig(settings) { currentPeriodId = it }
                    tradingViewFileManager.saveConfig()
                }
            }

            override fun requestHistoryData(period: String) {
                // Unknown period strings make toChartPeriod throw.
                chartParams.period = toChartPeriod(period)
                // While this flag is set, every updateChartData call re-renders the full history,
                // not just the last bar.
                periodChanging = true
                // If renderChart does not run within 3000 ms to remove it, onLoadingTimeout
                // replays the latest quote.
                mainHandler.postDelayed(loadingTimeoutRunnable, PERIOD_CHANGING_LIMIT)
            }

            override fun onHistoryDataReceived() {
                // Once the chart has its history, later quotes only move the last bar.
                periodChanging = false
            }

            override fun onUnsubscribe() {
                // Live bar updates in updateChartData are posted only while the chart is
                // subscribed.
                tradingViewVisible = false
            }

            override fun onSubscribe() {
                tradingViewVisible = true
            }

            override fun onChartReady() {
                // Cancelling stops chartLoaded from firing, and logTimedEvent closes the timing
                // started in init.
                chartLoadingJob.cancel()
                loadingState.set(false)
                performanceHelper.logTimedEvent(PERFORMANCE_CHART)
                analyticsManager.trackEvent(OldChartTabType(TRADING_VIEW_CHART))
            }
        }
    /**
     * The first default favorite supplies the starting candle period and range; the cast throws if
     * it is not a ChartParamsPair.
     */
    private val defaultChartParams = app.vendorFactory.getDefaultFavorites(app).iterator().next() as ChartParamsPair
    /**
     * Carries the full history JSON, or an empty string when the no-data wait runs out.
     */
    private val chartDataLiveData = MutableLiveData<Event<String?>>()
    /**
     * Carries only the single updated last bar as JSON.
     */
    private val historyLiveData = MutableLiveData<String?>()
    private val chartLoadedEvent = MutableLiveData<Event<Unit>>()
    private val instrumentNameLiveData = MutableLiveData<Event<String?>>()
    /**
     * Carries settings JSON from the config flow when its stored id differs from currentPeriodId.
     */
    private val tradingViewLiveData = MutableLiveData<String?>()

    private val gson = Gson()
    private var symbolDetails: SymbolDetailsResultTO? = null
    private var tradingViewVisible = false
    private var periodChanging = false
    /**
     * Gates live bar updates; set once history is rendered or the no-data wait ends, and cleared
     * on loading timeout or instrument change.
     */
    private var chartReady = false
    /**
     * Starts at the stored id, so flow emissions are skipped until some other writer changes that
     * id.
     */
    private var currentPeriodId = tradingViewFileManager.getConfigId()
    /**
     * Holds the first bar of the last rendered history; each accepted bid replaces it through
     * copy.
     */
    private var lastHistory: TradingViewHistory? = null
    /**
     * Starts true so loading shows until onChartReady.
     */
    private val loadingState = ObservableBoolean(true)
    private var nonMarginAccount: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as fields so removeCallbacks can cancel the same instances that were posted.
     */
    private val noDataRunnable = Runnable { onNoDataTimeout() }
    private val loadingTimeoutRunnable = Runnable { onLoadingTimeout() }

    private val chartLoadingJob = viewModelScope.launch {
        // A missing or non-numeric property falls back to 7000 ms.
        val limit = app.properties.getProperty(CHART_LOADING_TIME_LIMIT)?.toLongOrNull() ?: FALLBACK_CHART_LOADING_TIME
        delay(limit)
        chartLoadedEvent.value = Event(Unit)
    }

    val chartData: LiveData<Event<String?>>
        get() = chartDataLiveData

    val instrumentName: LiveData<Event<String?>>
        get() = instrumentNameLiveData

    val chartLoaded: LiveData<Event<Unit>>
        get() = chartLoadedEvent

    val historyData: LiveData<String?>
        get() = historyLiveData

    val tradingViewData: LiveData<String?>
        get() = tradingViewLiveData

    val tradingViewHandlerValue: TradingViewHandler
        get() = tradingViewHandler

    /**
     * Produces the same codes that toChartPeriod accepts; any other enum value throws.
     */
    val candlePeriodCode: String
        get() = when (defaultChartParams.candlePeriod) {
            ChartAggregationPeriodEnum.MIN1 -> "1m"
            ChartAggregationPeriodEnum.MIN5 -> "5m"
            ChartAggregationPeriodEnum.MIN15 -> "15m"
            ChartAggregationPeriodEnum.MIN30 -> "30m"
            ChartAggregationPeriodEnum.HOUR1 -> "1h"
            ChartAggregationPeriodEnum.HOUR2 -> "2h"
            ChartAggregationPeriodEnum.HOUR4 -> "4h"
            ChartAggregationPeriodEnum.DAY -> "1d"
            ChartAggregationPeriodEnum.WEEK -> "1w"
            ChartAggregationPeriodEnum.MONTH -> "1mn"
            else -> throw IllegalArgumentException("Undefined candle period")
        }

    val loadingStateValue: ObservableBoolean
        get() = loadingState

    val instrumentChartManagerValue: InstrumentChartManager
        get() = instrumentChartManager

    init {
        viewModelScope.launch {
            // Resolved before collecting starts; provideInstrument reads it when building the
            // display name.
            nonMarginAccount = ManageAccountUtils.isCurrentAccountNonMargin(app)
            // skip config updates that were saved by this view model itself
            tradingViewFileManager.getConfigFlow()
                .filter { tradingViewFileManager.getConfigId() != currentPeriodId }
                .collect { tradingViewLiveData.postValue(it) }
        }
        // Starts the timing that onChartReady and onCleared close with logTimedEvent.
        performanceHelper.logEvent(PERFORMANCE_CHART, TYPE to TRADING_VIEW, VIEW_TYPE to ADVANCED)
    }

    /**
     * Gson's default settings reject NaN doubles, so missing prices are serialized as 0.0.
     */
    private fun nanToZero(doubleValue: Double) = if (doubleValue.isNaN()) 0.0 else doubleValue

    private fun onLoadingTimeout() {
        // periodChanging is still set at this point, so replaying the latest quote makes
        // updateChartData call renderChart again.
        chartReady = false
        symbolDetails?.let(::updateChartData)
    }

    private fun toChartPeriod(period: String) = when (period) {
        "1m" -> ChartAggregationPeriodEnum.MIN1
        "5m" -> ChartAggregationPeriodEnum.MIN5
        "15m" -> ChartAggregationPeriodEnum.MIN15
        "30m" -> ChartAggregationPeriodEnum.MIN30
        "1h" -> ChartAggregationPeriodEnum.HOUR1
        "2h" -> ChartAggregationPeriodEnum.HOUR2
        "4h" -> ChartAggregationPeriodEnum.HOUR4
        "1d" -> ChartAggregationPeriodEnum.DAY
        "1w" -> ChartAggregationPeriodEnum.WEEK
        "1mn" -> ChartAggregationPeriodEnum.MONTH
        else -> throw IllegalArgumentException("Unknown period")
    }

    private fun onNoDataTimeout() {
        // An empty string tells the chart that there is no data, rather than leaving it waiting.
        chartDataLiveData.postValue(Event(""))
        chartReady = true
    }

    private fun renderChart(chartTO: ChartTO) {
        // A chart has arrived, so any pending timeouts are dropped before deciding what to do.
        mainHandler.removeCallbacks(noDataRunnable)
        mainHandler.removeCallbacks(loadingTimeoutRunnable)
        if (chartTO.dataLength == 0) {
            // Each empty chart restarts the 5000 ms wait, so the empty result is posted only if no
            // chart arrives within that time.
            mainHandler.postDelayed(noDataRunnable, MAX_WAIT_TIME)
            chartReady = false
        } else {
            val chartData = ArrayList<TradingViewHistory>()
            // Timestamps come in seconds and are stored in milliseconds, for example 60 becomes
            // 60000.
            for (i in 0 until chartTO.dataLength) chartData.add(
                TradingViewHistory(
                    nanToZero(chartTO.closePrices.getDouble(i)),
                    nanToZero(chartTO.highPrices.getDouble(i)),
                    nanToZero(chartTO.lowPrices.getDouble(i)),
                    nanToZero(chartTO.openPrices.getDouble(i)),
                    TimeUnit.SECONDS.toMillis(chartTO.timestamps.getInt(i).toLong()),
                    chartTO.volumes.getInt(i)
                )
            )
            // Later bids in updateChartData update this bar.
            lastHistory = chartData.firstOrNull()
            chartDataLiveData.postValue(Event(gson.toJson(chartData)))
            chartReady = true
        }
    }

    fun onChartConfigChanged(chartConfig: ChartConfig) {
        val detailsParams = instrumentChartManager.symbolDetails
        // Drops the old instrument's details subscription before rebinding chartParams.
        multiQuoteRepository.multiQuoteDetails.removeParams(detailsParams.getId())
        chartParams.setChartRequester(null)
        // Only the symbol is set on the new InstrumentTO; the period and range go back to the
        // defaults.
        chartParams.instrument = InstrumentTO().apply { symbol = chartConfig.symbol }
        chartParams.setPeriodAndRange(defaultChartParams.candlePeriod, defaultChartParams.chartRange)
        chartParams.setChartRequester(SymbolDetailsChartRequester(multiQuoteRepository.multiQuoteDetails, instrumentChartManager.symbolDetails))
        instrumentNameLiveData.postValue(Event(chartConfig.symbol))
        // Live bar updates stop until the new instrument's history is rendered.
        chartReady = false
    }

    fun updateChartData(symbolDetailsResultTO: SymbolDetailsResultTO) {
        symbolDetails = symbolDetailsResultTO
        // This runs on the main thread, so updates are applied one at a time and in order.
        viewModelScope.launch {
            val chart = symbolDetailsResultTO.getChart()
            if (periodChanging) {
                renderChart(chart)
            }
            // A NaN bid is skipped below, so the last bar never gets a NaN price.
            val bidPrice = Decimal.toDouble(symbolDetailsResultTO.getQuote().getBid())
            if (tradingViewVisible && !bidPrice.isNaN() && chartReady) {
                // copy receives the bid in the first position, the slot that renderChart fills
                // with the close price.
                lastHistory = lastHistory?.copy(bidPrice)
                lastHistory?.let { historyLiveData.postValue(gson.toJson(it)) }
            }
        }
    }

    override fun onCleared() {
        // A separate IO scope is used because viewModelScope is cancelled once the view model is
        // cleared, so the save could not run there.
        CoroutineScope(Dispatchers.IO).launch { tradingViewFileManager.saveConfig() }
        super.onCleared()
        performanceHelper.logTimedEvent(PERFORMANCE_CHART)
        chartLoadingJob.cancel()
        // Stops a pending no-data post from reaching the cleared view model.
        mainHandler.removeCallbacks(noDataRunnable)
    }

    // region stubs

    override fun beforeRequestChange() {
    }

    /**
     * The remaining ChartParamsListener callbacks do nothing in this class.
     */
    override fun fullscreenChanged() {
    }

    override fun profileChanged() {
    }

    override fun chartConfigurationChanged() {
    }

    override fun showTipsChanged() {
    }

    override fun zoomToFitChanged() {
    }

    override fun showLegendChanged() {
    }

    override fun compactModeChanged() {
    }

    override fun showIndicatorsChanged() {
    }

    override fun showPortfolioChanged() {
    }

    override fun indicatorsChanged() {
    }

    override fun candleTypeChanged() {
    }

    override fun dataStateChanged() {
    }
    // endregion

    companion object {
        /**
         * Milliseconds to wait for history after a period request before onLoadingTimeout replays
         * the latest quote.
         */
        private const val PERIOD_CHANGING_LIMIT = 3000L
        /**
         * Milliseconds an empty chart may stay empty before the no-data result is posted.
         */
        private const val MAX_WAIT_TIME = 5000L
        private const val FALLBACK_CHART_LOADING_TIME = 7000L
        /**
         * Property key holding the chartLoaded delay in milliseconds as a string.
         */
        private const val CHART_LOADING_TIME_LIMIT = "trading_view.loading_time.limit"
        private const val PERFORMANCE_CHART = "performance_chart"
        private const val TRADING_VIEW_CHART = "tradingview"
        private const val TYPE = "Type"
        private const val TRADING_VIEW = "TradingView"
        private const val VIEW_TYPE = "ViewType"
        private const val ADVANCED = "advanced"
    }
}
