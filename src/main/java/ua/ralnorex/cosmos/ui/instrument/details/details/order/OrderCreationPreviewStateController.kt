/*
 * Runs the order ticket for one instrument: the init block builds an OrderEditorManager and a
 * commissions controller from OrderParams, and later calls forward user edits to that editor.
 * refreshData is the centre of the class. It reads the editor's current LiveData values, rebuilds
 * the compact preview list and the advanced-order list, and recomputes the shared valid flag. It
 * runs when any of the seven editor LiveData observed in observeEditor emit, when a field's focus
 * changes, when the account or related product changes while observed, and when showOrderPreview
 * is called. onOwnerStarted resumes the editor and attaches those observers, and onOwnerStopped
 * removes them. issueOrder checks margin and direction before passing the protected order to the
 * listener and then to the editor.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

import android.text.SpannableString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsQuantityChangeEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.background.RoundTop
import ua.ralnorex.cosmos.core.background.Transparent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.order.OrderEditorManager
import ua.ralnorex.cosmos.data.order.OrderEditorStateEditor
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto
import ua.ralnorex.cosmos.ui.instrument.details.details.DetailsItemsBuilder
import ua.ralnorex.cosmos.ui.instrument.details.items.AdvancedQuantityFootItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.FinishTradingAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeLimitQuantityAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.OrderDirectionChangeAction
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderPaddingItem
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.order.bottomsheet.OrderCommissionItemsBuilderImpl
import ua.ralnorex.cosmos.ui.order.common.isQuantityValid
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.utils.events.enums.QuantityChange
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.ui.order.commissions.data.CommissionsType
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStateController
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

/**
 * orderRepository, ordersRepository and positionsRepository may be null; each use goes through a
 * safe call, so a missing repository skips that observation. When defaultQuote is not
 * QuoteTO.EMPTY, init builds the items at once, and refreshData shows that quote whenever editing
 * is disabled.
 */
class OrderCreationPreviewStateController(
    app: CosmosApplication,
    idProvider: IdProvider,
    instrumentTransformations: InstrumentTransformations,
    orderTransformations: OrderTransformations,
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository? = null,
    ordersRepository: OrdersRepository? = null,
    positionsRepository: PositionsRepository? = null,
    private val scope: CoroutineScope,
    viewModelStarter: MediatorLiveData<*>,
    private val tracePerformanceHelper: TracePerformanceHelper,
    orderParams: OrderParams,
    private val analyticsManager: BaseAnalyticsManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val defaultQuote: QuoteTO = QuoteTO.EMPTY
) : StateController(viewModelStarter),
    OrderCreationPreviewStateEditor,
    OrderCreationPreviewViewState {

    /**
     * refreshData resets this to true and then ANDs in each check (margin, order quantity
     * validity, stop-loss, take-profit, limit, price, change detection). It is a field rather than
     * a local because those steps write it in turn. Between runs it holds the last run's result.
     */
    private var valid = false
    /**
     * Called with the current quote at the start of every refreshData run, before any item is
     * built, even when that quote is QuoteTO.EMPTY.
     */
    private var quoteListener: ((quote: QuoteTO) -> Unit)? = null
    /**
     * Receives the protected order in issueOrder just before the editor issues it. It may receive
     * null if the editor has no protected order.
     */
    private var orderListener: ((ProtectedOrder?) -> Unit)? = null

    /*
     * Local variables
     * */
    private var latestPosition: PositionTO? = null
    /**
     * Shown only while the market is closed. It is placed in the preview list ahead of the trade
     * buttons.
     */
    private var relatedProduct: RelatedProductUiModel? = null

    /*
    * Data from properties
    * */
    private val application: CosmosApplication = app
    private val idProvider: IdProvider = idProvider
    private val orderParams: OrderParams = orderParams

    /**
     * Set together by showOrderPreview and read only in refreshData, where they feed the coupon
     * item added for new orders.
     */
    private val prefValueLiveData = CosmosLiveData<SpannableString>()
    private val endValueLiveData = CosmosLiveData<String>()
    /**
     * itemsLiveData is exposed as detailsItems, advancedItemsLiveData as advancedOrderItems,
     * iconLiveData as loadingLiveData and validLiveData as detailsLiveData. Writers go through
     * setValueIfChanged or dispatchValue, so a refresh that produces equal values may not notify
     * observers.
     */
    private val itemsLiveData = CosmosLiveData<List<Any>>()
    private val advancedItemsLiveData = CosmosLiveData<List<Any>>()
    private val iconLiveData = CosmosLiveData<Int>()
    private val validLiveData = CosmosLiveData<Boolean>()
    private val titleLiveData = CosmosLiveData<Int>()
    /**
     * Posted by checkOrderId when isOneClickEnabled is true, and handed out through
     * getNotifyLiveData.
     */
    private val refreshLiveData = CosmosLiveData<Event<Unit>>()

    /**
     * Holds the quantity text of the last QuantityItem that refreshData built. getSummaryText
     * returns it, or "" before the first build.
     */
    private val quantityLiveData = CosmosLiveData<String>()

    /**
     * Starts false. In this class only step 8 of refreshData writes it, and it only ever writes
     * true.
     */
    private val buttonLiveData = CosmosLiveData(false)

    private val clickableTitleLiveData = CosmosLiveData<ClickableTitleItem>()

    /**
     * These focus flags are passed into the item builders so that a rebuilt field keeps its
     * editing state. Each flag change triggers a full refreshData.
     */
    private val quantityFocusLiveData = CosmosLiveData(false)
    private val limitFocusLiveData = CosmosLiveData(false)
    private val stopLossFocusLiveData = CosmosLiveData(false)
    private val takeProfitFocusLiveData = CosmosLiveData(false)

    /**
     * Two separate builders are used: detailsBuilder makes the compact preview and shared value
     * rows, and orderItemsBuilder makes the stop-loss, take-profit, limit, stepper and header
     * items.
     */
    private val detailsBuilder = DetailsItemsBuilder(idProvider, instrumentTransformations, orderTransformations, app)
    private val orderItemsBuilder = OrderItemsBuilder(idProvider, instrumentTransformations, orderTransformations)

    /**
     * Posted only by publishOrderAndPosition, which runs on FinishTradingAction, and only when the
     * editor has an order.
     */
    private val orderLiveData = CosmosLiveData<OrderTO>()
    fun getOrderLiveData() = orderLiveData

    private val positionLiveData = CosmosLiveData<PositionTO>()
    fun getPositionLiveData() = positionLiveData

    /**
     * Carries ValueState to collectors. onQuantityTextChanged updates quantityValue, and every
     * refreshData run updates midPrice and priceSpread through updateTradeButtonPrices.
     */
    private val mutableStateFlow = MutableStateFlow(ValueState())
    private val stateFlow = mutableStateFlow.asStateFlow()

    fun getStateFlow(): StateFlow<ValueState> {
        return stateFlow
    }

    private val productName = orderParams.name
    private val symbol = orderParams.symbol

    /**
     * Read once at construction. It chooses totalPL over fpl as the unrealized figure in the
     * position-editing list.
     */
    private val grossNetPnLEnabled = application.properties.isGrossNetPnLEnabled(application)

    /*
     * Error state
     * */
    override val popupErrorStateController = PopupErrorStateController()

    /**
     * Stays AccountTO.EMPTY until setAccount is called. While empty, isInsufficientMargin always
     * returns false, so no margin error is shown.
     */
    private var account = AccountTO.EMPTY

    /**
     * Posted with Event(Unit) after issueOrder hands an order to the editor, but only when
     * navigateToSuccess is true.
     */
    private var openEventLiveData = CosmosLiveData<Event<Unit>>()
    fun getOpenEventLiveData() = openEventLiveData

    /**
     * Carries either ShowMessage events (direction not supported) or OpenInsufficientFunds events
     * (margin check failed in issueOrder).
     */
    private var messageLiveData = CosmosLiveData<Event<Any>>()
    fun getMessageLiveData() = messageLiveData

    /**
     * Both values are assigned in init. orderEditorManager must exist before the jobs and the
     * first refreshData run use it.
     */
    private val orderEditorManager: OrderEditorManager
    override val commissionsStateController: OrderCommissionsStateController

    /**
     * Each holds the one-shot lookup job started in init. The job cancels itself after it handles
     * its first emission.
     */
    private var orderJob: Job? = null
    private var positionJob: Job? = null

    override fun getFieldValues(): LinkedHashMap<*, OrderProtectionValueType> = orderEditorManager.protectionTypes

    /**
     * Runs in this order: editor setup, commissions controller, checkOrderId, lookup of an
     * existing order or position, the position stream, and an optional first refresh.
     */
    init {
        val symbol = orderParams.symbol
        // A null tradeType counts as BUY.
        val isBuy = (orderParams.tradeType ?: TradeSide.BUY) == TradeSide.BUY
        val quantity = orderParams.quantity
        // True only when both orderId and positionCode are null or empty. For example, orderId ""
        // with positionCode null gives a new order.
        val isCreating =
            orderParams.orderId.isNullOrEmpty() && orderParams.positionCode.isNullOrEmpty()
        // The quantity is passed as text only when it is positive. For example, 2.5 becomes "2.5",
        // while 0.0 or a negative value becomes null.
        orderEditorManager = OrderEditorManager(
            app,
            symbol,
            isBuy,
            quantity = quantity.takeIf { it > 0.0 }?.toString(),
            scope = scope,
            isCreating = isCreating
        )
        logDebug(
            "fifi fzx123 OrderCreationPreviewStateController init"
        )
        // POSITION is used only when a positionCode is present. Both new orders and edits of an
        // existing order by orderId get NEW_ORDER.
        val commissionOrderType =
            if (orderParams.positionCode.isNullOrEmpty()) CommissionsType.NEW_ORDER else CommissionsType.POSITION
        commissionsStateController = OrderCommissionsStateController(
            app,
            OrderCommissionItemsBuilderImpl(commissionOrderType),
            viewModelStarter
        )
        // Runs after the editor and commissions controller exist. It may post refreshLiveData
        // immediately when one-click is enabled.
        checkOrderId()

        // When an orderId is given, the first open-orders emission sets the matching order on the
        // editor (null if no orderId matches), and then orderJob is cancelled, which stops the
        // collection.
        if (orderParams.orderId?.isNotEmpty() == true) {
            orderJob = ordersRepository?.observeOpenOrders()?.map { orders ->
                orderEditorManager.setOrder(orders.find { it.orderId == orderParams.orderId })
                orderJob?.cancel()
            }?.distinctUntilChanged()?.launchIn(scope)
        } else if (orderParams.positionCode?.isNotEmpty() == true) {
            positionJob = positionsRepository?.getPositions()?.map { positions ->
                orderEditorManager.setPosition(positions.find { it.code == orderParams.positionCode })
                positionJob?.cancel()
            }?.distinctUntilChanged()?.launchIn(scope)
        }

        // collectPositions suspends for as long as the positions flow lasts, so it gets its own
        // coroutine in scope.
        scope.launch {
            collectPositions()
        }

        // With a default quote, the preview can be built before any lifecycle owner starts
        // observing the editor.
        if (defaultQuote != QuoteTO.EMPTY) {
            refreshData()
        }
    }

    /**
     * Returns true only when the editor is neither sell-only nor buy-only. Either restriction
     * makes issueOrder show a direction error instead.
     */
    private fun canCreateOrder(): Boolean {
        return when {
            orderEditorManager.isSellOnly() -> false
            else -> !orderEditorManager.isBuyOnly()
        }
    }

    /**
     * Returns false when the editor is valid, when the account is unknown, or when the response
     * has an empty validation result. Otherwise it returns true only when the quantity error is
     * empty and the required margin exceeds the free margin or funds are lacking. For example,
     * required 150, free 100 and no quantity error gives true. Any quantity error returns false,
     * so quantity problems win over margin problems.
     */
    private fun isInsufficientMargin(
        quantityError: String,
        orderEditorResponse: OrderEditorResponse
    ): Boolean {
        return when {
            orderEditorManager.isValid() -> false
            account == AccountTO.EMPTY -> false
            orderEditorResponse.validationDetails.validationResult == OrderEditValidationResultTO.EMPTY -> false
            else -> {
                val requiredMargin = LongDecimal.toDouble(
                    orderEditorResponse
                        .validationDetails
                        .validationResult
                        .requiredMarginInAccQty
                )
                quantityError.isEmpty() && (
                        requiredMargin > LongDecimal.toDouble(account.freeMargin) ||
                        !hasSufficientFunds())
            }
        }
    }

    /**
     * Reads equity and cash from application.account, not from the account field. Each must
     * compare greater than LongDecimal 1L for funds to count as sufficient.
     */
    private fun hasSufficientFunds(): Boolean {
        return LongDecimal.compare(application.account.equity, 1L) > 0 &&
                LongDecimal.compare(application.account.cash, 1L) > 0
    }

    /**
     * One drawable is used only for a sell order being created; buys and every edit use the other.
     */
    private fun getIconDrawableRes(): Int {
        return if (!orderEditorManager.isBuy() && orderEditorManager.isCreate()) {
            R.drawable.ve
        } else {
            R.drawable.ue
        }
    }

    /**
     * When creating, an orderType of 0 picks the title by side, and any other type picks a single
     * title. Editing always uses its own title.
     */
    private fun getTitleRes(): Int {
        return if (orderEditorManager.isCreate()) {
            if (orderEditorManager.orderType == 0) {
                if (orderEditorManager.isBuy()) R.string.rP else R.string.wR
            } else {
                R.string.cR
            }
        } else {
            R.string.yV
        }
    }

    private fun generateId(description: String) = idProvider.getOrCreateId(description)

    /**
     * Every order-type change goes through here into the editor's orderType.
     */
    private fun setOrderType(orderType: Int) {
        orderEditorManager.orderType = orderType
    }

    /**
     * Enabling the limit sets type 1, and disabling it sets 0. Disabling therefore resets to 0
     * even if stop type 2 was active.
     */
    fun setLimitEnabled(isEnabled: Boolean) {
        setOrderType(if (isEnabled) 1 else 0)
    }

    override fun setLimitTitle(title: String) {
        setOrderType(orderEditorManager.typeIndexFor(title))
    }

    /**
     * Enabling the stop sets type 2, and disabling it sets 0. Either toggle turning off clears
     * whichever type is current.
     */
    fun setStopEnabled(isEnabled: Boolean) {
        setOrderType(if (isEnabled) 2 else 0)
    }

    fun setOrderListener(callback: (ProtectedOrder?) -> Unit) {
        orderListener = callback
    }

    fun setQuoteListener(callback: (quote: QuoteTO) -> Unit) {
        quoteListener = callback
    }

    /**
     * Refreshes only while the preview list has active observers. Otherwise the new product shows
     * up on the next refresh.
     */
    fun setRelatedProduct(relatedProductUiModel: RelatedProductUiModel?) {
        relatedProduct = relatedProductUiModel
        if (itemsLiveData.hasActiveObservers()) {
            refreshData()
        }
    }

    /**
     * Posts each value only when the editor holds it. A null order or position leaves the earlier
     * value in place.
     */
    private fun publishOrderAndPosition() {
        orderEditorManager.order?.also(orderLiveData::postValue)
        orderEditorManager.position?.also(positionLiveData::postValue)
    }

    /**
     * refreshData runs only while responseLive has active observers, that is between observeEditor
     * and detachObservers. Otherwise the new account is picked up on the next refresh.
     */
    override fun setAccount(account: AccountTO) {
        this.account = account
        if (orderEditorManager.responseLive.hasActiveObservers()) {
            refreshData()
        }
    }

    /**
     * Collects on the IO dispatcher and keeps running as long as the repository flow does. A null
     * orderRepository makes this return at once.
     */
    private suspend fun collectPositions() {
        this.orderRepository?.observePositionsResponse()
            ?.flowOn(Dispatchers.IO)
            ?.collect { positionsResponseTO ->
                if (orderEditorManager.isEditEnabled()) {
                    // Position updates are accepted only while editing is enabled. A null match
                    // keeps the previous latestPosition, which refreshData prefers over the
                    // editor's position for the PnL figures.
                    orderEditorManager
                        .findContextPosition(positionsResponseTO)
                        ?.let(this::setLatestPosition)
                }
            }
    }

    fun setLatestPosition(position: PositionTO) {
        latestPosition = position
    }

    /**
     * The value entry comes from detailsBuilder using the editor response and account. refreshData
     * calls it once for the preview and again for the new-order advanced list.
     */
    private fun buildValueEntry(
        editorResponse: OrderEditorResponse,
        account: AccountTO,
        quantityItem: QuantityItem
    ) = detailsBuilder.purchasedSecuritiesValue(editorResponse, account)

    /**
     *  Start of Limit/Stop Actions
     * */
    private fun setLimitQuantity(value: String) {
        orderEditorManager.setEntryPrice(value)
    }

    private fun onLimitIncreaseAction() {
        orderEditorManager.stepPrice(true)
    }

    private fun onLimitDecreaseAction() {
        orderEditorManager.stepPrice(false)
    }

    /**
     *  End of Limit/Stop Actions
     * */

    /**
     * Methods to handle order protection (take-profit, stop-loss)
     */
    private fun setStopLossEnabledInternal(enabled: Boolean) {
        orderEditorManager.isStopLossEnabled = enabled
    }

    private fun setStopLossPrice(value: String) {
        orderEditorManager.setStopLossPrice(value)
    }

    private fun stepStopLossPrice(increase: Boolean) {
        orderEditorManager.stepStopLossPrice(increase)
    }

    private fun setTakeProfitEnabledInternal(enabled: Boolean) {
        orderEditorManager.isTakeProfitEnabled = enabled
    }

    private fun setTakeProfitPrice(value: String) {
        orderEditorManager.setTakeProfitPrice(value)
    }

    private fun stepTakeProfitPrice(increase: Boolean) {
        orderEditorManager.stepTakeProfitPrice(increase)
    }

    fun getOrderParams(): OrderParams = orderParams

    /**
     * The focus flag is stored before the refresh, so the rebuilt quantity item gets
     * isQuantityEditingInProgress set to match.
     */
    private fun onQuantityFocusChanged(hasFocus: Boolean) {
        quantityFocusLiveData.value = hasFocus
        refreshData()
    }

    /**
     * Tracks an EDIT quantity event for this symbol, passes the raw text to the editor as not
     * forced, then copies the editor's tradeVolume into the state flow. For example, a tradeVolume
     * of 2.5 publishes quantityValue "2.5".
     */
    private fun onQuantityTextChanged(value: String) {
        analyticsManager.trackEvent(
            InstrumentDetailsQuantityChangeEvent(
                QuantityChange.EDIT.value,
                symbol
            )
        )
        orderEditorManager.setQuantityText(value, false)
        val quantityDouble = orderEditorManager.tradeVolume
        logDebug("fifi onQuantityTextChanged=$value quantityDouble=$quantityDouble")
        mutableStateFlow.update {
            it.copy(
                quantityValue = quantityDouble.toString()
            )
        }
    }

    private fun onQuantityIncrease() {
        analyticsManager.trackEvent(
            InstrumentDetailsQuantityChangeEvent(
                QuantityChange.PLUS.value,
                symbol
            )
        )
        orderEditorManager.increaseQuantity()
    }

    private fun onQuantityDecrease() {
        analyticsManager.trackEvent(
            InstrumentDetailsQuantityChangeEvent(
                QuantityChange.MINUS.value,
                symbol
            )
        )
        orderEditorManager.decreaseQuantity()
    }

    /**
     * Only the flag for the given field changes. The full rebuild then passes the new focus state
     * into the limit, stop-loss or take-profit builder.
     */
    private fun onFieldFocusChanged(fieldType: SLTPItem.SLTPType, isFoused: Boolean) {
        when (fieldType) {
            SLTPItem.SLTPType.LIMIT -> limitFocusLiveData.value = isFoused
            SLTPItem.SLTPType.STOP_LOSS -> stopLossFocusLiveData.value = isFoused
            SLTPItem.SLTPType.TAKE_PROFIT -> takeProfitFocusLiveData.value = isFoused
        }

        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Removes every observer the owner holds on the same seven editor LiveData that observeEditor
     * subscribes. The two lists have to match, or stale refreshData callbacks would survive a
     * stop.
     */
    fun detachObservers(lifecycleOwner: LifecycleOwner) {
        with(orderEditorManager) {
            responseLive.removeObservers(lifecycleOwner)
            orderLive.removeObservers(lifecycleOwner)
            stopLossLive.removeObservers(lifecycleOwner)
            takeProfitLive.removeObservers(lifecycleOwner)
            balanceLive.removeObservers(lifecycleOwner)
            quantityErrorLive.removeObservers(lifecycleOwner)
            quoteLive.removeObservers(lifecycleOwner)
        }
    }

    /**
     * Paired with onOwnerStarted, so refreshData stops being driven by editor changes while the
     * owner is stopped.
     */
    override fun onOwnerStopped(owner: LifecycleOwner) {
        detachObservers(owner)
    }

    override fun handle(action: Any?) {
        processAction(action)
    }

    /**
     * The whole dispatch is skipped while editing is disabled, so every action is ignored in that
     * state. Action types not listed also fall through to Unit.
     */
    override fun processAction(action: Any?) {
        // Each branch only forwards to the editor or updates a focus flag. Redrawing happens
        // through the observed editor LiveData or the explicit refreshData calls in the focus
        // handlers.
        if (orderEditorManager.isEditEnabled()) {
            when (action) {
                is DecreaseQuantityAction -> onQuantityDecrease()
                is IncreaseQuantityAction -> onQuantityIncrease()
                is ManualChangeQuantityAction -> onQuantityTextChanged(action.value)
                is QuantityFieldFocusChangeAction -> onQuantityFocusChanged(action.hasFocus)

                is EnabledStopLossAction -> setStopLossEnabledInternal(action.enabled)
                is IncreaseStopLossAction -> stepStopLossPrice(true)
                is DecreaseStopLossAction -> stepStopLossPrice(false)
                is ManualChangeStopLossAction -> setStopLossPrice(action.value)

                is EnabledLimitAction -> setLimitEnabled(action.enabled)
                is ManualChangeLimitQuantityAction -> setLimitQuantity(action.value)
                is IncreaseLimitAction -> onLimitIncreaseAction()
                is DecreaseLimitAction -> onLimitDecreaseAction()

                is EnabledTakeProfitAction -> setTakeProfitEnabledInternal(action.enabled)
                is IncreaseTakeProfitAction -> stepTakeProfitPrice(true)
                is DecreaseTakeProfitAction -> stepTakeProfitPrice(false)
                is ManualChangeTakeProfitAction -> setTakeProfitPrice(action.value)

                is OrderDirectionChangeAction -> validateDirection(action.isBuy)
                is FinishTradingAction -> publishOrderAndPosition()
                is FieldFocusChangeAction -> onFieldFocusChanged(action.fieldType, action.hasFocus)
                else -> Unit
            }
        }
    }

    /**
     * Does nothing until the latest editor response carries a non-empty quote. Otherwise it either
     * applies the requested side or posts a message naming the side that is not supported.
     */
    private fun validateDirection(isBuy: Boolean) {
        orderEditorManager.responseLive.value?.validationDetails?.quote?.also {
            if (it != QuoteTO.EMPTY) {
                when {
                    // Because && binds tighter than ||, the side is applied for a buy when the
                    // editor is valid for submit, or for a sell when it is close-only. For
                    // example, a sell on an editor that is not close-only always posts the
                    // selling-not-supported message.
                    orderEditorManager.isValidForSubmit() && isBuy || orderEditorManager.isCloseOnly() && !isBuy -> orderEditorManager.setBuy(isBuy)
                    isBuy -> messageLiveData.postValue(
                        Event(
                            ShowMessage(
                                strRes = R.string.M8,
                                messageId = "BUYING_NOT_SUPPORTED_MSG_ID_${it.instrument.symbol}"
                            )
                        )
                    )
                    else -> messageLiveData.postValue(
                        Event(
                            ShowMessage(
                                strRes = R.string.F30,
                                messageId = "SELLING_NOT_SUPPORTED_MSG_ID_${it.instrument.symbol}"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Each of the seven sources triggers a full refreshData, so one editor change that updates
     * several of them rebuilds the lists several times.
     */
    fun observeEditor(lifecycleOwner: LifecycleOwner) {
        with(orderEditorManager) {
            responseLive.observe(lifecycleOwner) { refreshData() }
            orderLive.observe(lifecycleOwner) { refreshData() }
            stopLossLive.observe(lifecycleOwner) { refreshData() }
            takeProfitLive.observe(lifecycleOwner) { refreshData() }
            balanceLive.observe(lifecycleOwner) { refreshData() }
            quantityErrorLive.observe(lifecycleOwner) { refreshData() }
            quoteLive.observe(lifecycleOwner) { refreshData() }
        }
    }

    /**
     * The editor is resumed before the observers attach, so the first emissions after a start go
     * through refreshData.
     */
    override fun onOwnerStarted(owner: LifecycleOwner) {
        orderEditorManager.resume()
        observeEditor(owner)
    }

    override fun pauseOrderUpdates() {
        orderEditorManager.saveAndUnsubscribe()
    }

    override fun refreshOrderState() {
        orderEditorManager.resume()
    }

    /**
     * Builds the preview list in steps 1 to 3, then, only when the editor has a protected order,
     * the protection items, the advanced list, validity, the minimum quantity fill and button
     * state. The numbered comments mark these steps.
     */
    fun refreshData() {
        // With editing disabled, an empty response is used, so all validation-derived values come
        // from OrderEditorResponse.EMPTY.
        val editorResponse = if (orderEditorManager.isEditEnabled()) {
            orderEditorManager.responseLive.value ?: OrderEditorResponse.EMPTY
        } else {
            OrderEditorResponse.EMPTY
        }
        // With editing disabled, the constructor's defaultQuote drives market state, trade buttons
        // and the closed-market item.
        val quote = if (orderEditorManager.isEditEnabled()) {
            editorResponse.validationDetails.quote
        } else {
            defaultQuote
        }

        // The GSL flag is read once per run and gates the GSL rows in the preview, new-order and
        // edit lists.
        val shouldShowGslItem = orderEditorManager.isGslEnabled()
        val order = orderEditorManager.orderLive.value
        val validationData = editorResponse.request.validationData
        val validationResult = editorResponse.validationDetails.validationResult
        val commissionDetailsTO = validationResult.commissionDetailsTO
        val orderVolume = orderEditorManager.tradeVolume
        quoteListener?.invoke(quote)

        // 1. Create Header GapItem
        val previewItems = mutableListOf<Any>().apply {
            add(
                GapItem(
                    generateId("chart_gap"),
                    R.dimen.D
                )
            )
        }

        // 2. Create TradeButtonsItem
        // 2.1 Get market state and quantity error
        val isMarketOpen = InstrumentUtils.isTradingOpenNotClosed(quote.instrument)
        // A null error becomes "". valid is reset here, so every run starts from true before the
        // checks narrow it.
        var quantityError = orderEditorManager.quantityErrorLive.value ?: ""
        valid = true

        // 2.2 Check margin and replace quantity error if margin is insufficient
        val quantityBelowMin = isInsufficientMargin(quantityError, editorResponse).also {
            // When margin is insufficient, the quantity error is replaced by the localized margin
            // text and valid turns false. The same boolean is passed to the trade buttons as
            // quantityBelowMin.
            if (it) {
                quantityError = if (account == AccountTO.EMPTY) {
                    ""
                } else {
                    application.localizationManager.getText(R.string.iw)
                }
                valid = false
            }
        }

        // 2.3 Update quantity error and save used lot name and quantityHint for later use
        val orderTO = orderEditorManager.protectedOrder
        // This single QuantityItem is added to the open-market preview, copied into the new-order
        // advanced list, and checked in step 7. quantityLiveData changes only when the text
        // differs.
        val quantityItem = detailsBuilder.quantityItem(
            editorResponse = editorResponse,
            order = orderTO,
            isOrderEditing = orderEditorManager.isEditEnabled(),
            orderQuantityError = quantityError,
            isQuantityEditingInProgress = quantityFocusLiveData.value ?: false
        ).also {
            quantityLiveData.setValueIfChanged(it.quantity)
        }

        val canBuy = InstrumentUtils.canTradeSide(quote.instrument, true)
        val canSell = InstrumentUtils.canTradeSide(quote.instrument, false)
        // When the order carries isQuantityValid, that value is combined with valid, so a failed
        // margin check above still holds.
        order?.isQuantityValid()?.also {
            valid = valid && it
        }

        // 2.4 Put quantity error to errorTag list
        popupErrorStateController.addError(quantityItem.errorTag, quantityError, ErrorPopupDto.Gravity.CENTER)
        // Read through the getter below, which returns the editor's requiredMargin.
        val requiredMargin = this.requiredMargin
        // The trade buttons take the valid value as it stands at this point, so later stop-loss,
        // take-profit, limit and change checks reach only validLiveData. Their prices also feed
        // the state flow through updateTradeButtonPrices.
        val tradeButtonsItem = detailsBuilder.tradeButtonsItem(
            quote,
            canBuy,
            canSell,
            valid,
            quantityBelowMin,
            requiredMargin,
            accountRepository,
            isOneClickTradingAvailable(application, sharedPreferencesManager),
            isOneClickEnabled
        ).also(this::updateTradeButtonPrices)

        // With the market closed, the related product row goes before the trade buttons. With the
        // market open, it is left out.
        if (isMarketOpen.not()) {
            relatedProduct?.let { product ->
                previewItems.add(detailsBuilder.relatedProductItem(product))
            }
        }

        // The trade buttons are added in every case, even when the quote is EMPTY.
        previewItems.add(tradeButtonsItem)

        // 3. Add market dependent items
        if (isMarketOpen) {
            // 3.1 Create values items
            // 3.1.1 Calculate purchased securities value entry
            val purchasedSecuritiesValueEntry = buildValueEntry(
                editorResponse,
                account,
                quantityItem
            )

            // 3.1.2 Add created items to previewItems
            previewItems.add(
                GapItem(
                    generateId("CHART_TRADE_BUTTONS_ITEM_BOTTOM_GAP"),
                    R.dimen.C
                )
            )
            // The quantity row and the value, margin and GSL rows appear only while the market is
            // open.
            previewItems.add(quantityItem)

            previewItems.add(
                detailsBuilder.valueItem(purchasedSecuritiesValueEntry.value, showDivider = false)
            )

            previewItems.add(
                detailsBuilder.marginReqResponseItem(editorResponse, account)
            )

            previewItems.add(
                detailsBuilder.availableMarginItem(
                    account.freeMargin,
                    roundedBackground = false
                )
            )

            if (shouldShowGslItem) {
                previewItems.add(
                    orderItemsBuilder.buildGslItem(
                        orderEditorManager.protectedOrder,
                        center = false,
                        showDivider = true,
                        currencyFormatPattern = account.currencyFormatPattern,
                        withBackground = true,
                        showToolTip = true
                    )
                )
            }

            // The advanced-order button is the last preview row when the market is open.
            previewItems.add(
                detailsBuilder.advanceOrderButton(
                    quote.instrument,
                    accountRepository
                )
            )
        } else if (quote != QuoteTO.EMPTY) {
            // 3.2.1 Add created items to previewItems
            previewItems.add(
                GapItem(
                    generateId("CHART_TRADE_BUTTONS_ITEM_BOTTOM_GAP"),
                    R.dimen.C
                )
            )
            // With the market closed and a real quote, a closed-market row replaces the value
            // rows. With an EMPTY quote, the preview keeps only the gap and the trade buttons.
            previewItems.add(
                detailsBuilder.closedMarketItem(
                    quote,
                    accountRepository
                )
            )
        }

        // 4.1 Get order protection items
        val stopLoss = orderEditorManager.stopLossLive.value
        // These editor values are passed into the stop-loss and take-profit builders next, and may
        // be null.
        val takeProfit = orderEditorManager.takeProfitLive.value

        // Everything from here on runs only when the editor has a protected order. Without one,
        // neither list is dispatched, validLiveData and the button are not updated, and the
        // minimum quantity fill is skipped.
        orderEditorManager.protectedOrder?.also { order ->
            commissionsStateController.updateOrder(
                order,
                quote,
                commissionDetailsTO,
                orderEditorManager.isBuy(),
                orderEditorManager.instrument?.currencyCode.orEmpty(),
                false
            )

            // 4.1.1 Build stop-loss item
            val stopLossItem = orderItemsBuilder.buildStopLossItem(
                order = order,
                stopLossOrder = stopLoss,
                precision = orderEditorManager.stopLossPrecision,
                dropDownTitle = orderEditorManager.stopLossTypeName,
                stopLossFieldEtFocusChange = stopLossFocusLiveData.value ?: false,
                showSectionTitle = orderEditorManager.hasOrder() || orderEditorManager.isValid()
            )

            // 4.1.2 Build take-profit item
            val takeProfitItem = orderItemsBuilder.buildTakeProfitItem(
                order = order,
                takeProfitOrder = takeProfit,
                precision = orderEditorManager.takeProfitPrecision,
                dropDownTitle = orderEditorManager.takeProfitTypeName,
                takeProfitFieldEtFocusChange = takeProfitFocusLiveData.value ?: false
            )

            // 4.1.3 Check enabled inputs for errors to set valid Boolean
            if (stopLossItem.isActive.resolve() && stopLossItem.isEnabled.resolve()) {
                // A field that is inactive or disabled never affects validity, whatever its error
                // says.
                valid = valid && stopLossItem.error.resolve().isEmpty()
            }

            // The same rule applies to take-profit: only an active, enabled field with a non-empty
            // error clears valid.
            if (takeProfitItem.isActive.resolve() && takeProfitItem.isEnabled.resolve()) {
                valid = valid && takeProfitItem.error.resolve().isEmpty()
            }

            // 4.2 Add bottom GapItem to preview items and publish them
            previewItems.add(
                GapItem(
                    generateId("market_gap"),
                    R.dimen.J
                )
            )
            // The preview list is published here, before the advanced-list checks run, so later
            // validity changes do not alter this list.
            itemsLiveData.dispatchValue(previewItems)

            // 4.3 Create List with advanced order items
            val advancedOrderItems = mutableListOf<Any>()

            // 4.3.1 Build costs and charges item
            val costsFeeValue = if (commissionsStateController.loading.value == true && commissionsStateController.commissionItems.value.isNullOrEmpty().not()) {
                // Cost text is built only while the commissions controller reports loading true
                // with a non-empty item list. A null selected cost gives "" as the value.
                val selectedCost = commissionsStateController.commissionsEnabled.value
                val valueCosts = selectedCost?.value ?: ""

                orderItemsBuilder.buildCostsAndChargesItem(valueCosts)
            } else null

            // 4.3.2 Add create or edit items depend on state
            if (orderEditorManager.isCreate()) {
                // 4.3.2.1 Create purchasedSecuritiesValueEntry and add header items
                val purchasedSecuritiesValueEntry = buildValueEntry(editorResponse, account, quantityItem)

                // New-order branch. It rebuilds the value entry and adds a buy/sell header, the
                // quantity block, value and margin rows, an optional GSL row, the foot item and
                // the limit item.
                advancedOrderItems.add(
                    orderItemsBuilder.buildTwoButtonsHeaderItem(quote, orderEditorManager.isBuy())
                )

                advancedOrderItems.add(
                    GapItem(
                        generateId("TWO_BUTTONS_HEADER_ITEM_TAG"),
                        R.dimen.C
                    )
                )

                // 4.3.2.2 Add remaining items
                // Add quantity item created before
                advancedOrderItems.add(
                    QuantityItem(
                        id = generateId("quantity_section"),
                        lotName = quantityItem.lotName,
                        quantity = quantityItem.quantity,
                        quantityHint = quantityItem.quantityHint,
                        errorTag = quantityItem.errorTag,
                        error = quantityItem.error,
                        showTitle = true,
                        tradeSumEtFocusChange = quantityFocusLiveData.value ?: false,
                        background = RoundTop(R.attr.w)
                    )
                )

                // Add the rest items
                advancedOrderItems.add(
                    detailsBuilder.valueItem(purchasedSecuritiesValueEntry.value, false, false, false)
                )

                // The trailing false arguments select a plain row style inside the advanced sheet,
                // unlike the preview versions of these rows.
                advancedOrderItems.add(
                    detailsBuilder.marginReqResponseItem(editorResponse, account, false, false)
                )

                advancedOrderItems.add(
                    detailsBuilder.availableMarginItem(
                        account.freeMargin,
                        false,
                        false,
                        false
                    )
                )

                if (shouldShowGslItem) {
                    advancedOrderItems.add(
                        orderItemsBuilder.buildGslItem(
                            order,
                            center = true,
                            showDivider = false,
                            currencyFormatPattern = account.currencyFormatPattern,
                            withBackground = false,
                            showToolTip = true
                        )
                    )
                }

                advancedOrderItems.add(
                    AdvancedQuantityFootItem(
                        id = generateId("Adavace_Quantity_Foot")
                    )
                )
                // The costs item is posted as the clickable title only in the new-order branch.
                // Step 6 adds the same item to the list separately.
                costsFeeValue?.also {
                    clickableTitleLiveData.postValue(it)
                }

                // The limit or stop field is titled with the editor's protection type label and
                // uses the quote's instrument.
                val protectionTypeLabel = orderEditorManager.protectionTypeLabel
                val protectionTypeItem = orderItemsBuilder.buildLimitItem(
                    order = order,
                    dropDownTitle = protectionTypeLabel,
                    instrument = quote.instrument,
                    limitFieldEtFocusChange = limitFocusLiveData.value ?: false
                )

                // The limit error is registered even when empty; getErrorMessage skips empty
                // entries.
                popupErrorStateController.addError(
                    protectionTypeItem.errorTag,
                    protectionTypeItem.error.resolve()
                )

                // 4.3.3 Check enabled inputs items for errors to set valid Boolean
                if (protectionTypeItem.isActive.resolve() && protectionTypeItem.isEnabled.resolve()) {
                    // As with stop-loss and take-profit, only an active and enabled limit field
                    // can clear valid.
                    valid = valid && protectionTypeItem.error.resolve().isEmpty()
                }

                advancedOrderItems.add(protectionTypeItem)
            } else if (orderEditorManager.hasOrder()) {
                // Order-editing branch, reached when not creating and the editor holds an order. A
                // missing order falls back to OrderTO.EMPTY for the header and info rows.
                advancedOrderItems.add(
                    orderItemsBuilder.buildOrderEditingHeaderItem(
                        orderEditorManager.order ?: OrderTO.EMPTY,
                        orderEditorManager.isBuy()
                    )
                )
                advancedOrderItems.add(
                    orderItemsBuilder.buildOrderEditingInfoItem(
                        orderEditorManager.order ?: OrderTO.EMPTY,
                        quote,
                        orderEditorManager.isBuy()
                    )
                )

                // The stepper's error tag is paired with the quantity error, which may already be
                // the margin text from step 2.2.
                val quantityStepperItem = orderItemsBuilder.buildQuantityStepperItem(
                    editorResponse,
                    order
                )
                advancedOrderItems.add(quantityStepperItem)
                popupErrorStateController.addError(
                    quantityStepperItem.errorTag,
                    quantityError
                )

                val priceStepperItem = orderItemsBuilder.buildPriceStepperItem(order)

                advancedOrderItems.add(OrderPaddingItem(
                    id = idProvider.getOrCreateId("padding_item"),
                    background = Transparent()
                ))
                advancedOrderItems.add(priceStepperItem)
                // Any price error on the order makes the edit invalid and is also registered under
                // the price stepper's tag.
                valid = valid && order.priceError.isNullOrEmpty()
                popupErrorStateController.addError(
                    priceStepperItem.errorTag,
                    order.priceError.orEmpty()
                )

                advancedOrderItems.add(
                    detailsBuilder.marginRequirementItem(editorResponse, account)
                )
                advancedOrderItems.add(detailsBuilder.freeMarginItem(account))
                if (shouldShowGslItem) {
                    advancedOrderItems.add(
                        detailsBuilder.marginAvailableItem(
                            order,
                            currencyFormatPattern = account.currencyFormatPattern,
                            backgroundAttr = R.attr.I0
                        )
                    )
                }

                // An order edit stays invalid until the editor reports changes against the
                // request's validation data, so an unchanged order cannot be submitted.
                valid = valid && orderEditorManager.hasChanges(validationData)
            } else if (orderEditorManager.isValid()) {
                // Position-editing branch, reached when the editor is valid but neither creating
                // nor holding an order. Header and P/L rows use the editor's position, while the
                // PnL figure prefers latestPosition from collectPositions.
                val currentPosition = orderEditorManager.position ?: PositionTO.EMPTY
                val updatedPosition = latestPosition ?: currentPosition
                // With gross/net PnL enabled, totalPL is used; otherwise fpl is used.
                val unrealized = if (grossNetPnLEnabled) {
                    updatedPosition.totalPL
                } else {
                    updatedPosition.fpl
                }
                // A zero PnL counts as positive, since sign() >= 0.
                val positive = LongDecimal.sign(unrealized) >= 0

                advancedOrderItems.add(
                    orderItemsBuilder.buildPositionEditingHeaderItem(
                        currentPosition,
                        orderEditorManager.isBuy()
                    )
                )
                advancedOrderItems.add(
                    orderItemsBuilder.buildPositionEditingInfoItem(
                        orderEditorManager.position ?: PositionTO.EMPTY,
                        quote,
                        orderEditorManager.isBuy()
                    )
                )
                advancedOrderItems.add(orderItemsBuilder.buildPositionPnLItem(unrealized, positive))
                advancedOrderItems.add(orderItemsBuilder.buildPositionPlTextPairItem(currentPosition))

                advancedOrderItems.add(
                    detailsBuilder.marginRequirementTooltipItem(
                        editorResponse,
                        account,
                        R.string.hc0,
                        R.string.F10
                    )
                )

                val sl = orderEditorManager.stopLossText
                val tp = orderEditorManager.takeProfitText

                // Stop-loss and take-profit text rows appear only when the editor has text for
                // them.
                if (sl.isNotEmpty()) {
                    advancedOrderItems.add(detailsBuilder.stopLossItem(sl))
                }
                if (tp.isNotEmpty()) {
                    advancedOrderItems.add(detailsBuilder.takeProfitItem(tp))
                }

                if (shouldShowGslItem) {
                    advancedOrderItems.add(
                        detailsBuilder.marginAvailableItem(
                            order,
                            currencyFormatPattern = account.currencyFormatPattern,
                            backgroundAttr = R.attr.h0
                        )
                    )
                }

                // As with orders, a position edit is valid only when the editor reports position
                // changes.
                valid = valid && orderEditorManager.hasPositionChanges(validationData)
            }

            // Icon and title refresh on every run that reaches this point, whatever the branch.
            iconLiveData.setValueIfChanged(getIconDrawableRes())
            titleLiveData.setValueIfChanged(getTitleRes())

            // 5. Add order protection items
            // 5.1 Add stop-loss item
            advancedOrderItems.add(stopLossItem)
            // Stop-loss and take-profit are added after every branch's rows, and their errors are
            // always registered, even when empty.
            popupErrorStateController.addError(stopLossItem.errorTag, stopLossItem.error.resolve())

            // 5.2 Add take-profit item
            advancedOrderItems.add(takeProfitItem)
            popupErrorStateController.addError(takeProfitItem.errorTag, takeProfitItem.error.resolve())

            // Published only after all branch checks, so this is the complete result of the run.
            validLiveData.setValueIfChanged(valid)

            // 6. Put advanced order and order edit items to list
            if (orderEditorManager.isCreate()) {
                // The coupon item for new orders uses the values last set by showOrderPreview,
                // which may be null before the first call.
                advancedOrderItems.add(detailsBuilder.priceChangeCouponItem(prefValueLiveData.value, endValueLiveData.value))
            }

            // The costs item is appended only when the editor is valid and cost text was built in
            // step 4.3.1.
            if (orderEditorManager.isValid() && costsFeeValue != null) {
                advancedOrderItems.add(costsFeeValue)
            }
            logDebug("123applyData quoteto.empty=${quote != QuoteTO.EMPTY} " +
                    " ordereditorresponse.empty=${editorResponse != OrderEditorResponse.EMPTY}")
            // The advanced list is dispatched only with both a real quote and a real editor
            // response. Otherwise observers keep the previous list.
            if (quote != QuoteTO.EMPTY && editorResponse != OrderEditorResponse.EMPTY) {
                advancedItemsLiveData.dispatchValue(advancedOrderItems)
            }

            // 7. Fill minimal quantity if empty quantity is not allowed
            val quantityRequired = quantityItem.quantity.isEmpty() && !orderParams.emptyQuantityAllowed
            // An empty quantity is filled with the minimum order amount unless OrderParams allows
            // empty. A null minOrderAmountDto gives "". For example, a minimum of 0.01 forces the
            // text "0.01".
            if (quantityRequired) {
                val minQuantity = orderParams.minOrderAmountDto?.toString().orEmpty()
                orderEditorManager.setQuantityText(minQuantity, forced = true)
            }

            // 8. Set button enabled
            if (orderEditorManager.isEditEnabled() && !quantityRequired) {
                // The button turns on only while editing is enabled, no forced fill happened in
                // this run, and either empty quantity is allowed or the order has no quantity
                // error.
                if (orderParams.emptyQuantityAllowed || order.quantityError.isEmpty()) {
                    buttonLiveData.setValueIfChanged(true)
                }
            }
        }
    }

    /**
     * Publishes the midpoint and half the spread of the two button prices. The scale for both
     * comes from the sell text.
     */
    private fun updateTradeButtonPrices(tradeButtonsItem: TradeButtonsItem) {
        val prices = tradeButtonsItem.tradeAmountValues
        val sellPriceString = prices.tradeSellBtnTxt.resolve()
        val buyPriceString = prices.tradeBuyBtnTxt.resolve()
        // For example, sell "1.2340" and buy "1.2350" at a scale of 4 give a midPrice of 1.2345.
        val pricesScale = CashierCalculateUtils.getPriceDecimalAccuracy(sellPriceString)
        val sellPrice = CashierCalculateUtils.parseDecimal(sellPriceString)
        val buyPrice = CashierCalculateUtils.parseDecimal(buyPriceString)
        val middlePrice = sellPrice
            .add(buyPrice)
            .divide(
                /* divisor = */ BigDecimal.valueOf(2L),
                /* scale = */ pricesScale,
                /* roundingMode = */ RoundingMode.HALF_UP
            )
        // The difference is halved, not kept whole. With the same prices, |1.2340 − 1.2350| / 2 =
        // 0.0005 becomes priceSpread, rounded HALF_UP to the scale.
        val priceSpread = sellPrice
            .subtract(buyPrice)
            .abs()
            .divide(
                /* divisor = */ BigDecimal.valueOf(2L),
                /* scale = */ pricesScale,
                /* roundingMode = */ RoundingMode.HALF_UP
            )
        mutableStateFlow.update {
            it.copy(
                midPrice = middlePrice,
                priceSpread = priceSpread
            )
        }
    }

    /**
     * A sell-only editor posts the buying-not-supported message, and a buy-only editor posts the
     * selling one. When neither applies, nothing is posted.
     */
    private fun showDirectionError(symbol: String) {
        when {
            orderEditorManager.isSellOnly() -> {
                messageLiveData.postValue(
                    Event(
                        ShowMessage(
                            strRes = R.string.M8,
                            messageId = "BUYING_NOT_SUPPORTED_MSG_ID_$symbol"
                        )
                    )
                )
            }
            orderEditorManager.isBuyOnly() -> {
                messageLiveData.postValue(
                    Event(
                        ShowMessage(
                            strRes = R.string.F30,
                            messageId = "SELLING_NOT_SUPPORTED_MSG_ID_$symbol"
                        )
                    )
                )
            }
        }
    }

    private val requiredMargin: Double
        get() = orderEditorManager.requiredMargin

    /**
     * Scans the error map in iteration order and returns the last entry whose error text is not
     * empty, or null when every entry is empty.
     */
    override fun getErrorMessage(): String? {
        val error = popupErrorStateController
            .errors
            .values
            .lastOrNull { (error, _) -> error.isNotEmpty() }
        return error?.error
    }

    override fun getStopLossIndex(): Int = orderEditorManager.quantityStep

    override fun getTakeProfitIndex(): Int = orderEditorManager.priceStep

    override fun isOrderCreating(): Boolean {
        return orderEditorManager.hasOrder()
    }

    fun getDefaultQuote() = defaultQuote

    override fun getSummaryText(): String {
        return quantityLiveData.value ?: ""
    }

    /*
    * View states
    * */
    override val detailsItems: LiveData<List<Any>> get() = itemsLiveData
    override val advancedOrderItems: LiveData<List<Any>> get() = advancedItemsLiveData
    override val detailsLiveData: LiveData<Boolean> get() = validLiveData
    override val loadingLiveData: LiveData<Int> get() = iconLiveData
    override val titleResLiveData: LiveData<Int> get() = titleLiveData
    override val buttonEnabledLiveData: LiveData<Boolean> get() = buttonLiveData
    override val clickableTitleItemLiveData: LiveData<ClickableTitleItem> get() = clickableTitleLiveData
    override val detailsItemsBuilder: DetailsItemsBuilder get() = detailsBuilder
    override val commissionsStateEditor: OrderCommissionsStateController get() = commissionsStateController

    /**
     * Checks run in a fixed order: margin first (an OpenInsufficientFunds event with the required
     * margin), then direction, then issuing. The quantity error here comes from orderLive, not
     * from quantityErrorLive as in refreshData.
     */
    override fun issueOrder(oneClickEnabled: Boolean, navigateToSuccess: Boolean) {
        val orderEditorResponse = orderEditorManager.responseLive.value ?: OrderEditorResponse.EMPTY
        val quantityError = orderEditorManager.orderLive.value?.quantityError.orEmpty()
        when {
            // If the margin check fails, nothing is issued and no listener is called.
            isInsufficientMargin(quantityError, orderEditorResponse) ->
                messageLiveData.postValue(
                    Event(
                        OpenInsufficientFunds(orderEditorManager.requiredMargin)
                    )
                )
            canCreateOrder() -> {
                // The performance event is logged only for new orders with orderType 0.
                if (orderEditorManager.isCreate() && orderEditorManager.orderType == 0) {
                    tracePerformanceHelper.logEvent(PERFORMANCE_POSITION_OPEN)
                }
                // The listener sees the protected order before the editor issues it.
                orderListener?.invoke(orderEditorManager.protectedOrder)
                orderEditorManager.issueOrder(oneClickEnabled)

                if (navigateToSuccess) {
                    openEventLiveData.postValue(Event(Unit))
                }
            }
            else -> showDirectionError(orderEditorManager.symbol)
        }
    }

    override fun getOrderEditorStateEditor(): OrderEditorStateEditor = orderEditorManager

    /**
     * True only for a fresh ticket where orderId and positionCode are both null and the risk
     * warning applies. The check is for null, not empty, so an orderId of "" gives false here even
     * though init treats that as creating.
     */
    override val isOneClickEnabled: Boolean
        get() = orderParams.orderId == null &&
                orderParams.positionCode == null &&
                isPositionRiskWarningEnabled(application, accountRepository.userInfo)

    override fun getNotifyLiveData(): CosmosLiveData<Event<Unit>> = refreshLiveData

    /**
     * Trade actions wait for the user's confirmation while the position risk warning applies to
     * this user (real account, feature on, signature required).
     */
    fun isConfirmationRequired(): Boolean =
        isPositionRiskWarningEnabled(application, accountRepository.userInfo)

    /**
     * Posts a fresh Event(Unit) only when one-click is enabled.
     */
    override fun checkOrderId() {
        if (isOneClickEnabled){
            refreshLiveData.setValueIfChanged(Event(Unit))
        }
    }

    companion object {
        private const val PERFORMANCE_POSITION_OPEN = "performance_position_open"
    }

    /**
     * Stores the preview texts and the coupon id list on the editor, then rebuilds, so the coupon
     * item for new orders shows the new values.
     */
    override fun showOrderPreview(
        couponIdList: List<Pair<Int, String>>,
        prefValue: SpannableString?,
        endValue: String
    ) {
        logDebug("fifi prefValue=$prefValue endValue=$endValue")
        this.prefValueLiveData.setValue(prefValue)
        this.endValueLiveData.setValue(endValue)
        // The coupon ids go to the editor before refreshData, so the rebuilt lists reflect them.
        orderEditorManager.setParameterList(couponIdList)
        refreshData()
    }
}
