/*
 * Holds one order editor model at a time and connects it to the screen through an
 * OrderDataChangedListener. Each startOrderIssue, startOrderEdit or startPositionEdit call
 * destroys the previous model, builds a new one with the helper, and attaches the inner
 * OrderEditorListenerImpl and the server-based strategy. The model then calls back into
 * OrderEditorListenerImpl, which formats prices, margin, quantity and protection values and pushes
 * them to the listener. Fields such as isBuy, isNewOrder, isReset and quantity are shared by both
 * classes and feed the analytics and events-hub senders.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.dxmarket.client.model.order.CreateOrderDataListener
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper
import com.fenvetro.dxmarket.client.model.order.OrderTickSizeAdjustments
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.StopOrder
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue
import com.fenvetro.dxmarket.client.util.EventsHubUtils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.order.CosmosOrderFactory
import com.fenvetro.dxmobile.cosmos.order.CosmosOrderErrorProvider
import com.fenvetro.dxmobile.cosmos.order.editor.serverbased.OrderErrorProcessor
import com.fenvetro.dxmobile.cosmos.order.editor.serverbased.SBErrorResolver
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal

import java.lang.ref.WeakReference
import java.util.Locale

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAEditOrderEvent
import ua.ralnorex.cosmos.analytics.events.GAModifyPositionEvent
import ua.ralnorex.cosmos.analytics.events.OldOrderCreateEditResultEvent
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.gartevan.cosmos.ui.order.OrderDataChangedListener
import ua.gartevan.cosmos.utils.logDebug

class OrderDataManager(
    private val app: CosmosApplication,
    private val analytics: BaseAnalyticsManager
) {

    /**
     * Built once per manager; every start method asks it for a fresh model, so the factory and
     * error provider are shared by all models this manager creates.
     */
    private val orderEditorModelHelper = OrderEditorModelHelper(createOrderFactory(), createErrorProvider(app))

    private var isBuy = false
    private var changeListener: OrderDataChangedListener? = null
    private var createOrderDataListener: CreateOrderDataListener? = null
    private var orderEditorModel: OrderEditorModel? = null
    private var isQuantityRestricted = false
    /**
     * Weak, so a remembered model can still be garbage collected; clearIfCurrent then sees null
     * from get().
     */
    private var modelRef: WeakReference<OrderEditorModel>? = null
    private var isNewOrder = false
    private var instrumentSymbol = ""
    private var instrumentName = ""
    private var quantity = ""
    private var account: AccountTO = AccountTO.EMPTY
    /**
     * Starts true and is set back to true by destroyModel whenever a model is torn down; several
     * listener callbacks skip error and amount output while it is true.
     */
    private var isReset = true

    fun setAccount(account: AccountTO) {
        this.account = account
    }

    fun setBuy(isBuy: Boolean) {
        this.isBuy = isBuy
        // Also pushed into the live order when one exists; with no model the value is only stored
        // and becomes the default side for the next startOrderIssue.
        getProtectedOrder()?.isBuy = isBuy
    }

    fun setCreateOrderDataListener(createOrderDataListener: CreateOrderDataListener?) {
        this.createOrderDataListener = createOrderDataListener
        // Stored so every later start method attaches it to its new model, and applied now to the
        // current model if there is one.
        orderEditorModel?.setCreateOrderDataListener(createOrderDataListener)
    }

    fun setReset(reset: Boolean) {
        this.isReset = reset
    }

    fun setListener(listener: OrderDataChangedListener?) {
        this.changeListener = listener
    }

    fun setQuantityRestricted(restricted: Boolean) {
        this.isQuantityRestricted = restricted
    }

    fun showMinOrderSize(minOrderSize: Long, lotSize: Long, precision: Int) {
        // Both inputs are converted to doubles, multiplied, and composed back at the given
        // precision; for example values that convert to 0.01 and 1000 give 10.0 before composing.
        val minAmount = LongDecimal.compose(
            LongDecimal.toDouble(minOrderSize) * LongDecimal.toDouble(lotSize),
            precision, precision
        )

        changeListener?.setMinAmount(LongDecimal.toString(minAmount))

    }

    fun getTickSizeAdjustments(): OrderTickSizeAdjustments? {
        return orderEditorModel?.getTickSizeAdjustments()
    }

    fun reset() {

        // destroyModel runs before the listener is cleared, so the old listener still receives
        // showProgress.
        destroyModel()
        account = AccountTO.EMPTY

        changeListener = null
    }

    fun clearIfCurrent() {
        // Resets only when the remembered model is still the active one. If a start method has
        // since replaced the model, the reference holds the old model and nothing happens. If both
        // are null (nothing remembered and no model), the comparison is true and reset still runs.
        if (modelRef?.get() == orderEditorModel) {
            reset()
        }
    }

    fun applyServerBasedStrategy() {
        // Each step looks the order up again and does nothing when no model exists, so this must
        // run after orderEditorModel is assigned.
        getProtectedOrder()?.assignIntegrationStrategy("SERVER_BASED")

        getProtectedOrder()?.disableDependencies()

        getProtectedOrder()?.setServerErrorResolver(SBErrorResolver(app))

        getProtectedOrder()?.setValidationErrorTransformer(OrderErrorProcessor(app))
    }

    fun isLimitOrStop() =
        getProtectedOrder()?.orderType == 1
                || getProtectedOrder()?.orderType == 2

    fun getInstrumentName(): String {
        return instrumentName
    }

    fun getInstrumentSymbol(): String {
        return instrumentSymbol
    }

    fun isQuantityRestrictedState(): Boolean {
        return isQuantityRestricted
    }

    fun getProtectedOrder(): ProtectedOrder? {
        return if (getEditorModel() != null) {
            // The cast requires orderData to be a ProtectedOrder or null; any other type throws
            // ClassCastException.
            getEditorModel()?.orderData as ProtectedOrder?
        } else {
            null
        }
    }

    fun getListenerImpl(): OrderEditorListenerImpl? {
        // Null when there is no model or the model's listener is null; a listener of another type
        // makes the cast throw.
        return getEditorModel()?.orderEditorListener as OrderEditorListenerImpl?
    }

    fun rememberModel() {
        modelRef = WeakReference(orderEditorModel)
    }

    fun getEditorModel(): OrderEditorModel? {
        return orderEditorModel
    }

    fun getQuantity(): String {
        return quantity
    }

    fun sendEventsHubData() {
        val model = getEditorModel()
        // Sends the current order state; with no model the instrument and order arguments are
        // null.
        EventsHubUtils.sendOrderDataToEventsHub(
            app,
            model?.instrument,
            getProtectedOrder(),
            isBuyState(),
            isNewOrderState(),
            getQuantity(),
            emptyArray(),
        )
    }

    fun sendOrderResultEvent(source: BaseOrderFragment.OrderSource) {
        val symbol = getEditorModel()?.instrument?.symbol ?: "Unknown"
        val side = if (isBuy) "buy" else "sell"
        // Type codes 0, 1 and 2 map to market, limit and stop; a null order or any other code is
        // reported as Unknown.
        val orderType = when (getProtectedOrder()?.orderType) {
            0 -> "market"
            1 -> "limit"
            2 -> "stop"
            else -> "Unknown"
        }
        analytics.trackEvent(
            OldOrderCreateEditResultEvent(
                if (isNewOrder) "new_order" else "edit_order",
                symbol,
                source.name.lowercase(Locale.ROOT),
                side,
                getProtectedOrder()?.isStopLossEnabled == true,
                getProtectedOrder()?.isTakeProfitEnabled == true,
                orderType
            )
        )
    }

    fun startOrderEdit(orderData: OrderTO) {
        // Every start method follows the same order: tear down the old model, record instrument
        // and side, create and wire the new model, and only then apply the strategy, which reads
        // the model just stored.
        destroyModel()

        instrumentSymbol = orderData.instrument.symbol
        instrumentName = CosmosUtils.getInstrumentDisplayName(orderData.instrument)
        // The side comes from the sign of the size: 5 gives buy, while -5 and 0 both give sell.
        isBuy = orderData.size > 0
        isNewOrder = false

        analytics.trackEvent(GAEditOrderEvent)

        val model = orderEditorModelHelper.newModelForOrderEdit(orderData)
        model.orderEditorListener = OrderEditorListenerImpl()
        model.liveObject = OrderEditorLO.getInstance(app.registry)
        orderEditorModel = model
        orderEditorModel?.setCreateOrderDataListener(createOrderDataListener)

        applyServerBasedStrategy()
    }

    fun startPositionEdit(positionData: PositionTO) {
        destroyModel()

        instrumentSymbol = positionData.instrument.symbol
        instrumentName = CosmosUtils.getInstrumentDisplayName(positionData.instrument)
        // Same sign rule as for orders, applied to the position quantity.
        isBuy = positionData.quantity > 0L
        isNewOrder = false

        analytics.trackEvent(GAModifyPositionEvent)

        val model = orderEditorModelHelper.newModelForProtection(positionData, 7)
        model.orderEditorListener = OrderEditorListenerImpl()
        model.liveObject = OrderEditorLO.getInstance(app.registry)
        this.orderEditorModel = model
        this.orderEditorModel?.setCreateOrderDataListener(createOrderDataListener)

        applyServerBasedStrategy()
    }

    fun startOrderIssue(
        instrumentSymbol: String,
        instrumentName: String,
        isBuy: Boolean = this.isBuy,
        quantity: String? = null,
        type: Int? = null,
        isStopLossEnabled: Boolean = false,
        isTakeProfitEnabled: Boolean = false,
    ) {
        destroyModel()

        this.instrumentSymbol = instrumentSymbol
        this.instrumentName = instrumentName
        this.isBuy = isBuy
        isNewOrder = true

        val model = orderEditorModelHelper.newModelForOrderIssue(instrumentSymbol, isBuy)
        model.orderEditorListener = OrderEditorListenerImpl()
        model.liveObject = OrderEditorLO.getInstance(app.registry)
        orderEditorModel = model
        orderEditorModel?.setCreateOrderDataListener(createOrderDataListener)
        applyServerBasedStrategy()
    }

    fun isBuyState(): Boolean {
        return isBuy
    }

    fun isNewOrderState(): Boolean {
        return isNewOrder
    }

    fun isReadyState(): Boolean {
        return isReset
    }

    fun hasLimitOrStop(): Boolean {
        return getProtectedOrder()?.orderType == 1
                || getProtectedOrder()?.orderType == 2
    }

    private fun destroyModel() {
        // Runs even when there is no model; the block below is skipped in that case and isReset
        // stays unchanged.
        logDebug(this, "fifi fzx123 destroyOrderEditorModel")

        orderEditorModel?.let { model ->
            changeListener?.showProgress()
            // All callbacks set by this manager are detached before destroy, so none of them stays
            // attached to the torn-down model.
            model.orderEditorListener = null
            model.liveObject = null
            model.setCreateOrderDataListener(null)
            model.destroy()
            orderEditorModel = null
            isReset = true
        }
    }

    private fun createOrderFactory(): OrderDataFactory = CosmosOrderFactory()

    private fun createErrorProvider(app: CosmosApplication): OrderErrorStringProvider =
        CosmosOrderErrorProvider(app)

    private fun formatValue(value: Long): String {
        // Uses the pattern of app.account, not the account field set through setAccount.
        return ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ',')
    }

    /**
     * Receives callbacks from the active model. Each callback first works out which order it
     * concerns, by identity against the protected order and its stop-loss and take-profit
     * sub-orders, and then forwards formatted text to changeListener.
     */
    inner class OrderEditorListenerImpl : OrderEditorListener {

        /**
         * A getter rather than a copy, so a later setAccount changes the formatting used by the
         * next callback.
         */
        private val account: AccountTO
            get() = this@OrderDataManager.account

        override fun priceErrorChanged(priceOrder: PriceOrder?) {
            val order = getProtectedOrder()

            // This check and the stop-loss/take-profit check below are independent, so a single
            // callback is tested against both.
            if (isCurrentOrder(priceOrder)) {
                changeListener?.setFeeError(priceOrder!!.priceError)
            }

            // A sub-order error is forwarded only while that protection is enabled; otherwise it
            // is dropped.
            if (isSameOrder(order?.stopLossOrder, priceOrder)
                && order?.isStopLossEnabled == true
            ) {
                changeListener?.setPriceError(priceOrder!!.priceError)
            } else if (isSameOrder(order?.takeProfitOrder, priceOrder)
                && order?.isTakeProfitEnabled == true
            ) {
                changeListener?.setErrorState(priceOrder!!.priceError)
            }
        }

        override fun priceWarningChanged(priceOrder: PriceOrder?) {
        }

        override fun attachTrailModeChanged(attachedTakeProfitOrder: AttachedStopOrder?) {
        }

        override fun masterValueUpdated(order: AttachedOrder?) {
        }

        override fun plChanged(order: AttachedOrder?) {
            val protectedOrder = getProtectedOrder()
            // Protection P/L is formatted through formatProtectionValue; the casts require both
            // prices to be ProtectionOrderEntryValue instances.
            if (isSameOrder(protectedOrder?.takeProfitOrder, order)) {
                val takeProfitOrder = getProtectedOrder()?.takeProfitOrder
                changeListener?.onTakeProfitPlChanged(
                    formatProtectionValue(
                        takeProfitOrder?.plString,
                        takeProfitOrder?.price as ProtectionOrderEntryValue
                    )
                )
            } else if (isSameOrder(getProtectedOrder()?.stopLossOrder, order)) {
                val stopLossOrder = getProtectedOrder()?.stopLossOrder
                changeListener?.onStopLossPlChanged(
                    formatProtectionValue(
                        stopLossOrder?.plString,
                        stopLossOrder?.price as ProtectionOrderEntryValue
                    )
                )
            }
        }

        override fun plErrorChanged(attachedOrder: AttachedOrder?) {
        }

        override fun insuranceDataChanged(order: ProtectedOrder?) {
        }

        override fun firstUpdate(model: OrderEditorModel?) {
            // Replays the change callbacks in a fixed order so the screen receives the whole state
            // of a newly built model at once, then hides the progress shown by destroyModel and
            // sets the account currency on both protection prices.
            val order = getProtectedOrder()

            val takeProfitOrder = order?.takeProfitOrder
            val stopLossOrder = order?.stopLossOrder
            quantityChanged(order)
            quantityParamsChanged(order)
            priceChanged(order)
            marginChanged(order)
            priceChanged(stopLossOrder)
            priceChanged(takeProfitOrder)
            takeProfitStatusChanged(order)
            stopLossStatusChanged(order)
            changeListener?.hideProgress()
            applyCurrencyCode()
        }

        override fun validityStateChanged(model: OrderEditorModel?) {
        }

        override fun onGlobalValidationError(errorTO: ErrorTO?) {
        }

        override fun quantityChanged(order: AbstractOrder?) {
            val isCurrent = isCurrentOrder(order)
            if (isCurrent) {
                // The raw quantity is always stored for getQuantity and the events hub, even when
                // the text shown below is empty.
                val quantity = order?.quantityString ?: ""
                this@OrderDataManager.quantity = quantity
                // For an editable new-style order in the ready state the shown text is empty, so
                // the field starts blank while quantity still holds the model value.
                val quantityText = getQuantityText(order)
                changeListener?.onQuantityChanged(
                    quantityText,
                    order?.isQuantityEditable ?: false
                )
            }
        }

        override fun quantityParamsChanged(order: AbstractOrder?) {
            val isCurrent = isCurrentOrder(order)
            val isSbInstrument = isSBInstrument()
            // Only for SB instruments; the pip size is reported together with the app account
            // currency code.
            if (isCurrent && isSbInstrument) {
                val pipValue = CosmosUtils.getPipSize(getEditorModel()?.instrument)
                changeListener?.onPipValueChanged(app.account.currencyCode, pipValue)
            }
        }

        override fun quantityErrorChanged(order: AbstractOrder?) {
            val isCurrent = isCurrentOrder(order)
            // Errors are suppressed while in the ready state or while quantity is restricted.
            if (isCurrent && !isReadyState() && !isQuantityRestrictedState()) {
                changeListener?.setGeneralError(order!!.quantityError)
            }
        }

        override fun directionChanged(order: PriceOrder?) {
        }

        override fun priceChanged(order: PriceOrder?) {
            val protectedOrder = getProtectedOrder()
            val isCurrent = isCurrentOrder(order)
            // The main order reports its price; the stop-loss and take-profit branches below
            // report theirs. Each protection is marked available only when its price is changeable
            // and it is enabled.
            if (isCurrent) {
                val price: String = order?.priceString ?: ""
                changeListener?.onBuyPriceChanged(price, order?.isPriceChangeable ?: false)
            }
            if (isSameOrder(protectedOrder?.stopLossOrder, order)) {
                var available = false
                if (order?.isPriceChangeable == true
                    && protectedOrder?.isStopLossEnabled == true
                ) {
                    available = true
                }
                val p = order?.priceString ?: ""
                changeListener?.onStopLossRequested(p, available)
            } else if (isSameOrder(protectedOrder?.takeProfitOrder, order)) {
                var available = false
                if (order?.isPriceChangeable == true
                    && protectedOrder?.isTakeProfitEnabled == true
                ) {
                    available = true
                }
                val p = order?.priceString ?: ""
                changeListener?.onTakeProfitRequested(p, available)
            }
        }

        override fun marginChanged(order: PriceOrder?) {
            if (!isCurrentOrder(order)) {
                return
            }
            // The required margin is refreshed on the model before the margin strings are read.
            orderEditorModel?.updateRequiredMargin(getProtectedOrder())

            val m = order?.marginOrderCcyString ?: ""
            val orderMarginFormatted = formatInstrumentValue(m)

            // There are three display forms. SB instruments show the order-currency margin in
            // account formatting. When order and account strings are equal, the
            // instrument-formatted value is shown alone. Otherwise both appear, for example "100"
            // and "120" become the instrument-formatted 100, " = ", then the account-formatted
            // 120.
            if (isSBInstrument()) {
                val p = order?.marginOrderCcyString ?: ""
                changeListener?.onMarginChanged(formatParsedValue(p))
            } else if (order?.marginOrderCcyString == order?.marginAccCcyString) {
                changeListener?.onMarginChanged(orderMarginFormatted)
            } else {
                val m = order?.marginAccCcyString ?: ""
                val accountFormatted = formatParsedValue(m)
                changeListener?.onMarginChanged(orderMarginFormatted + " = " + accountFormatted)
            }

            // Amount text is set only for new orders outside the ready state, using spreadAndFee
            // or 0 when there is no order.
            if (isNewOrderState() && !isReadyState()) {
                val protectedOrder = getProtectedOrder()
                changeListener?.setAmountText(formatBalance(protectedOrder?.spreadAndFee ?: 0L))
            }
        }

        override fun openCommissionChanged(order: PriceOrder?) {
            if (!isCurrentOrder(order)) {
                return
            }
            val commission = order?.openCommission?.decimalValue ?: 1L
            changeListener?.setCommission(formatValue(commission))
        }

        override fun purchasedSecuritiesChanged(order: PriceOrder?) {
            if (isCurrentOrder(order)) {
                // Defaults to the account-currency value.
                var decimalValue = order!!.purchasedSecuritiesAccCcy.decimalValue
                if (isSBInstrument()) {
                    // For SB instruments the order-currency value is scaled by 10 to the power of
                    // pipSize, for example 1.5 with pipSize 2 gives 150.0; the factor is 1.0 when
                    // there is no model.
                    decimalValue = LongDecimal.compose(
                        LongDecimal.toDouble(
                            order.purchasedSecuritiesOrderCcy
                                .decimalValue
                        )
                                * (getModel()?.let { Math.pow(10.0, it.pipSize.toDouble()) } ?: 1.0)
                    )
                }
                changeListener?.setPurchasedSecurity(formatBalance(decimalValue))
            }
        }

        override fun takeProfitStatusChanged(order: ProtectedOrder?) {
            val instrument = order?.model?.instrument

            val uncertainMarketTime = InstrumentUtils.isOutOfTradingHours(instrument)
            // True when the instrument is not out of trading hours, or when either take-profit
            // flag is already on.
            val isInvisible =
                !uncertainMarketTime || order?.isTakeProfitEnabled == true || order?.isOthTakeProfitEnabled == true

            // Checked only when both take-profit flags are on; otherwise the price is reset to 0
            // and its manual-change flag is cleared, so a later enable starts from a fresh value.
            val isChecked = order?.isTakeProfitEnabled == true && order.isOthTakeProfitEnabled
            var error = ""

            if (isChecked) {
                error = order?.takeProfitOrder?.priceError ?: ""
            } else {
                order?.takeProfitOrder?.price?.doSetValue(0)
                order?.takeProfitOrder?.price?.setManuallyChanged(false)
            }

            changeListener?.updateStopLossState(isInvisible, isChecked, error)
        }

        override fun stopLossStatusChanged(order: ProtectedOrder?) {
            val instrument = order?.model?.instrument

            val uncertainMarketTime = InstrumentUtils.isOutOfTradingHours(instrument)
            // Same rules as takeProfitStatusChanged, applied to the stop-loss flags and order.
            val isInvisible =
                !uncertainMarketTime || order?.isStopLossEnabled == true || order?.isOthStopLossEnabled == true

            val checked = order?.isStopLossEnabled == true && order.isOthStopLossEnabled
            var error = ""
            if (checked) {
                error = order?.stopLossOrder?.priceError ?: ""
            } else {
                order?.stopLossOrder?.price?.doSetValue(0)
                order?.stopLossOrder?.price?.setManuallyChanged(false)
            }
            changeListener?.updateMarginState(isInvisible, checked, error)
        }

        override fun attachOffsetChanged(attachedOrder: AttachedOrder?) {
        }

        override fun attachOffsetErrorChanged(attachedOrder: AttachedOrder?) {
        }

        override fun trailValueChanged(attachedOrder: StopOrder?) {
        }

        override fun trailValueErrorChanged(attachedOrder: StopOrder?) {
        }

        private fun formatProtectionValue(pl: String?, price: ProtectionOrderEntryValue): String {
            // MONEY protections show the entry's own rate value; every other type parses the P/L
            // string, with null treated as empty, and formats it in account currency.
            return when (price.protectionValueType) {
                OrderProtectionValueType.MONEY -> LongDecimal.toString(price.decimalRateValue)
                else -> formatParsedValue(pl ?: "")
            }
        }

        private fun getQuantityText(order: AbstractOrder?): String {
            return when {
                isNewToBeEmptyAbstractOrder(order) -> ""
                else -> {
                    order?.quantityString ?: ""
                }
            }
        }


        private fun getModel(): OrderEditorModel? = getEditorModel()

        // Editable quantity of market, limit and stop orders (or out of trading hours) starts empty unless replacing
        private fun isNewToBeEmptyAbstractOrder(order: AbstractOrder?): Boolean {
            // && binds tighter than ||, so the trading-hours test applies only together with
            // orderType != 7: type 3 out of hours qualifies, type 7 never does, and types 0 to 2
            // qualify regardless of trading hours.
            return order?.isQuantityEditable == true
                    && isReadyState()
                    && (order.orderType == 0
                    || order.orderType == 1
                    || order.orderType == 2
                    || InstrumentUtils.isOutOfTradingHours(order.model.instrument)
                    && order.orderType != 7
                    ) && !order.model.context.isReplace
        }

        private fun isSBInstrument(): Boolean = CosmosUtils.isSBInstrument(getModel()?.instrument)

        private fun applyCurrencyCode() {
            val order = getProtectedOrder()
            val code = account.currencyCode
            // Both casts require the stop-loss and take-profit prices to be
            // ProtectionOrderEntryValue instances.
            val stopLossOrderPrice = order?.stopLossOrder?.price
            (stopLossOrderPrice as ProtectionOrderEntryValue).setCurrencyCode(code)
            (order?.takeProfitOrder?.price as ProtectionOrderEntryValue).setCurrencyCode(code)
        }

        /**
         * Uses identity, so stop-loss and take-profit sub-orders never count as current.
         */
        private fun isCurrentOrder(order: AbstractOrder?): Boolean =
            order === getProtectedOrder()

        private fun formatParsedValue(value: String?): String {
            // Formats with the account field's pattern; formatInstrumentValue below uses the
            // instrument's pattern instead.
            val amount = LongDecimal.parse(value)

            return ValueFormatUtils.formatCurrency(amount, account.currencyFormatPattern, ',')
        }

        private fun formatInstrumentValue(value: String?): String {
            val amount = LongDecimal.parse(value)
            return ValueFormatUtils.formatCurrency(
                amount,
                getModel()?.instrument?.currencyFormatPattern,
                ','
            )
        }

        /**
         * Like formatValue, uses app.account rather than the account field.
         */
        private fun formatBalance(value: Long): String =
            ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ',')

        private fun isSameOrder(
            left: AbstractOrder?,
            right: AbstractOrder?
        ): Boolean = right === left
    }
}
