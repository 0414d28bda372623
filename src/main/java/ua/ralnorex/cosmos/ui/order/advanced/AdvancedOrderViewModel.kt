/*
 * ViewModel for an advanced order screen that builds its instrument details, toolbar and alert
 * controllers around an injected order preview controller and exposes them to the view as editor
 * and view-state pairs. During construction, a new order is seeded from the navigation params.
 * Account updates are routed through the inherited trigger, and quote and order listeners are
 * registered on the preview controller. Quotes then fan out to the toolbar and instrument details
 * and clear the loading flag, while order submits become analytics events. The preview
 * controller's state flow is collected to derive the order value and spread, and the controller is
 * destroyed in onCleared.
 */
package ua.ralnorex.cosmos.ui.order.advanced

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinApiExtension
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.BrazePositionSubmitClickEvent
import ua.ralnorex.cosmos.analytics.events.GAFullScreenChartEvent
import ua.ralnorex.cosmos.analytics.events.OrderSubmitClickEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateController
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateEditor
import ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled.InfoAlertStateController
import ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled.InfoAlertStateEditor
import ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled.InfoAlertViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateEditor
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ManualChangeQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ValueState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.buildPositionSubmitClickEvent
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.OrderDirectionChangeAction
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentStateController
import ua.ralnorex.cosmos.utils.events.editOrCreateValue
import ua.ralnorex.cosmos.utils.events.slTpTypeName
import ua.ralnorex.cosmos.utils.events.tradeSideName
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug

@KoinApiExtension
class AdvancedOrderViewModel(
    private val app: CosmosApplication,
    tradingAccountRepository: TradingAccountRepository,
    favoritesDataManager: FavoritesDataManager,
    private val params: OrderParams,
    private val analyticsManager: BaseAnalyticsManager,
    private val orderPreviewController: OrderCreationPreviewStateController,
    private val preferencesManager: SharedPreferencesManager
) : CosmosViewModel() {

    /**
     * Written only by setOrientation: true in landscape, false in portrait, and left as it was for
     * any other orientation value.
     */
    private var isFullScreen = false
    private val idProvider = IdProvider()
    private val instrumentTransformations = InstrumentTransformations(app)
    private val orderTransformations = OrderTransformations(app)

    /**
     * Updated from the instrument of every non-empty quote passed to updateQuote.
     */
    val currencyCode = CosmosLiveData<String>()
    /**
     * Emitted by the flow that triggerValueState collects, so it only changes when the quantity
     * text changes.
     */
    val valueState = CosmosLiveData<ValueState>()

    /**
     * Shares the inherited trigger and viewModelScope with the toolbar controller, and gets no
     * client events manager.
     */
    private val instrumentDetailsController = InstrumentDetailsStateController(
        idProvider = idProvider,
        app = app,
        analyticsManager = analyticsManager,
        clientEventsManager = null,
        instrumentTransformations = instrumentTransformations,
        orderTransformations = orderTransformations,
        trigger = trigger,
        scope = viewModelScope
    )
    val instrumentDetailsEditor: InstrumentDetailsStateEditor = instrumentDetailsController
    /**
     * The same controller object exposed under a second interface; the cast throws a
     * ClassCastException during construction if the editor does not implement
     * InstrumentDetailsViewState.
     */
    val instrumentDetailsViewState: InstrumentDetailsViewState = instrumentDetailsEditor as InstrumentDetailsViewState
    /**
     * Built from the symbol, name and category in params; receives each non-empty quote through
     * updateQuote.
     */
    val toolbarController = ToolbarInstrumentStateController(
        params.symbol,
        params.name,
        favoritesDataManager,
        viewModelScope,
        trigger,
        params.category
    )

    /**
     * Both properties are the injected preview controller itself, so the editor and the view state
     * always refer to one shared state.
     */
    val orderPreviewEditor: OrderCreationPreviewStateEditor = orderPreviewController
    val orderPreviewViewState: OrderCreationPreviewViewState =
        orderPreviewController

    /**
     * The popup error controller belongs to the preview controller and is exposed here as both
     * editor and view state.
     */
    val popupErrorEditor: PopupErrorStateEditor = orderPreviewController.popupErrorStateController
    val popupErrorViewState: PopupErrorViewState = orderPreviewController.popupErrorStateController

    private val infoAlertController = InfoAlertStateController()
    val infoAlertEditor: InfoAlertStateEditor = infoAlertController
    /**
     * Same object as infoAlertEditor, viewed through its read interface; the cast fails at
     * construction if it does not implement InfoAlertViewState.
     */
    private val infoAlertViewState: InfoAlertViewState = infoAlertEditor as InfoAlertViewState
    private val confirmationAlertController =
        ConfirmationAlertStateController()
    val confirmationAlertEditor: ConfirmationAlertStateEditor = confirmationAlertController

    /**
     * Set to true in init and switched to false by the first non-empty quote.
     */
    private val loadingState = CosmosLiveData<Boolean>()
    /**
     * Wraps the repository's change flow and collects it on Dispatchers.Default within
     * viewModelScope, so collection stops when the ViewModel is cleared.
     */
    private val accountsLiveData = SourceFlowLiveData(
        tradingAccountRepository.observeChanges(RequestParams(this)),
        viewModelScope,
        Dispatchers.Default
    )
    private val orientationLiveData = MutableLiveData<Int>()
    val orientation: LiveData<Int> = orientationLiveData

    init {
        // Params are only applied when neither orderId nor positionCode is set, so an order or
        // position being edited keeps whatever state the preview controller already holds.
        if (isNewOrder(params)) {
            // Any trade side other than SELL is sent as buy (true); a null tradeType leaves the
            // controller's direction untouched.
            if (params.tradeType != null) orderPreviewController.processAction(
                OrderDirectionChangeAction(params.tradeType != TradeSide.SELL)
            )
            // A quantity of 0.0 is treated as not given; otherwise it is passed as text, so 2.5
            // becomes the manual quantity "2.5".
            if (params.quantity != 0.0) orderPreviewController.processAction(
                ManualChangeQuantityAction(value = params.quantity.toString())
            )
            // Limit is explicitly disabled for every non-LIMIT type, while stop is only ever
            // switched on here and is never disabled.
            orderPreviewController.setLimitEnabled(isEnabled = params.orderType == OrderType.LIMIT)
            if (params.orderType == OrderType.STOP) orderPreviewController.setStopEnabled(isEnabled = true)
            // Stop loss and take profit are always set from params, whether they are true or
            // false.
            orderPreviewController.processAction(EnabledStopLossAction(enabled = params.sl))
            orderPreviewController.processAction(EnabledTakeProfitAction(enabled = params.tp))
        }
        // Raised before the listeners are registered, so the screen shows loading until a usable
        // quote arrives.
        loadingState.setValueIfChanged(true)
        trigger.run {
            addSource(accountsLiveData, ::doOnAccountDataChanged)
        }
        orderPreviewController.setQuoteListener(::updateQuote)
        orderPreviewController.setOrderListener(::handleOrderSubmit)
        // Started last, after the params have seeded the controller, so the first collected state
        // already reflects the initial quantity.
        triggerValueState()
    }

    private fun isNewOrder(params: OrderParams) =
        params.orderId == null && params.positionCode == null

    /**
     * A null order sends nothing; the SL/TP type names are resolved from the preview's current
     * field values at the stop loss and take profit indices.
     */
    private fun sendOrderSubmitEvent(data: ProtectedOrder?, source: String) {
        data?.let {
            analyticsManager.trackEvent(
                OrderSubmitClickEvent(
                    it.model.instrument.symbol,
                    editOrCreateValue(orderPreviewViewState.isOrderCreating()),
                    OrderType.getOrderNameByType(it.orderType),
                    it.isStopLossEnabled,
                    slTpTypeName(
                        orderPreviewViewState.getFieldValues(),
                        orderPreviewViewState.getStopLossIndex()
                    ),
                    it.isTakeProfitEnabled,
                    slTpTypeName(
                        orderPreviewViewState.getFieldValues(),
                        orderPreviewViewState.getTakeProfitIndex()
                    ),
                    tradeSideName(it.isBuy),
                    it.model.instrument.isTradingOpened,
                    source,
                    isOneClickTradingAvailable(app, preferencesManager)
                )
            )
        }
    }

    private fun handleOrderSubmit(data: ProtectedOrder?) {
        // Order type 0 is reported as a position submit
        if (data != null && data.orderType == 0) {
            // Both branches pass params.source, so the screen that opened this order is reported
            // in either event.
            sendBrazeSubmitEvent(data, params.source)
        } else {
            sendOrderSubmitEvent(data, params.source)
        }
    }

    /**
     * Sends the position submit event and the Braze event together in one trackEvents call; a null
     * order sends neither.
     */
    private fun sendBrazeSubmitEvent(data: ProtectedOrder?, source: String) {
        data?.let {
            analyticsManager.trackEvents(
                listOf(
                    buildPositionSubmitClickEvent(
                        it,
                        orderPreviewViewState,
                        source,
                        isOneClickTradingAvailable(app, preferencesManager)
                    ),
                    BrazePositionSubmitClickEvent(
                        it.model.instrument.symbol,
                        it.isStopLossEnabled,
                        slTpTypeName(
                            orderPreviewViewState.getFieldValues(),
                            orderPreviewViewState.getStopLossIndex()
                        ),
                        it.isTakeProfitEnabled,
                        slTpTypeName(
                            orderPreviewViewState.getFieldValues(),
                            orderPreviewViewState.getTakeProfitIndex()
                        ),
                        tradeSideName(it.isBuy),
                        it.model.instrument.isTradingOpened,
                        source
                    )
                )
            )
        }
    }

    /**
     * Derives value = quantity × midPrice and spread = quantity × priceSpread. For example,
     * quantity "3" with midPrice 1.5 and priceSpread 0.02 gives a value of 4.5 and a spread of
     * 0.06. Because of distinctUntilChangedBy, a price change with the same quantity text does not
     * recompute these values.
     */
    private fun triggerValueState() {
        viewModelScope.launch {
            orderPreviewController.getStateFlow()
                .filterNotNull()
                .distinctUntilChangedBy { it.quantityValue }
                .filter { it.quantityValue.isNotEmpty() }
                .map {
                    val quantityValue = CashierCalculateUtils.parseDecimal(it.quantityValue)
                    it.copy(
                        value = quantityValue.multiply(it.midPrice),
                        spread = quantityValue.multiply(it.priceSpread)
                    )
                }
                .collect {
                    logDebug(this, "fifi valueState=$it")
                    valueState.setValueIfChanged(it)
                }
        }
    }

    /**
     * Uses the first account in the response; an empty list, or a first element that is not an
     * AccountTO, falls back to AccountTO.EMPTY.
     */
    private fun doOnAccountDataChanged(responseTO: AccountsResponseTO) {
        orderPreviewViewState.setAccount(
            responseTO.accounts.firstOrNull() as? AccountTO ?: AccountTO.EMPTY
        )
    }

    private fun updateQuote(quote: QuoteTO) {
        // Empty quotes are ignored, so placeholders never reach the toolbar or clear the loading
        // flag.
        if (quote == QuoteTO.EMPTY) return
        toolbarController.updateQuote(quote)
        instrumentDetailsController.updateQuote(quote)
        if (loadingState.value != false) loadingState.postValue(false)
        instrumentDetailsController.updateQuote(quote)
        loadingState.setValueIfChanged(false)
        currencyCode.setValueIfChanged(quote.instrument.currencyCode)
    }

    /**
     * Each landscape call tracks a full-screen chart event again; every orientation value,
     * including unknown ones, is still forwarded to orientationLiveData.
     */
    fun setOrientation(orientation: Int) {
        when (orientation) {
            ORIENTATION_PORTRAIT -> isFullScreen = false
            ORIENTATION_LANDSCAPE -> {
                isFullScreen = true
                analyticsManager.trackEvent(
                    GAFullScreenChartEvent
                )
            }
        }
        orientationLiveData.value = orientation
    }

    /**
     * Releases the preview controller, which this ViewModel owns from construction to clearing.
     */
    override fun onCleared() {
        super.onCleared()
        orderPreviewController.onDestroy()
    }
}
