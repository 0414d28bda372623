/*
 * Exposes the new-order bottom sheet's state to the UI as LiveData and submits the order through
 * the shared OrderEditorManager. On construction it starts collecting account updates to refresh
 * the free-margin text. It then wires the preview, trade-button, margin, limit, editor-state and
 * commission streams as map transformations over the manager's LiveData. Those transformations
 * re-read the current manager and account state each time the source emits. submitOrder checks the
 * same funds test used for the margin summary and either reports the required margin or tracks
 * analytics and issues the order.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.new_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.BaseAnalyticEvent
import ua.ralnorex.cosmos.analytics.events.BrazePositionSubmitClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.order.OrderEditorManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.buildPositionSubmitClickEvent
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.slTpTypeName
import ua.ralnorex.cosmos.utils.events.tradeSideName
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.utils.TracePerformanceHelper

open class BottomDialogOrderViewModel(private val app: CosmosApplication,
                                      private val accountRepository: AccountRepository,
                                      private val orderCreationPreviewViewState: OrderCreationPreviewViewState,
                                      private val tracePerformanceHelper: TracePerformanceHelper,
                                      private val analyticsManager: BaseAnalyticsManager,
                                      private val preferencesManager: SharedPreferencesManager) : CosmosViewModel() {

    private val detailsItemsBuilder = orderCreationPreviewViewState.detailsItemsBuilder
    /**
     * The preview view state must supply an OrderEditorManager here; any other editor type makes
     * this cast throw during construction.
     */
    private val orderEditorManager: OrderEditorManager = orderCreationPreviewViewState.getOrderEditorStateEditor() as OrderEditorManager

    /**
     * Posted only when GSL is active for the order at initialization; otherwise it never receives
     * a value.
     */
    private val gslValue = CosmosLiveData<String>()
    private val gslEnabledData = CosmosLiveData<Boolean>()
    private val freeMarginText   = CosmosLiveData<String>()

    /**
     * These holders stay null until initialize assigns them from the editor manager's streams,
     * which happens inside the init block.
     */
    private var marginSummary: LiveData<*>? = null
    private var tradeLimits: LiveData<*>? = null
    private var previewText: LiveData<String>? = null

    private val quantityData = MutableLiveData<Double>()

    /**
     * Holds a transformation of the commissions controller's stream, set in initialize.
     */
    private var commissionsData: LiveData<String>? = null
    /**
     * Receives true once submitOrder has issued an order.
     */
    private val orderSubmittedData = MutableLiveData<Boolean>()

    private var editorStateFlow: LiveData<*>? = null
    private var buyDetails: LiveData<String>? = null
    private var sellDetails: LiveData<String>? = null
    private var orderSettings: LiveData<*>? = null

    private val errorStateController = PopupErrorStateController()

    /**
     * Both error accessors hand out this single controller instance, so errors posted through
     * either show up on the same controller.
     */
    private val primaryErrorController = errorStateController
    private val secondaryErrorController = primaryErrorController

    fun getFreeMarginText(): CosmosLiveData<String> {
        return freeMarginText
    }

    fun getBuyDetails(): LiveData<String>? {
        return buyDetails
    }

    fun getOrderSubmittedData(): LiveData<Boolean> {
        return orderSubmittedData
    }

    fun getCommissionsData(): LiveData<String>? {
        return commissionsData
    }

    /**
     * Placed after every property initializer so that the manager, builders and LiveData fields
     * already exist when these calls run; Kotlin runs initializers and init blocks in textual
     * order.
     */
    init {
        subscribeToAccount()
        initialize()
    }

    /**
     * Posts the enabled flag first, then the formatted GSL amount only when active. It requires
     * app.account, because the !! throws when no account is set.
     */
    private fun updateGslState(order: ProtectedOrder) {
        gslEnabledData.postValue(isGslActive(order))
        if (isGslActive(order)) {
            gslValue.postValue(
                    ValueFormatUtils.formatCurrency(
                            order.gsl,
                            app.account!!.currencyFormatPattern,
                            ValueFormatUtils.separator(app)
                    )
            )
        }
    }

    /**
     * Both equity and cash must compare above 1; either one at or below that counts as
     * insufficient funds.
     */
    private fun hasSufficientFunds() =
            LongDecimal.compare(app.account!!.equity, 1) > 0 && LongDecimal.compare(app.account!!.cash, 1) > 0

    /**
     * The order's own GSL flag and the "gsl.enabled" feature property must both be on.
     */
    private fun isGslActive(order: ProtectedOrder) =
            order.isGslEnabled && app.getProperties().isFeatureEnabled("gsl.enabled")

    fun getOrderSettings(): LiveData<*>? {
        return orderSettings
    }

    /**
     * Returns the manager's required margin. submitOrder posts this value to quantityData, and the
     * trade-button builders receive it as well.
     */
    private fun getOrderQuantity(): Double = orderEditorManager.requiredMargin

    fun getPrimaryErrorController(): PopupErrorStateController {
        return primaryErrorController
    }

    fun getSecondaryErrorController(): PopupErrorStateController {
        return secondaryErrorController
    }

    fun getGslValue(): CosmosLiveData<String> {
        return gslValue
    }

    fun getQuantityData(): LiveData<Double> = quantityData

    fun getPreviewText(): LiveData<String>? = previewText

    fun getPreviewState(): OrderCreationPreviewViewState = orderCreationPreviewViewState

    fun getOrderEditorManager(): OrderEditorManager = orderEditorManager

    fun getSellDetails(): LiveData<String>? = sellDetails

    // True when the quantity has no error but the free margin or balance cannot cover the order.
    private fun hasValidQuantityAndMargin(): Boolean {
        // Example: requiredMargin 500.0 against a free margin of 300.0 with no quantity error
        // gives true. Any non-empty quantity error makes the result false, so submitOrder then
        // proceeds to issue the order.
        val requiredMargin = orderEditorManager.requiredMargin
        val quantityError = orderEditorManager.orderLive.value?.quantityError ?: ""

        return quantityError.isEmpty() &&
                (requiredMargin > LongDecimal.toDouble(app.account!!.freeMargin) || !hasSufficientFunds())
    }

    private fun sendPositionSubmitEvent(source: String) {
        // With no protected order nothing is tracked.
        val order = orderEditorManager.protectedOrder ?: return
        // Both events go to the analytics manager in one list: the general position-submit event
        // and the Braze event.
        val analyticEvents = buildList<BaseAnalyticEvent> {
            add(
                buildPositionSubmitClickEvent(
                    data = order,
                    orderPreviewViewState = orderCreationPreviewViewState,
                    source = source,
                    oneClickTradingEnabled = isOneClickTradingAvailable(app, preferencesManager)
                )
            )
            // The stop-loss unit is derived with the quantity step and the take-profit unit with
            // the price step, together with the manager's protection types.
            add(
                BrazePositionSubmitClickEvent(
                    symbol = orderEditorManager.displayName,
                    stopLoss = order.isStopLossEnabled,
                    stopLossUnit = slTpTypeName(orderEditorManager.protectionTypes, orderEditorManager.quantityStep),
                    takeProfit = order.isTakeProfitEnabled,
                    takeProfitUnit = slTpTypeName(orderEditorManager.protectionTypes, orderEditorManager.priceStep),
                    direction = tradeSideName(order.isBuy),
                    tradingSessionOpened = order.model.instrument.isTradingOpened,
                    source = source
                )
            )
        }
        analyticsManager.trackEvents(analyticEvents)
    }

    /**
     * Runs in viewModelScope, so collection stops when the view model is cleared. Null responses
     * are dropped before they reach the collector.
     */
    private fun subscribeToAccount() = viewModelScope.launch {
        accountRepository.accountsFlow(this).filterNotNull().collect { response ->
            (response.accounts.firstOrNull() as? AccountTO)?.apply {
                updateFreeMargin(this)
            }
        }
    }

    private fun buildOrderPreviewText(response: OrderEditorResponse): String {
        // The preview shows the order's required margin in the account currency.
        return detailsItemsBuilder.marginRequirementItem(response, app.account).value.resolve()
    }

    /**
     * The funds test and the required margin are both evaluated at the moment the quote emits;
     * only the buy button text is kept from the built item.
     */
    private fun buildBuyAndTradeDetails(quote: QuoteTO): String {
        return detailsItemsBuilder.tradeButtonsItem(quote, true, true, true, hasValidQuantityAndMargin(),
                getOrderQuantity(), accountRepository, isOneClickTradingAvailable(app, preferencesManager),
                false).tradeAmountValues.tradeBuyBtnTxt.resolve()
    }

    /**
     * Builds the same trade-buttons item as the buy path but keeps only the sell button text.
     */
    private fun buildSellAndTradeDetails(quote: QuoteTO): String {
        return detailsItemsBuilder.tradeButtonsItem(quote, true, true, true, hasValidQuantityAndMargin(),
                getOrderQuantity(), accountRepository, isOneClickTradingAvailable(app, preferencesManager),
                false).tradeAmountValues.tradeSellBtnTxt.resolve()
    }

    private fun formatCommission(item: OrderCommissionsItem): String {
        // The commission row value is already formatted in the account currency.
        return item.value
    }

    /**
     * Formats with the account's own currency pattern and the app's separator.
     */
    private fun formatMoney(value: Long, account: AccountTO): String {
        return ValueFormatUtils.formatCurrency(value, account.currencyFormatPattern, ValueFormatUtils.separator(app))
    }

    /**
     * formattedPrice goes through formatLongAsDouble. For instruments where isSBInstrument is
     * true, the template also carries the account currency code in front of the instrument name.
     */
    fun buildOrderSummary(actionCaption: String, instrumentName: String,
                          formattedPrice: Long, formatCurrencyPattern: String): String {
        if (orderEditorManager.isSBInstrument()) {
            return app.getLocalizationManager().getText(R.string.order_summary_with_currency, actionCaption,
                    app.getAccount().currencyCode, instrumentName,
                    ValueFormatUtils.formatLongAsDouble(formattedPrice))
        }

        return app.getLocalizationManager().getText(R.string.order_summary, actionCaption,
                instrumentName, ValueFormatUtils.formatLongAsDouble(formattedPrice))
    }

    /**
     * This is public, so callers other than the account subscription can refresh the text with any
     * account they hold.
     */
    fun updateFreeMargin(account: AccountTO) {
        val freeMarginText = formatMoney(account.freeMargin, account)
        this.freeMarginText.postValue(freeMarginText)
    }

    fun getEditorStateFlow(): LiveData<*>? {
        return editorStateFlow
    }

    fun getGslEnabledData(): CosmosLiveData<Boolean> {
        return gslEnabledData
    }

    fun getMarginSummary(): LiveData<*>? {
        return marginSummary
    }

    fun getTradeLimits(): LiveData<*>? {
        return tradeLimits
    }

    /**
     * Uses the same true-means-insufficient result as the margin summary.
     */
    fun submitOrder() {
        if (hasValidQuantityAndMargin()) {
            // Not enough funds: report the required margin instead of submitting.
            quantityData.postValue(getOrderQuantity())
        } else {
            // The analytics event is built from the order state as it stands before issueOrder
            // runs, and orderSubmittedData is posted only after the issue call returns.
            tracePerformanceHelper.logEvent("performance_position_open")
            sendPositionSubmitEvent(OrderSource.INSTRUMENT_DETAILS_BOTTOM_SHEET.value)
            orderEditorManager.issueOrder()
            orderSubmittedData.postValue(true)
        }
    }

    /**
     * Sets order type 0 and turns off stop loss and take profit. Other editor fields, such as
     * quantity, are left as they are.
     */
    fun resetOrderEditor() {
        orderEditorManager.orderType = 0
        orderEditorManager.isStopLossEnabled = false
        orderEditorManager.isTakeProfitEnabled = false
    }

    fun setEditorStateFlow(data: LiveData<*>) {
        editorStateFlow = data
    }

    fun setBuyDetails(data: LiveData<String>) {
        buyDetails = data
    }

    fun setCommissionsData(data: LiveData<String>) {
        commissionsData = data
    }

    fun setOrderSettings(data: LiveData<*>) {
        orderSettings = data
    }

    fun setPreviewText(data: LiveData<String>) {
        previewText = data
    }

    fun setMarginSummary(data: LiveData<*>) {
        marginSummary = data
    }

    fun setTradeLimits(data: LiveData<*>) {
        tradeLimits = data
    }

    fun setSellDetails(data: LiveData<String>) {
        sellDetails = data
    }

    /**
     * Validation is delegated entirely to the manager.
     */
    fun stopEditing() {
        orderEditorManager.validateOrder()
    }

    fun clearEditing() {
        orderEditorManager.clearOrder()
    }

    /**
     * Each map transformation runs only while its result is observed, and it recomputes from the
     * current manager and account state on every source emission.
     */
    private fun initialize() = with(orderEditorManager) {
        // GSL state is taken once from the order present now; later order changes do not refresh
        // it here.
        protectedOrder?.let { updateGslState(it) }
        setPreviewText(responseLive.map { t -> buildOrderPreviewText(t) })
        setOrderSettings(marginErrorLive)
        // A null quote yields an empty button text instead of building trade details.
        setBuyDetails(quoteLive.map { t -> t?.let { buildBuyAndTradeDetails(it) } ?: "" })
        setSellDetails(quoteLive.map { t -> t?.let { buildSellAndTradeDetails(it) } ?: "" })
        // Read as Boolean by the binding and the dialog: true when the funds cannot cover the order.
        setMarginSummary(marginSummaryLive.map { hasValidQuantityAndMargin() })
        // Limits, editor state and margin errors are passed through unchanged rather than mapped.
        setTradeLimits(tradeLimitsLive)
        setEditorStateFlow(editorStateLive)
        // Each commissions item is turned into its already-formatted value string.
        setCommissionsData(orderCreationPreviewViewState.commissionsStateController.commissionsEnabled.map { t -> formatCommission(t) })
    }

    fun getOrderSummary(): String {
        // A missing market price falls back to 0L. A missing quote makes the whole summary an
        // empty string.
        val modelPrice = orderEditorManager.marketPriceLive.value ?: 0L
        val quoteTO: QuoteTO = orderEditorManager.quoteLive.value ?: return ""
        return buildOrderSummary(
                actionCaption = orderCreationPreviewViewState.getSummaryText(),
                instrumentName = (orderEditorManager.quoteLive.value?.instrument ?: InstrumentTO.EMPTY).displayName ?: "",
                formattedPrice = modelPrice,
                formatCurrencyPattern = quoteTO.instrument.currencyFormatPattern)
    }
}
