/*
 * Builds an instrument details screen for the app tour, fed by one hard-coded quote rather than
 * live data. It passes its dependencies up to InstrumentDetailsViewModel and gives it local alert,
 * confirmation and toolbar objects whose actions have no effect. During construction the fixed
 * quote is pushed into the InstrumentDetailsStateController and the tour toolbar controller.
 * Separately, it walks an ordered list of highlight models, and notifyTrigger signals observers of
 * triggerLiveData.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.gartevan.cosmos.core.livedata.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.InstrumentTypeEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal

import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateEditor
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsViewModel
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateController
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateEditor
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.data.repositories.RestCallsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class TourInstrumentDetailsViewModel(
    application: CosmosApplication,
    repository: MultiQuoteRepository,
    chartManager: InstrumentChartManager,
    tracePerformanceHelper: TracePerformanceHelper,
    alertsRepository: AlertsRepository,
    restCallsRepository: RestCallsRepository,
    localizationManager: LocalizationManager,
    favoritesDataManager: FavoritesDataManager,
    analyticsManager: BaseAnalyticsManager,
    uiConfigManager: UIConfigManager
) : InstrumentDetailsViewModel(
    application,
    repository,
    chartManager,
    tracePerformanceHelper,
    alertsRepository,
    restCallsRepository,
    localizationManager,
    favoritesDataManager,
    analyticsManager,
    uiConfigManager,
    null
) {

    private val idProvider: IdProvider = IdProvider()

    private val instrumentTransformations = InstrumentTransformations(application)

    private val orderTransformations = OrderTransformations(application)

    /**
     * One name reused as the symbol override and as the demo instrument's displayName, description
     * and symbol, so changing it renames all four.
     */
    private val instrumentName: String = "Apple"

    private val toolbarInstrumentController: ToolbarInstrumentController = TourToolbarInstrumentController()

    private val highlightTrigger = CosmosLiveData<Unit>()

    val triggerLiveData: LiveData<Unit>
        get() = highlightTrigger

    /**
     * Tour steps in display order, ten entries. Navigation finds the current step with
     * indexOfFirst on this array, so a repeated object would make the search stop at its first
     * position.
     */
    private val highlightModels: Array<SimpleTourHighlightModel> = arrayOf(
        AlertsHighlightModel,
        FavoritesHighlightModel,

        ChartCurrentPriceHighlightModel,
        ChartPeriodsHighlightModel,

        TradeButtonsHighlightModel,
        QuantityHighlightModel,
        MarginAndValueHighlightModel,
        AdvancedOrderButtonHighlightModel,
        TrendsHighlightModel,
        TradingConditionsHighlightModel
    )

    /**
     * Starts at AlertsHighlightModel and changes only through the two move methods, which always
     * pick an element of highlightModels.
     */
    var currentHighlight = highlightModels.first()
        private set

    private val userInfo = UserInfoResponse()

    private val  account = AccountTO()

    /**
     * Read once during construction. Property initializers run in declaration order, so this must
     * stay below toolbarInstrumentController, which getToolbarInstrumentController returns; placed
     * above it, the getter would read null.
     */
    private val toolbarViewState: ToolbarActionButtonViewState =
        getToolbarInstrumentController().actionButtonState
    /**
     * Receives the tour's own transformations and viewModelScope; in this class it gets the fixed
     * quote through updateQuote in init.
     */
    private val stateController = InstrumentDetailsStateController(
        idProvider,
        application,
        analyticsManager,
        null,
        instrumentTransformations,
        orderTransformations,
        trigger,
        viewModelScope
    )

    /**
     * Every alert edit method has an empty body, so typing values, saving or cancelling an alert
     * during the tour changes nothing.
     */
    private val addAlertStateEditor: EditAlertStateEditor = object : EditAlertStateEditor {
        override fun changeCurrentValue(curRawValue: String) {}
        override fun save() {}
        override fun cancel() {}
        override fun loadAlert(existingAlertTO: AlertTO) {}
        override fun changeTargetValue(curRawValue: String) {}

        override fun changeThreshold(curRawValue: String) {}
    }

    /**
     * Each getter builds a new CosmosLiveData with a constant value on every call, so the alert
     * sheet gets empty text, no loading and a description LiveData with no initial value.
     */
    private val addAlertViewState: EditAlertViewState = object : EditAlertViewState {
        override fun getErrorLiveData(): CosmosLiveData<String> = CosmosLiveData("")
        override fun getDescriptionLiveData(): LiveData<Event<AlertResultDto>> = CosmosLiveData()
        override fun getPriceLiveData(): CosmosLiveData<String> = CosmosLiveData("")
        override fun getButtonsLiveData(): CosmosLiveData<String> = CosmosLiveData("")
        override fun getLoadingLiveData(): CosmosLiveData<Boolean> = CosmosLiveData(false)
    }

    /**
     * showDialog has an empty body, so confirmation requests during the tour display nothing.
     */
    private val confirmationAlertStateEditor: ConfirmationAlertStateEditor = object : ConfirmationAlertStateEditor {
        override fun showDialog(data: ConfirmationDialogDto) {}
    }

    override val alertStateEditor: EditAlertStateEditor
        get() = addAlertStateEditor

    override fun getEditAlertViewState(): EditAlertViewState {
        return addAlertViewState
    }

    override fun getConfirmationAlertStateEditor(): ConfirmationAlertStateEditor {
        return confirmationAlertStateEditor
    }

    override val toolbarActionButtonViewState: ToolbarActionButtonViewState
        get() = toolbarViewState

    override fun getToolbarInstrumentController(): ToolbarInstrumentController {
        return toolbarInstrumentController
    }

    override val symbol: String get() = instrumentName

    /**
     * The chart, full-screen, orientation and symbol-details hooks have empty bodies, so those
     * events do nothing in this view model.
     */
    override fun doOnChartConfigChanged(chartConfig: ChartConfig) {
    }

    override fun setFullScreen(fullScreen: Boolean) {
    }

    override fun onOrientationChanged(orientation: Int) {
    }

    override fun doOnSymbolDetailsChanged(symbolDetailsTO: SymbolDetailsResultTO) {
    }

    // Fixed demo quote shown during the tour
    private val quote = QuoteTO().also {
        // Declared after stateController and before init, since init reads this quote;
        // initializers run top to bottom, so an init placed above it would see null.
        it.instrument = InstrumentTO().apply {
            marginRate = 91
            displayName = instrumentName
            description = instrumentName
            expirationPeriod = 0
            gtdPeriod = 0
            lotName = localizationManager.getText(R.string.GF)
            instrumentType = InstrumentTypeEnum.CFD
            currencyFormatPattern = "%priceValue%€"
            lotSize = 25L
            minOrderAmount = 26
            minOrderValue = 1
            openTimestamp = 1675983600
            closeTimestamp = 1676063700
            openPrice = 239947
            closePrice = 237563
            isDelayed = false
            sellRate = 874
            pipCount = 0
            category = "Indices"
            buyRate = 15146
            isAlertsConfigured = false
            isAllowGtdOrders = false
            isAllowGtdProtectionOrders = false
            isAvailableOutOfTradingHours = true
            currencyCode = "EUR"
            insuranceOffer = InstrumentInsuranceOfferTO.EMPTY
            symbol = instrumentName
            tickSize = 0L
            ticker = "DAX"
            isTradingHours = true
            isTradingOpened = true
            tradingStatus = InstrumentTradingStatusEnum.OPENED
        }
        // ask, bid and netChange go through LongDecimal.compose and toInt from decimal literals,
        // while dailyHigh, dailyLow, percentChange and the overnight rates are given as raw
        // values.
        it.ask = LongDecimal.compose(149.58).toInt()
        it.bid = LongDecimal.compose(149.51).toInt()
        it.dailyHigh = 240155
        it.dailyLow = 235515
        it.percentChange = 112093
        it.netChange = LongDecimal.compose(1.04).toInt()
        it.overnightSellRate = -2771
        it.overnightBuyRate = -6995
        it.overnightTime = 1677276000000
    }

    /**
     * Pushes the fixed quote to both consumers once. The cast holds because
     * getToolbarInstrumentController returns the field created as TourToolbarInstrumentController,
     * and this final class cannot be subclassed to change that.
     */
    init {
        stateController.updateQuote(quote)
        (getToolbarInstrumentController() as TourToolbarInstrumentController).updateQuote(quote)
    }

    /**
     * Finds the current step's index and advances one if a step follows, returning true when it
     * moved. From index 9, the last of ten, 10 < 10 fails, so it returns false and
     * currentHighlight stays put.
     */
    fun moveToNextHighlight(): Boolean {
        val currentIdx = highlightModels
            .indexOfFirst { it == currentHighlight }

        if (currentIdx + 1 < highlightModels.size) {
            currentHighlight = highlightModels[currentIdx + 1]

            return true
        }

        return false
    }

    /**
     * Mirror of moveToNextHighlight: steps back one and returns true, or returns false at index 0
     * because -1 >= 0 fails, leaving the first step current.
     */
    fun moveToPreviousHighlight(): Boolean {
        val currentIdx = highlightModels
            .indexOfFirst { it == currentHighlight }

        if (currentIdx - 1 >= 0) {
            currentHighlight = highlightModels[currentIdx - 1]

            return true
        }

        return false
    }

    /**
     * Emits Unit through highlightTrigger, so observers of triggerLiveData get a signal with no
     * payload; currentHighlight is not changed.
     */
    fun notifyTrigger() {
        highlightTrigger.dispatchValue(Unit)
    }

}
