/*
 * Drives a lightweight instrument chart: it owns the chart parameters, the chart and portfolio
 * sources and the observable flags the layout binds to. applyChartConfig points the parameters at
 * a symbol and installs a SymbolDetailsChartRequester. That requester writes each request into the
 * shared symbol details and asks the multi-quote details for a change. The resulting
 * SymbolDetailsResultTO arrives through applySymbolDetails, which feeds the chart source, sets the
 * data state and builds the header info. dataStateChanged switches between the progress, stalled
 * and content views. The chosen candle price type and current price visibility are kept in shared
 * preferences across instances.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import android.os.Handler
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.CandlePriceEnum
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.quote.details.chart.BaseChartViewModel
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.chart.data.CosmosChartParams
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.Decimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldChartTabType
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class InstrumentChartViewModel(
    private val app: CosmosApplication,
    private val dataRepository: BaseDataRepository,
    private val quoteRepository: MultiQuoteRepository,
    val chartManager: InstrumentChartManager,
    private val performanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager,
    private val showInstrumentName: Boolean
) : ViewModel(), ChartParamsListener {

    /**
     * Only ever set to true, by profileChanged; nothing in this class resets it.
     */
    var profileChangedFlag = false
    /**
     * When true, chartParams reports touches as forbidden whatever the base rule says.
     */
    var chartDisabled = false

    /**
     * Must stay declared above currentPriceVisible and currentPriceTitleRes, because Kotlin runs
     * property initializers in declaration order and those two read preferences.
     */
    private val preferences = app.defaultSharedPreferences
    val chartSource = LiveObjectMultiChartSource()
    /**
     * Starts on the symbol saved in chartManager; applyChartConfig later switches it to the
     * configured symbol.
     */
    val portfolioSource: SymbolPortfolioDataSource =
        SymbolPortfolioDataSource(DefaultPortfolioFilter()).apply {
            setSymbol(chartManager.getSavedSymbol())
        }
    /**
     * Receives a new Event after each period, candle type or symbol details change.
     */
    val eventLiveData = MutableLiveData<Event<Unit>>()
    val stringProvider = app.vendorFactory.newChartParamsStringProvider(
        app
    )

    val chartParams = object : CosmosChartParams(
        this, DefaultChartParamsStringProvider(app)
    ) {
        // chartDisabled alone is enough to forbid touches; otherwise the base parameters decide.
        override fun isTouchesForbidden(): Boolean {
            return chartDisabled || super.isTouchesForbidden()
        }
    }

    /**
     * Both start from preferences: with the current price hidden the title is 0, otherwise it is
     * the title of the saved type, e.g. a saved "ASK" gives the ASK title.
     */
    val currentPriceVisible: CosmosLiveData<Boolean> = CosmosLiveData(loadShowCurrentPrice())
    val currentPriceTitleRes: CosmosLiveData<Int> =
        CosmosLiveData(if (loadShowCurrentPrice()) getCandlePriceTitleRes(loadCandlePriceType()) else 0)

    val baseChartViewModel = BaseChartViewModel(
        chartParams,
        chartSource,
        FifoUIEventPerformer()
    )

    /**
     * Rebuilt on each read, keeping only the ChartAggregationPeriodEnum entries of
     * ChartSettingsUtils.getPeriods() and returning them as a read-only list.
     */
    val periods: List<ChartAggregationPeriodEnum>
        get() = mutableListOf<ChartAggregationPeriodEnum>().apply {
            addAll(ChartSettingsUtils.getPeriods().filterIsInstance<ChartAggregationPeriodEnum>())
        }.toList()

    /**
     * Starts true so progress shows until a data state arrives; each change recomputes
     * contentVisible through progressCallback.
     */
    val progressVisible = ObservableBoolean(true)

    private val progressCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Content shows only when progress is hidden and showInstrumentName is true; with
            // showInstrumentName false it stays hidden in every state.
            contentVisible.set(!progressVisible.get() && showInstrumentName)
        }
    }

    /**
     * Run by stalledRunnable; hiding progress here also lets progressCallback show content when
     * showInstrumentName is true.
     */
    private fun showStalledState() {
        progressVisible.set(false)
        stalledVisible.set(true)
    }

    val stalledVisible = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(false)
    /**
     * Bound to the looper of the creating thread and used only to delay and cancel
     * stalledRunnable.
     */
    private val handler = Handler()
    private val stalledRunnable = Runnable {
        showStalledState()
    }

    /**
     * Stays empty until the first applySymbolDetails call.
     */
    val instrumentInfo = ObservableField<ChartSimpleInstrumentInfo>()

    /**
     * Emits once when first observed, reporting whether the current account is non-margin.
     */
    val nonMarginLiveData: LiveData<Boolean> = liveData {
        emit(ManageAccountUtils.isCurrentAccountNonMargin(app))
    }

    /**
     * Order matters because selectCandlePriceItem picks by index: index 3 is the hidden-price
     * entry, which still requests BID prices.
     */
    val candlePriceItems = listOf(
        CandlePriceItem(
            titleRes = getCandlePriceTitleRes(CandlePriceEnum.BID),
            candlePriceEnum = CandlePriceEnum.BID
        ),
        CandlePriceItem(
            titleRes = getCandlePriceTitleRes(CandlePriceEnum.ASK),
            candlePriceEnum = CandlePriceEnum.ASK
        ),
        CandlePriceItem(
            titleRes = getCandlePriceTitleRes(CandlePriceEnum.MARK),
            candlePriceEnum = CandlePriceEnum.MARK
        ),
        CandlePriceItem(
            titleRes = R.string.Qa,
            candlePriceEnum = CandlePriceEnum.BID,
            priceVisible = false
        )
    )


    init {
        // Starts the performance event at creation; applySymbolDetails and onCleared log the timed
        // event of the same name.
        performanceHelper.logEvent("performance_chart", "Type" to "Lightweight", "ViewType" to "basic")
        analyticsManager.trackEvent(OldChartTabType("lightway"))

        // Registered here and removed in onCleared, so the callback does not outlive the view
        // model.
        progressVisible.addOnPropertyChangedCallback(progressCallback)
    }

    /**
     * The saved value is compared with enum names; a missing, empty or unrecognized value gives
     * BID, as does a saved "BID".
     */
    private fun loadCandlePriceType(): CandlePriceEnum {
        val priceTypeString = preferences.getString(CHART_CANDLE_PRICE_TYPE, "")
        return when (priceTypeString) {
            CandlePriceEnum.ASK.name -> CandlePriceEnum.ASK
            CandlePriceEnum.MARK.name -> CandlePriceEnum.MARK
            else -> CandlePriceEnum.BID
        }
    }

    /**
     * Defaults to true when the flag was never saved.
     */
    private fun loadShowCurrentPrice(): Boolean {
        return preferences.getBoolean(CHART_SHOW_CURRENT_PRICE, true)
    }

    /**
     * BID, and any type other than ASK and MARK, share the BID title.
     */
    private fun getCandlePriceTitleRes(candlePriceEnum: CandlePriceEnum): Int {
        return if (candlePriceEnum == CandlePriceEnum.BID) R.string.Sa
        else if (candlePriceEnum == CandlePriceEnum.ASK) R.string.Na
        else if (candlePriceEnum == CandlePriceEnum.MARK) R.string.Pa
        else R.string.Sa
    }

    /**
     * Drops the current symbol's quote params first. It then sets the instrument, default period
     * and range with no requester attached, and installs the new requester and candle price type
     * only after those are in place.
     */
    fun applyChartConfig(chartConfig: ChartConfig) {
        with(quoteRepository) {
            val symbolDetails = chartManager.symbolDetails
            multiQuoteDetails.removeParams(symbolDetails.id)
        }
        chartParams.setChartRequester(null)
        chartParams.instrument = InstrumentTO().apply {
            symbol = chartConfig.symbol
        }

        // Takes the first default favorite as the starting period and range; an empty collection
        // throws NoSuchElementException, and a first entry that is not a ChartParamsPair throws
        // ClassCastException.
        val defaultFavorites = app.vendorFactory.getDefaultFavorites(app)
        val pair = defaultFavorites.iterator().next() as ChartParamsPair
        chartParams.setPeriodAndRange(pair.candlePeriod, pair.chartRange)

        // The requester writes every request into chartManager.symbolDetails, the same object
        // whose id was removed above.
        val symbolDetailsChartRequester = SymbolDetailsChartRequester(
            quoteRepository.multiQuoteDetails,
            chartManager.symbolDetails
        )
        chartParams.setChartRequester(symbolDetailsChartRequester)
        // Restores the saved candle price type, with BID as the fallback.
        quoteRepository.multiQuoteDetails.setCandlePriceParam(loadCandlePriceType())

        // A null period keeps the favorite's period.
        chartConfig.period?.let { period ->
            chartParams.period = period
        }
        portfolioSource.setSymbol(chartConfig.symbol)

        // Aligns the chart's custom time zone with the app's currently selected time zone.
        chartSource.timeZoneHolder.updateCustomTimeZone(
            DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone
        )
    }

    fun changePeriod(period: ChartAggregationPeriodEnum) {
        chartParams.period = period
        // postValue may be called from any thread and delivers later on the main thread, unlike
        // the direct value assignment in changeCandleType, which must run on the main thread.
        eventLiveData.postValue(Event(Unit))
    }

    fun changeCandleType(candleType: Int) {
        chartParams.candleType = candleType
        this.eventLiveData.value = Event(Unit)
    }

    fun applySymbolDetails(symbolDetailsTO: SymbolDetailsResultTO) {
        chartSource.setSymbolDetailsResult(symbolDetailsTO)
        // A positive chart data length sets state 1, and zero or less sets 3, the state for which
        // dataStateChanged starts the stalled timer.
        chartParams.dataState = when {
            symbolDetailsTO.chart.dataLength > 0 -> {
                1
            }
            else -> {
                3
            }
        }
        this.eventLiveData.value = Event(Unit)
        val quoteTO = symbolDetailsTO.quote
        // Uses one digit more than the pip count, or 2 when it is 0: pipCount 4 gives 5 decimals
        // and pipCount 0 gives 2.
        val decimalPlaces = if (quoteTO.instrument.pipCount == 0) 2 else quoteTO.instrument.pipCount + 1
        // Only a negative percent change selects the first drawable; zero and positive changes
        // share the second.
        val iconRes = when {
            Decimal.sign(quoteTO.percentChange) < 0 -> {
                R.drawable.wc
            }
            else -> {
                R.drawable.xc
            }
        }
        val instrumentName = CosmosUtils.getInstrumentDisplayName(quoteTO.instrument)
        val percentChange = Utils.formatDecimalValue(quoteTO.percentChange, "%")
        instrumentInfo.set(
            ChartSimpleInstrumentInfo(
                instrumentName = instrumentName,
                change = percentChange,
                sellRate = ValueFormatUtils.formatLongAsDouble(quoteTO.bid.toLong(), decimalPlaces),
                buyRate = ValueFormatUtils.formatLongAsDouble(quoteTO.ask.toLong(), decimalPlaces),
                changeIconRes = iconRes
            )
        )
        // Logs the timed performance event on every symbol details update, not only the first.
        performanceHelper.logTimedEvent("performance_chart")
    }

    /**
     * This and the other empty overrides leave those parameter changes without any reaction here.
     */
    override fun beforeRequestChange() {

    }

    override fun candleTypeChanged() {

    }

    override fun chartConfigurationChanged() {

    }

    override fun compactModeChanged() {

    }

    override fun dataStateChanged() {
        // Cancels any pending timer first, so at most one is queued and a new state arriving
        // within the delay prevents the stalled view.
        handler.removeCallbacks(stalledRunnable)
        when (chartParams.dataState) {
            // No data yet: keep the progress shown and switch to the stalled state after a delay
            3 -> {
                // The delay is in milliseconds, so the stalled state appears 4 seconds later
                // unless another state arrives first.
                handler.postDelayed(stalledRunnable, 4 * 1000)
                progressVisible.set(true)
            }
            else -> {
                // Progress stays visible only for state 2; any other state, e.g. 1, hides progress
                // and stalled views alike.
                progressVisible.set(chartParams.dataState == 2)
                stalledVisible.set(false)
            }
        }
    }

    override fun fullscreenChanged() {
    }

    override fun indicatorsChanged() {

    }

    override fun onCleared() {
        super.onCleared()
        performanceHelper.logTimedEvent("performance_chart")
        // Removing the callback and any pending timer keeps both from running after the view model
        // is cleared.
        progressVisible.removeOnPropertyChangedCallback(progressCallback)
        handler.removeCallbacks(stalledRunnable)
    }

    override fun profileChanged() {
        profileChangedFlag = true
    }

    override fun showIndicatorsChanged() {

    }

    override fun showLegendChanged() {

    }

    override fun showPortfolioChanged() {

    }

    override fun showTipsChanged() {

    }

    /**
     * Marks the tip as shown on every call, even when tips are disabled, so at most the first call
     * ever returns true.
     */
    fun shouldShowChartTip(): Boolean {
        val showedTip = preferences.getBoolean(CHART_TIP, false)
        preferences.edit().putBoolean(CHART_TIP, true).apply()
        return chartParams.isShowTips && !showedTip
    }

    override fun zoomToFitChanged() {

    }

    /**
     * Out-of-range indexes are ignored. For example, index 3 requests BID prices, sets the title
     * to 0, hides the price and saves false and "BID", so the next instance also starts with the
     * price hidden.
     */
    fun selectCandlePriceItem(index: Int) {
        candlePriceItems.getOrNull(index)?.let { candlePriceItem ->
            quoteRepository.multiQuoteDetails.setCandlePriceParam(candlePriceItem.candlePriceEnum)
            if (candlePriceItem.priceVisible) {
                currentPriceTitleRes.setValueIfChanged(candlePriceItem.titleRes)
            } else {
                currentPriceTitleRes.setValueIfChanged(0)
            }
            currentPriceVisible.setValueIfChanged(candlePriceItem.priceVisible)
            preferences.edit().putBoolean(CHART_SHOW_CURRENT_PRICE, candlePriceItem.priceVisible).apply()
            preferences.edit().putString(CHART_CANDLE_PRICE_TYPE, candlePriceItem.candlePriceEnum.name).apply()
        }
    }

    companion object {

        /**
         * Preference keys whose saved values are read back when the next view model is built.
         */
        private const val CHART_TIP = "chart_tip"
        private const val CHART_CANDLE_PRICE_TYPE = "chart_candle_price_type"
        private const val CHART_SHOW_CURRENT_PRICE = "chart_show_current_price"
    }
}
