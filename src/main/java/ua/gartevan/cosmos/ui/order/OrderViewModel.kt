/*
 * Binds one order edit in OrderDataManager to the order screens. The init block registers the
 * account and the change handler with the manager and attaches to the editor's LiveObject. Quotes
 * arrive both from that LiveObject and from SearchRepository's instrument stream; each quote
 * becomes one OrderValuesItem for the price row. The commission, commission-list and TIF
 * controllers are created here and exposed to the screens through read-only view states and
 * editors. submitOrder runs a chain of checks, each of which can stop with a one-shot event,
 * before it issues the order. onCleared detaches from the same LiveObject and leaves the manager
 * cleanup to clearIfCurrent.
 */
package ua.gartevan.cosmos.ui.order

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.ui.order.commission.CommissionStateController
import ua.gartevan.cosmos.ui.order.commission.CommissionStateEditor
import ua.gartevan.cosmos.ui.order.commission.CommissionViewState
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInfoCostDto
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInputParams
import ua.gartevan.cosmos.ui.order.commissions.data.OldOrderCommissionItemsBuilderImpl
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStateController
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState
import ua.gartevan.cosmos.ui.order.tif.state.TIFStateController
import ua.gartevan.cosmos.ui.order.tif.state.TIFStateEditor
import ua.gartevan.cosmos.ui.order.tif.state.TIFViewState
import ua.gartevan.cosmos.utils.makePriceSpannable
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isPositionRiskWarningEnabled

/**
 * Shared state of the order screens (new order, modify order, modify position). The order itself
 * lives in [OrderDataManager], which the navigating screen has already started before this view
 * model is created; this class wires the manager's callbacks to the screen and submits the order.
 */
class OrderViewModel(
    private val app: CosmosApplication,
    private val orderDataManager: OrderDataManager,
    val orderRepository: OrderRepository,
    private val searchRepository: SearchRepository,
    private val toastManager: ShowToastInterface,
    private val orderSource: BaseOrderFragment.OrderSource,
) : CosmosViewModel() {

    val context: CosmosApplication
        get() = app

    val localization: LocalizationManager
        get() = app.localizationManager

    /**
     * Text watchers of the order fields, keyed by the field's hashCode, so each field gets one
     * watcher instance for the life of this view model.
     */
    val cachedValues = HashMap<Int, Any>()

    /**
     * Set to true just before an order is issued and back to false when the issue response
     * arrives.
     */
    val availabilityFlag = ObservableBoolean(true)
    val commissionInfoVisibility = ObservableBoolean(false)

    /**
     * Both focus flags are written only through setPriceFocus and setAmountFocus, so the screen's
     * focus listeners must call them.
     */
    var isPriceFocused = false
        private set
    var isAmountFocused = false
        private set

    /**
     * Written by both setSpread and updatePriceValue.
     */
    private val _spreadData = MutableLiveData<Pair<String?, Boolean>>()
    val spreadData: LiveData<Pair<String?, Boolean>>
        get() = _spreadData

    private val _depositUrlData = MutableLiveData<Pair<String?, Boolean>>()
    val depositUrlData: LiveData<Pair<String?, Boolean>>
        get() = _depositUrlData

    /**
     * The quantity shown in the amount field with its editable flag. Setting it also refreshes
     * the commission for the new amount.
     */
    var depositUrl: Pair<String?, Boolean>?
        get() = _depositUrlData.value
        set(value) {
            // The value is stored first; the commission is then recalculated from the protected
            // order's decimal quantity, not from the text in the pair.
            _depositUrlData.value = value
            recalculateCommission()
        }

    /**
     * True when the edited position's quantity is positive; false when there is no editor model or
     * no position.
     */
    private val _lotsData = MutableLiveData<Boolean>()
    val lotsData: LiveData<Boolean>
        get() = _lotsData

    /**
     * Rebuilt by onQuote on every quote.
     */
    private val _orderValuesLive = MutableLiveData<OrderValuesItem>()
    val orderValuesLive: LiveData<OrderValuesItem>
        get() = _orderValuesLive

    private val _statusMessage = MutableLiveData<String>()
    val statusMessage: LiveData<String>
        get() = _statusMessage

    /** The modified position's total P/L, as the editor model holds it, then as each positions update brings it. */
    val profit: LiveData<Long> = orderRepository.observePositionsResponse()
        .mapNotNull { response -> orderDataManager.getEditorModel()?.let { OrderEditorModelHelper.getContextPosition(response, it) }?.totalPL }
        .onStart { emit(orderDataManager.getEditorModel()?.position?.totalPL ?: 0L) }
        .asLiveData()
    /**
     * Formatted in the account currency pattern, like every other amount in this class.
     */
    val profitText: LiveData<String> = profit.map { formatMoney(it) }

    val titleText: LiveData<String> = orderValuesLive.map { it.instrumentName }
    /**
     * The quote's net change, not a price.
     */
    val price: LiveData<Int> = orderValuesLive.map { it.diff }

    /**
     * Zero decimals when there is no edited position.
     */
    val quantityPrecision: Int
        get() = orderDataManager.getEditorModel()?.position?.quantityPrecision ?: 0

    private val _warningData = MutableLiveData<Event<String>>()
    val warningData: LiveData<Event<String>>
        get() = _warningData

    private val _noFundsData = MutableLiveData<Event<Unit>>()
    val noFundsData: LiveData<Event<Unit>>
        get() = _noFundsData

    /**
     * The item is null when the user's menu actions hold no ".deposit" action; the event is raised
     * even then.
     */
    private val _depositNavigationData = MutableLiveData<Event<StateMachineNavigationItem?>>()
    val depositNavigationData: LiveData<Event<StateMachineNavigationItem?>>
        get() = _depositNavigationData

    /**
     * Raised when submitOrder finds tick-size adjustments, so the screen can show
     * buildTickSizeMessage before the prices are moved by adjustRates.
     */
    private val _tickSizeData = MutableLiveData<Event<Unit>>()
    val tickSizeData: LiveData<Event<Unit>>
        get() = _tickSizeData

    private val _depositUrlEventData = MutableLiveData<Event<String>>()
    val depositUrlEventData: LiveData<Event<String>>
        get() = _depositUrlEventData

    /**
     * Raised on every submit while the position risk warning is enabled for the user.
     */
    private val _signatureData = MutableLiveData<Event<Unit>>()
    val signatureData: LiveData<Event<Unit>>
        get() = _signatureData

    private val _uploadDocumentsData = MutableLiveData<Event<Unit>>()
    val uploadDocumentsData: LiveData<Event<Unit>>
        get() = _uploadDocumentsData

    private val _documentsInReviewData = MutableLiveData<Event<Unit>>()
    val documentsInReviewData: LiveData<Event<Unit>>
        get() = _documentsInReviewData

    private val _documentsExpiredData = MutableLiveData<Event<Unit>>()
    val documentsExpiredData: LiveData<Event<Unit>>
        get() = _documentsExpiredData

    /**
     * Raised once the issue response arrives without an error, after the result events and the
     * orders refresh.
     */
    private val _orderSubmittedData = MutableLiveData<Event<Unit>>()
    val orderSubmittedData: LiveData<Event<Unit>>
        get() = _orderSubmittedData

    /**
     * Bound to viewModelScope, so its calculations stop when this view model is cleared; charging
     * method OPEN is fixed for every order screen.
     */
    private val commissionStateController = CommissionStateController(
        app = app,
        orderRepository = orderRepository,
        scope = viewModelScope,
        chargingMethod = ChargingMethodEnum.OPEN
    )
    /**
     * One controller object is exposed twice: screens read it through the view state and change it
     * through the editor.
     */
    val commissionState: CommissionViewState
        get() = commissionStateController
    val commissionStateEditor: CommissionStateEditor
        get() = commissionStateController

    /**
     * Commission total of the current amount, shown as the subtitle of the bottom commission row.
     */
    val titleLive: LiveData<LazyString<CommissionInfoCostDto>>
        get() = commissionStateController.total

    /**
     * Same pattern as above: one controller behind a read-only view state and an editor.
     */
    private val commissionsStateController = OrderCommissionsStateController(
        app,
        OldOrderCommissionItemsBuilderImpl(),
        MediatorLiveData<Any>()
    )
    val commissionsViewState: OrderCommissionsViewState
        get() = commissionsStateController
    val commissionsStateEditor: OrderCommissionsStateEditor
        get() = commissionsStateController

    /**
     * Receives the manager's data-change callbacks once init registers it; submitOrder also reads
     * its error texts.
     */
    val orderDataChangedHandler = OrderDataChangedHandler(this)

    val protectionBlockHandler: OrderProtectionBlockHandler? =
        OrderProtectionBlockHandler(this, orderDataManager)

    val viewsActionHandler: OrderViewsActionHandler? =
        OrderViewsActionHandler(this, orderDataManager, toastManager)

    /**
     * Gets each editor response through editorResponseListener.
     */
    val tifStateController = TIFStateController(app, orderDataManager, trigger)
    val tifViewState: TIFViewState
        get() = tifStateController.getViewState()
    val tifEditor: TIFStateEditor
        get() = tifStateController

    /**
     * Order type of the edited order when the screen opened: 0 market, 1 limit, 2 stop.
     */
    val sourceType: Int = orderDataManager.getProtectedOrder()?.orderType ?: 0

    /**
     * Unlike sourceType, this is read again on every access, so it follows order type changes made
     * on the screen.
     */
    val orderType: Int
        get() = orderDataManager.getProtectedOrder()?.orderType ?: 0

    /**
     * Read from the repository on every access, so submitOrder always uses the latest user info.
     */
    val userInfo: UserInfoResponse
        get() = orderRepository.getUserInfo()

    /**
     * Free margin of the account, in the account currency.
     */
    val availableBalance: String
        get() = formatMoney(app.account.freeMargin)

    /**
     * Amount missing for the order: the required margin above the free margin.
     */
    val depositAmount: String
        get() = formatMoney(
            LongDecimal.compose(
                (requiredMargin() - LongDecimal.toDouble(app.account.freeMargin)).coerceAtLeast(0.0)
            )
        )

    /**
     * Remembered so onQuote can compare the editor's instrument; the editor model may be replaced.
     */
    private var instrument: InstrumentTO = orderDataManager.getEditorModel()?.instrument ?: InstrumentTO.EMPTY

    /**
     * Captured once at construction; onCleared detaches from this same object even if the
     * manager's editor model changes later.
     */
    private val editorLiveObject: LiveObject? = orderDataManager.getEditorModel()?.liveObject

    private val editorResponseListener = object : SimpleLiveObjectListener() {
        override fun dataChanged(liveObject: LiveObject?) {
            // Ignores updates whose current value is not an editor response, including a null
            // LiveObject.
            val response = liveObject?.current as? OrderEditorResponse ?: return
            val quote = response.validationDetails?.quote
            // EMPTY quotes are skipped so the price row never shows an empty quote.
            if (quote != null && quote != QuoteTO.EMPTY) {
                onQuote(quote)
            }
            // The server's minimum order size is the amount section's minimum (OrderDataManager.showMinOrderSize).
            response.validationDetails?.takeIf { it != OrderValidationDetailsTO.EMPTY }
                ?.let { orderDataManager.showMinOrderSize(it.minOrderSize, it.lotSize, it.amountPrecision) }
            // Runs for every editor response, including ones without a quote or validation
            // details.
            tifStateController.applyEditorResponse(response)
        }
    }

    /**
     * Property initializers and init blocks run in source order, so editorLiveObject, the handlers
     * and instrument above are already set when this block uses them.
     */
    init {
        orderDataManager.setAccount(app.account)
        orderDataManager.setListener(orderDataChangedHandler)
        orderDataManager.rememberModel()
        editorLiveObject?.addLiveObjectListener(editorResponseListener)
        _lotsData.value = orderDataManager.getEditorModel()?.position
            ?.let { LongDecimal.sign(it.quantity) > 0 } ?: false
        observeQuotes()
    }

    /**
     * No quote stream is started for an EMPTY instrument; only the first QuoteTO of each update is
     * used, and updates that are not lists are ignored.
     */
    private fun observeQuotes() {
        if (instrument == InstrumentTO.EMPTY) return
        viewModelScope.launch {
            searchRepository.getInstrumentUpdates(instrument).collect { quotes ->
                (quotes as? List<*>)?.filterIsInstance<QuoteTO>()?.firstOrNull()?.let(::onQuote)
            }
        }
    }

    /**
     * The precision of the bid sets the decimals of both prices and the spread: bid 1.2345 (4
     * decimals) and ask 1.2347 give a spread formatted as 0.0002.
     */
    private fun onQuote(quote: QuoteTO) {
        // Each screen puts sellPrice on the button whose tap sells and buyPrice on the one whose tap buys.
        val sellText = Decimal.toString(quote.bid)
        val buyText = Decimal.toString(quote.ask)
        val pipCount = Decimal.getPrecision(quote.bid)
        val spread = ValueFormatUtils.formatDouble(
            Decimal.toDouble(quote.ask) - Decimal.toDouble(quote.bid), pipCount
        )
        // The GSL text stays empty unless the protected order has GSL enabled and the
        // "gsl.enabled" feature is on.
        _orderValuesLive.value = OrderValuesItem(
            instrumentName = orderDataManager.getInstrumentName(),
            isOutOfTradingHours = InstrumentUtils.isOutOfTradingHours(instrument),
            absoluteToPercent = Decimal.toString(quote.percentChange) + "%",
            diff = quote.netChange,
            sellPrice = makePriceSpannable(sellText, pipCount),
            buyPrice = makePriceSpannable(buyText, pipCount),
            spread = spread,
            gsl = orderDataManager.getProtectedOrder()
                ?.takeIf { it.isGslEnabled && app.properties.isFeatureEnabled("gsl.enabled") }
                ?.let { formatMoney(it.gsl) } ?: ""
        )
    }

    fun setPriceFocus(hasFocus: Boolean) {
        isPriceFocused = hasFocus
    }

    fun setAmountFocus(hasFocus: Boolean) {
        isAmountFocused = hasFocus
    }

    fun setSpread(value: Pair<String?, Boolean>) {
        _spreadData.value = value
    }

    fun updatePriceValue(value: Pair<String?, Boolean>) {
        _spreadData.value = value
    }

    fun updateQuantityValue(value: Pair<String?, Boolean>) {
        // Goes through the depositUrl setter, so each quantity change also recalculates the
        // commission.
        depositUrl = value
    }

    fun setStatusMessage(text: String) {
        _statusMessage.value = text
    }

    /**
     * Refreshes the instrument row (name, trading hours, prices) from the latest editor quote.
     */
    fun updateOrderTypeLabel() {
        // Pulls the editor's current quote on demand instead of waiting for the next LiveObject
        // update; nothing changes when the editor model, response or quote is missing or EMPTY.
        val response = orderDataManager.getEditorModel()?.liveObject?.current as? OrderEditorResponse ?: return
        val quote = response.validationDetails?.quote ?: return
        if (quote != QuoteTO.EMPTY) onQuote(quote)
    }

    /**
     * Does nothing without an editor model.
     */
    fun updateValidationRequest() {
        orderDataManager.getEditorModel()?.updateValidationRequest()
    }

    fun isDemoAccount(): Boolean = !app.isRealAccount()

    /**
     * A closing order is the edit of an open position.
     */
    fun isOrderClosing(): Boolean = orderDataManager.getEditorModel()?.isPositionModify == true

    /**
     * Formats the required margin of the order, not the account's free margin.
     */
    fun formatAvailableMargin(): String = formatMoney(LongDecimal.compose(requiredMargin()))

    /**
     * Lists the prices that do not match the instrument's tick size, with the values they will be
     * moved to.
     */
    fun buildTickSizeMessage(): String {
        // Returns an empty string when there are no adjustments; NaN entries are left out, so with
        // only a stop loss and a take profit the text lists two prices joined by ", ".
        val adjustments = orderDataManager.getTickSizeAdjustments() ?: return ""
        val prices = listOf(adjustments.limitStop, adjustments.stopLoss, adjustments.takeProfit)
            .filterNot { LongDecimal.isNaN(it) }
            .joinToString(", ") { LongDecimal.toString(it) }
        return localization.getText(R.string.order_tick_size_adjustment, prices)
    }

    fun adjustRates() {
        orderDataManager.getEditorModel()?.adjustRates()
    }

    /**
     * Checks the order in this sequence: tick size, validity, funds, the risk warning's signature;
     * then issues it. Each failed check raises the event the screen answers with a dialog, a toast
     * or a screen.
     */
    fun submitOrder() {
        // Without an editor model nothing happens and no event is raised.
        val model = orderDataManager.getEditorModel() ?: return
        val adjustments = orderDataManager.getTickSizeAdjustments()
        // Valid adjustments mean some prices do not fit the tick size, so the user confirms the
        // adjustment first.
        if (adjustments != null && adjustments.isValid) {
            _tickSizeData.value = Event(Unit)
            return
        }
        // The general error wins over the price error; when both are empty the submit still stops,
        // silently.
        if (!model.isOrderDataValid) {
            val error = orderDataChangedHandler.generalErrorText.value
                ?: orderDataChangedHandler.priceErrorText.value
            if (!error.isNullOrEmpty()) _warningData.value = Event(error)
            return
        }
        // Funds are checked only for new orders: with a required margin of 500 and a free margin
        // of 300 the submit stops, and depositAmount shows the missing 200.
        if (orderDataManager.isNewOrderState() && requiredMargin() > LongDecimal.toDouble(app.account.freeMargin)) {
            if (isDemoAccount()) {
                _noFundsData.value = Event(Unit)
            } else {
                _depositNavigationData.value = Event(
                    userInfo.stateMachine.menuActions
                        .filterIsInstance<StateMachineActionTO>()
                        .map { StateMachineNavigationItem(it) }
                        .firstOrNull { it.id == ".deposit" }
                )
            }
            return
        }
        // The customer who must sign the position risk warning signs it first, on its own screen.
        if (isPositionRiskWarningEnabled(app, userInfo)) {
            _signatureData.value = Event(Unit)
            return
        }
        availabilityFlag.set(true)
        // The listener removes itself on its first update, so one submit handles exactly one
        // response.
        IssueOrderAction(app, FifoUIEventPerformer(), object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject?) {
                liveObject?.removeLiveObjectListener(this)
                availabilityFlag.set(false)
                val response = liveObject?.current as? OrderEditorResponse
                val error = response?.error
                // An error in the response is shown as a warning, and none of the success steps
                // run.
                if (error != null && error != ErrorTO.EMPTY) {
                    _warningData.value = Event(error.message.orEmpty())
                    return
                }
                // Analytics first, then the events hub, then the orders refresh, then the screen
                // is told the order was submitted.
                orderDataManager.sendOrderResultEvent(orderSource)
                orderDataManager.sendEventsHubData()
                orderRepository.refreshOrders()
                _orderSubmittedData.value = Event(Unit)
            }
        }, model).execute()
    }

    fun requestDepositUrl() {
        // The one-shot listener removes itself on the first response; an empty or missing URL
        // raises no event.
        CosmosDepositUrlAction(app, FifoUIEventPerformer(), DepositBonusRequestTypeEnum.DEPOSIT_URL,
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject?) {
                    liveObject?.removeLiveObjectListener(this)
                    val url = (liveObject?.current as? DepositUrlResponseTO)?.depositUrl
                    if (!url.isNullOrEmpty()) _depositUrlEventData.value = Event(url)
                }
            }).execute()
    }

    private fun recalculateCommission() {
        // Without a protected order the commission is not recalculated.
        val order = orderDataManager.getProtectedOrder() ?: return
        val account = app.account
        commissionStateController.recalculate(
            order.decimalQuantity,
            CommissionInputParams(account.id, account.currencyFormatPattern, orderDataManager.getInstrumentSymbol())
        )
    }

    /**
     * Zero when there is no editor model, so the funds check passes.
     */
    private fun requiredMargin(): Double = orderDataManager.getEditorModel()?.requiredMargin ?: 0.0

    /**
     * Uses the account's currency pattern and the separator read from the app, so amounts look the
     * same on every order screen.
     */
    private fun formatMoney(value: Long): String =
        ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ValueFormatUtils.separator(app))

    override fun onCleared() {
        // Detaches before the manager is cleared, so no further editor update reaches this cleared
        // view model.
        editorLiveObject?.removeLiveObjectListener(editorResponseListener)
        orderDataManager.clearIfCurrent()
        super.onCleared()
    }
}
