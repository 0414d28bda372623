/*
 * ViewModel for an instrument details screen: it publishes the tab list, the selected tab, symbol
 * quote details, chart configuration and a fetched analysis, and owns the toolbar and alert
 * controllers. On construction it publishes a Trade-only tab list, then starts a background
 * refresh that adds Analysis, Insights and News tabs depending on three concurrent fetches. It
 * then registers the chart config, symbol details and properties streams on the inherited trigger.
 * Symbol detail updates feed quotes to the toolbar and alert controllers, chart config changes for
 * this symbol restart the symbol details flow, and property changes rerun the tab refresh.
 */
package ua.ralnorex.cosmos.ui.instrument.details

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinApiExtension
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAFullScreenChartEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsTabListClickEvent
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateController
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateEditor
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisRepository
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AlertStateController
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateEditor
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateModeEnum
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarCreateAlertsStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.web.tradingcentral.createParams
import ua.ralnorex.cosmos.utils.events.instrumentDetailsTabName
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.data.repositories.RestCallsRepository
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * A null params yields an empty symbol, which makes both remote tab fetches return without a
 * network call.
 */
@KoinApiExtension
@StabilityInferred(parameters = 0)
open class InstrumentDetailsViewModel(
    private val application: CosmosApplication,
    private val multiQuoteRepository: MultiQuoteRepository,
    private val instrumentChartManager: InstrumentChartManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    alertsRepository: AlertsRepository,
    private val restCallsRepository: RestCallsRepository,
    localizationManager: LocalizationManager,
    private val favoritesDataManager: FavoritesDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val uiConfigManager: UIConfigManager,
    private val params: InstrumentParams?,
    private val analysisRepository: AnalysisRepository? = null
) : CosmosViewModel() {

    /**
     * The two feature keys gate the Insights and News tabs, the two tool IDs are passed to
     * createParams, and the path names the REST call that answers whether a tool is allowed.
     */
    private companion object {
        const val TRADING_CENTRAL_INSIGHTS = "tool.trading_central_insights.enabled"
        const val TRADING_CENTRAL_NEWS = "tool.trading_central_news.enabled"
        const val INSIGHTS = "insights"
        const val NEWS = "news"
        const val TRADING_CENTRAL_INSTRUMENT_TOOL_ALLOWED_CALL = "/dxmobile/tradingCentralInstrumentToolAllowedCall"
    }

    /**
     * Exposed only through toolbarActionButtonViewState, so the toolbar sees it as a view state.
     */
    private val createAlertsStateController =
        ToolbarCreateAlertsStateController(application)

    open val toolbarActionButtonViewState: ToolbarActionButtonViewState
        get() = createAlertsStateController

    //indicates current chart orientation
    private var fullScreen = false

    /**
     * Built once per instance with a random request id. The same object is passed to
     * observeSymbolDetails here and again on every matching chart config change.
     */
    private val symbolDetailsParams = SymbolDetailsParamsTO().apply {
        id = Random.nextInt().toString()
        instrument = InstrumentTO().apply { symbol = params?.symbol.orEmpty() }
    }

    /**
     * Holds an empty list until initTabs in the init block replaces it with the Trade-only list.
     */
    private val instrumentDetailsTabs =
        CosmosLiveData<List<InstrumentDetailsTab>>().apply { setDefaultValue(listOf()) }

    /**
     * Keeps the running tab refresh so a newer call can cancel it, and only the latest refresh
     * publishes tabs.
     */
    private var updateTabsJob: Job? = null

    val tabsLiveData: LiveData<List<InstrumentDetailsTab>>
        get() = instrumentDetailsTabs

    /**
     * Declared above the init block, because Kotlin runs initializers in declaration order and
     * init registers this as a trigger source.
     */
    val symbolDetailsLiveData = SourceFlowLiveData(
        multiQuoteRepository.observeSymbolDetails(symbolDetailsParams),
        viewModelScope
    )

    val selectedTabLiveData: LiveData<InstrumentDetailsTab>
        get() = selectedTab
    private val selectedTab = CosmosLiveData<InstrumentDetailsTab>()

    val chartConfigLiveData: LiveData<ChartConfig>
        get() = chartConfig
    private val chartConfig = CosmosLiveData<ChartConfig>()

    /**
     * Null until a tab refresh finishes with a result, and also null after a failed or timed-out
     * fetch.
     */
    fun getAnalysis(): AnalysisModel? = analysis.value

    private val analysis = CosmosLiveData<AnalysisModel?>()

    /**
     * Collects the chart manager's config flow on the IO dispatcher, and feeds
     * doOnChartConfigChanged through the trigger.
     */
    private val chartConfigFlow = SourceFlowLiveData(
        instrumentChartManager.configFlow,
        viewModelScope,
        dispatcher = Dispatchers.IO
    )

    fun getSymbolDetailsParams(): SymbolDetailsParamsTO = symbolDetailsParams

    fun getInstrumentDetailsTabs(): List<InstrumentDetailsTab>? =
        instrumentDetailsTabs.peekValue()

    /**
     * Name, symbol and category each fall back to an empty string when params is null.
     */
    private val toolbarInstrumentController: ToolbarInstrumentController =
        ToolbarInstrumentStateController(
            params?.symbol.orEmpty(),
            params?.name.orEmpty(),
            favoritesDataManager,
            viewModelScope,
            trigger,
            params?.category.orEmpty()
        )

    open fun getToolbarInstrumentController(): ToolbarInstrumentController =
        toolbarInstrumentController

    /**
     * One ADD-mode controller is exposed under three types: as the controller for setInstrument,
     * as EditAlertStateEditor and as EditAlertViewState.
     */
    private val alertStateController = AlertStateController(trigger, alertsRepository, analyticsManager, viewModelScope, localizationManager, favoritesDataManager = favoritesDataManager, EditAlertStateModeEnum.ADD)
    private val editAlertStateEditor: EditAlertStateEditor = alertStateController
    open val alertStateEditor: EditAlertStateEditor
        get() = editAlertStateEditor
    /**
     * The cast requires the controller to also implement EditAlertViewState; otherwise
     * construction throws ClassCastException.
     */
    private val editAlertViewState: EditAlertViewState = editAlertStateEditor as EditAlertViewState

    open fun getEditAlertViewState(): EditAlertViewState = editAlertViewState

    private val confirmationAlertStateController = ConfirmationAlertStateController()

    private val confirmationAlertStateEditor: ConfirmationAlertStateEditor = confirmationAlertStateController

    open fun getConfirmationAlertStateEditor(): ConfirmationAlertStateEditor = confirmationAlertStateEditor

    /**
     * Default tabs go out first so the screen shows Trade right away. The trace event started here
     * is closed by logTimedEvent whenever symbol details arrive.
     */
    init {
        initTabs()
        updateInstrumentDetailsTabs()

        tracePerformanceHelper.logEvent("instrument_info_details")

        trigger.addSource(chartConfigFlow, ::doOnChartConfigChanged)
        trigger.addSource(symbolDetailsLiveData, ::doOnSymbolDetailsChanged)
        trigger.addSource(
            DataHolderHelper.getOrCreatePropertiesDataHolder(application).propertiesLiveData,
            ::onPropertiesChanged
        )
    }

    private fun initTabs() {
        val defaultTabs = createDefaultTabs()
        instrumentDetailsTabs.setValueIfChanged(defaultTabs)
    }

    /**
     * Returns a fresh list on each call, so the refresh can append to it without touching the list
     * already published.
     */
    private fun createDefaultTabs(): ArrayList<InstrumentDetailsTab> = arrayListOf(
        InstrumentDetailsTab.TRADE
    )

    @Suppress("MagicNumber")

    private fun updateInstrumentDetailsTabs() {
        // Both flags are read once, on the calling thread, before the coroutine starts, so a
        // refresh uses the values from the moment it was requested.
        val insightsEnabled = application.properties.isFeatureEnabled(TRADING_CENTRAL_INSIGHTS)
        val newsEnabled = application.properties.isFeatureEnabled(TRADING_CENTRAL_NEWS)

        updateTabsJob?.cancel()
        updateTabsJob = viewModelScope.launch(Dispatchers.Default) {
            // With supervisorScope, a failing child does not cancel its siblings. Each fetch also
            // catches its own errors and returns null or false.
            supervisorScope {
                val analysisDeferred = async { fetchInstrumentAnalysis() }
                val insightsDeferred = async {
                    fetchInstrumentToolAllowed(insightsEnabled, INSIGHTS)
                }
                val newsDeferred = async {
                    fetchInstrumentToolAllowed(newsEnabled, NEWS)
                }

                // Tab order is fixed as Trade, Analysis, Insights, News, whatever order the
                // fetches finish in. For example, analysis null, insights true and news false
                // gives [TRADE, INSIGHTS].
                val analysisResult = analysisDeferred.await()
                val updatedTabs = createDefaultTabs().apply {
                    if (analysisResult != null) {
                        add(InstrumentDetailsTab.ANALYSIS)
                    }
                    if (insightsDeferred.await()) {
                        add(InstrumentDetailsTab.INSIGHTS)
                    }
                    if (newsDeferred.await()) {
                        add(InstrumentDetailsTab.NEWS)
                    }
                }

                // LiveData is updated on Main. Analysis is set before the tabs, so when an
                // Analysis tab appears getAnalysis already returns its model.
                withContext(Dispatchers.Main) {
                    analysis.setValueIfChanged(analysisResult)
                    instrumentDetailsTabs.setValueIfChanged(updatedTabs)
                }
            }
        }
    }

    /**
     * Returns null when there is no repository, the symbol is blank, the call exceeds 30 seconds
     * or anything throws.
     */
    private suspend fun fetchInstrumentAnalysis(): AnalysisModel? =
        runCatching {
            withTimeout(30_000L) {
                val repository = analysisRepository ?: return@withTimeout null
                if (symbol.isBlank()) return@withTimeout null
                repository.getAnalysisByProduct(symbol)
            }
        }.getOrNull()

    /**
     * Returns false when the feature flag is off, the symbol is blank, the call times out or
     * throws, or the result is not a Boolean, since the failed cast is caught by runCatching.
     */
    private suspend fun fetchInstrumentToolAllowed(isEnabled: Boolean, toolID: String): Boolean =
        runCatching {
            withTimeout(30_000L) {
                if (!isEnabled || symbol.isBlank()) return@withTimeout false

                val requestParams = RestRequestParams(
                    createParams(
                        toolID,
                        symbol,
                        uiConfigManager.currentTheme
                    ),
                    InstrumentDetailsViewModel::class.java.name
                )

                restCallsRepository.getRestCall(
                    TRADING_CENTRAL_INSTRUMENT_TOOL_ALLOWED_CALL,
                    requestParams
                ) as Boolean
            }
        }.getOrNull() ?: false

    /**
     * The response itself is unused, because the refresh re-reads both flags from
     * application.properties.
     */
    private fun onPropertiesChanged(response: PropertiesResponse) {
        // properties may change anytime, need to check if news and analysis tab(s) should be shown
        updateInstrumentDetailsTabs()
    }

    /**
     * The event is tracked on every click, even when the tab is already selected. The symbol in
     * the event may be null when params is null.
     */
    fun onTabClicked(tab: InstrumentDetailsTab) {
        analyticsManager.trackEvent(
            InstrumentDetailsTabListClickEvent(instrumentDetailsTabName(tab), params?.symbol)
        )
        selectedTab.setValueIfChanged(tab)
    }

    protected open fun setFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    /**
     * Only the portrait and landscape values change state, and any other value is ignored. The
     * fullscreen analytics event fires on each landscape call.
     */
    open fun onOrientationChanged(orientation: Int) {
        when (orientation) {
            ORIENTATION_PORTRAIT -> setFullScreen(false)
            ORIENTATION_LANDSCAPE -> {
                setFullScreen(true)
                analyticsManager.trackEvent(GAFullScreenChartEvent)
            }
        }
    }

    /**
     * The cast assumes getToolbarInstrumentController returns a ToolbarInstrumentStateController,
     * which holds unless a subclass overrides it with another type.
     */
    protected open fun doOnSymbolDetailsChanged(symbolDetailsTO: SymbolDetailsResultTO) {
        (getToolbarInstrumentController() as ToolbarInstrumentStateController).updateQuote(symbolDetailsTO.quote)
        alertStateController.setInstrument(symbolDetailsTO.quote, symbol, params?.category.orEmpty())
        tracePerformanceHelper.logTimedEvent("instrument_info_details")
    }

    /**
     * Configs for other symbols are dropped. For a match, a new observeSymbolDetails flow built
     * from the same params is handed to the LiveData before the config is published.
     */
    protected open fun doOnChartConfigChanged(chartConfig: ChartConfig) {
        if (chartConfig.symbol != symbol) return
        symbolDetailsLiveData.setFlow(multiQuoteRepository.observeSymbolDetails(symbolDetailsParams))
        this.chartConfig.dispatchValue(chartConfig)
    }

    /**
     * Open so subclasses can supply another symbol. It drives both fetches, the chart config
     * filter and the alert instrument.
     */
    protected open val symbol: String
        get() = params?.symbol.orEmpty()
}
