package ua.ralnorex.cosmos.data.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction
import com.fenvetro.dxmarket.client.ui.order.action.OrderExtParam
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.order.CosmosOrderFactory
import com.fenvetro.dxmobile.cosmos.order.CosmosOrderErrorProvider
import com.fenvetro.dxmobile.cosmos.order.editor.serverbased.OrderErrorProcessor
import com.fenvetro.dxmobile.cosmos.order.editor.serverbased.SBErrorResolver
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CoroutineScope
import ua.gartevan.cosmos.utils.logDebug

/**
 * Order editor of the order preview, advanced order and order bottom sheet: it holds one
 * OrderEditorModel for a new order on symbol, or for the edit of an existing order or position,
 * and publishes the model's state through the *Live properties. quantityStep and priceStep are the
 * chosen stop-loss and take-profit value types, as indices into protectionTypes.
 */
class OrderEditorManager(
    private val app: CosmosApplication,
    val symbol: String,
    private var buy: Boolean,
    private val quantity: String? = null,
    private val scope: CoroutineScope,
    private val isCreating: Boolean,
) : OrderEditorStateEditor {

    private val modelHelper = OrderEditorModelHelper(CosmosOrderFactory(), CosmosOrderErrorProvider(app))

    private val dataListener = OrderEditorDataListener()
    private val responseListener = OrderEditorResponseListener()

    private var model: OrderEditorModel? = null

    /** Order and position being edited; both null while a new order is created. */
    var order: OrderTO? = null
        private set
    var position: PositionTO? = null
        private set

    private var couponIds: List<String> = emptyList()

    /** Quantity typed before the editor was paused, restored by resume. */
    private var savedQuantity: String? = quantity

    val responseLive: LiveData<OrderEditorResponse>
        get() = responseListener.responseData

    val quoteLive: LiveData<QuoteTO?>
        get() = responseListener.getQuote()

    val orderLive: LiveData<AbstractOrder?>
        get() = dataListener.quantity

    val quantityErrorLive: LiveData<String?>
        get() = dataListener.quantityError

    val stopLossLive: LiveData<AttachedOrder?>
        get() = dataListener.stopLoss

    val takeProfitLive: LiveData<AttachedOrder?>
        get() = dataListener.takeProfit

    val balanceLive: LiveData<PriceOrder?>
        get() = dataListener.margin

    /**
     * Market price of the order's side, the bid or ask of the latest validation's quote, as a LongDecimal; null before
     * the first one. It is known at once when the side changes (setBuy), before the server has checked the new side.
     */
    val marketPriceLive: LiveData<Long?>
        get() = sidePriceLive

    private val sidePriceLive = MediatorLiveData<Long?>().apply { addSource(quoteLive) { value = sidePrice() } }

    private fun sidePrice(): Long? = quoteLive.value?.let { if (isBuy()) it.ask else it.bid }
        ?.let { LongDecimal.compose(Decimal.toDouble(it), Decimal.getPrecision(it), Decimal.getPrecision(it)) }

    val marginErrorLive: LiveData<String?> = dataListener.margin.map { it?.marginError }

    val marginSummaryLive: LiveData<String?> = dataListener.margin.map { it?.marginAccCcyString }

    val tradeLimitsLive: LiveData<Double> = dataListener.quantity.map { dataListener.minOrderValue }

    val editorStateLive: LiveData<Boolean?>
        get() = dataListener.initialized

    /** Value types offered for stop loss and take profit, by their label. */
    val protectionTypes: LinkedHashMap<String, OrderProtectionValueType> = linkedMapOf(
        OrderProtectionValueType.DEFAULT.name to OrderProtectionValueType.DEFAULT,
        OrderProtectionValueType.MONEY.name to OrderProtectionValueType.MONEY,
        OrderProtectionValueType.PERCENT.name to OrderProtectionValueType.PERCENT,
    )

    override val quantityStep: Int = 0

    override val priceStep: Int = 0

    val stopLossTypeName: String
        get() = protectionTypes.keys.elementAt(quantityStep)

    val takeProfitTypeName: String
        get() = protectionTypes.keys.elementAt(priceStep)

    val protectionTypeLabel: String
        get() = stopLossTypeName

    val stopLossPrecision: Int
        get() = model?.instrumentPrecision ?: 0

    val takeProfitPrecision: Int
        get() = model?.instrumentPrecision ?: 0

    /** Stop-loss price while stop loss is on; empty otherwise. */
    val stopLossText: String
        get() = protectedOrder?.takeIf { it.isStopLossEnabled }?.stopLossOrder?.priceString.orEmpty()

    /** Take-profit price while take profit is on; empty otherwise. */
    val takeProfitText: String
        get() = protectedOrder?.takeIf { it.isTakeProfitEnabled }?.takeProfitOrder?.priceString.orEmpty()

    val protectedOrder: ProtectedOrder?
        get() = model?.orderData as? ProtectedOrder

    val instrument: InstrumentTO?
        get() = model?.instrument

    /** Display name of the instrument, or the symbol until the instrument is known. */
    val displayName: String
        get() = instrument?.let { CosmosUtils.getInstrumentDisplayName(it) } ?: symbol

    val requiredMargin: Double
        get() = model?.requiredMargin ?: 0.0

    /** Quantity of the order as a plain number. */
    val tradeVolume: Double
        get() = protectedOrder?.let { LongDecimal.toDouble(it.decimalQuantity) } ?: 0.0

    override var orderType: Int = 0
        set(value) {
            if (field == value) return
            field = value
            if (isCreate()) startOrderIssue()
        }

    // A change of the protection is sent for the server's validation, as a change of the quantity is.
    var isStopLossEnabled: Boolean
        get() = protectedOrder?.isStopLossEnabled ?: false
        set(value) {
            if (value == isStopLossEnabled) return
            protectedOrder?.setStopLossEnabled(value)
            model?.updateValidationRequest()
        }

    var isTakeProfitEnabled: Boolean
        get() = protectedOrder?.isTakeProfitEnabled ?: false
        set(value) {
            if (value == isTakeProfitEnabled) return
            protectedOrder?.setTakeProfitEnabled(value)
            model?.updateValidationRequest()
        }

    override val errors: List<*>
        get() = listOfNotNull(
            protectedOrder?.quantityError,
            protectedOrder?.priceError,
            protectedOrder?.marginError,
        ).filter { it.isNotEmpty() }

    override val warnings: List<*>
        get() = listOfNotNull(protectedOrder?.priceWarning).filter { it.isNotEmpty() }

    init {
        if (isCreating) startOrderIssue()
    }

    private fun startOrderIssue() {
        // Another order type starts a new order, which keeps the instrument data, quantity, side and protection so far.
        val previous = protectedOrder
        startModel(modelHelper.newModelForOrderIssue(symbol, buy, orderType))
        savedQuantity?.takeIf { it.isNotEmpty() }?.let { protectedOrder?.setQuantity(it) }
        previous?.let { protectedOrder?.retainPreviousOrderState(it); model?.updateValidationRequest() }
    }

    private fun startModel(newModel: OrderEditorModel) {
        destroyModel()
        dataListener.editorModel = newModel
        newModel.orderEditorListener = dataListener
        val liveObject = OrderEditorLO.getInstance(app.registry)
        newModel.liveObject = liveObject
        model = newModel
        responseListener.bind(liveObject)
        applyServerBasedStrategy()
    }

    private fun applyServerBasedStrategy() {
        protectedOrder?.assignIntegrationStrategy("SERVER_BASED")
        protectedOrder?.disableDependencies()
        protectedOrder?.setServerErrorResolver(SBErrorResolver(app))
        protectedOrder?.setValidationErrorTransformer(OrderErrorProcessor(app))
    }

    private fun destroyModel() {
        model?.let {
            logDebug(this, "fifi OrderEditorManager destroyModel")
            responseListener.detachListener()
            it.orderEditorListener = null
            it.liveObject = null
            it.destroy()
        }
        model = null
    }

    /** Starts editing the given order; null leaves the editor as it is. */
    fun setOrder(order: OrderTO?) {
        order ?: return
        this.order = order
        buy = order.size > 0
        startModel(modelHelper.newModelForOrderEdit(order))
    }

    /** Starts editing the protection of the given position; null leaves the editor as it is. */
    fun setPosition(position: PositionTO?) {
        position ?: return
        this.position = position
        buy = position.quantity > 0L
        startModel(modelHelper.newModelForProtection(position, 7))
    }

    fun findContextPosition(response: PositionsResponseTO): PositionTO? =
        model?.let { OrderEditorModelHelper.getContextPosition(response, it) }

    fun isEditEnabled(): Boolean = model != null

    fun isCreate(): Boolean = isCreating

    fun hasOrder(): Boolean = order != null

    fun isBuy(): Boolean = protectedOrder?.isBuy ?: buy

    fun isSBInstrument(): Boolean = model?.isSBInstrument ?: false

    fun isGslEnabled(): Boolean = protectedOrder?.isGslEnabled ?: false

    fun isBuyOnly(): Boolean {
        val instrument = instrument ?: return false
        return InstrumentUtils.isInstrumentCanTrade(instrument, true) && !InstrumentUtils.isInstrumentCanTrade(instrument, false)
    }

    fun isSellOnly(): Boolean {
        val instrument = instrument ?: return false
        return InstrumentUtils.isInstrumentCanTrade(instrument, false) && !InstrumentUtils.isInstrumentCanTrade(instrument, true)
    }

    /** New positions may be opened on the instrument. */
    fun isValidForSubmit(): Boolean = model?.isAvailableForNewPositions ?: false

    /** A sell may be placed on the instrument: the order's direction switch asks it before it turns the order to a sell. */
    fun isCloseOnly(): Boolean = instrument?.let { InstrumentUtils.isInstrumentCanTrade(it, false) } ?: false

    /**
     * Index of the order type with the given title among the protection type labels; market (0)
     * when the title is not one of them.
     */
    fun typeIndexFor(title: String): Int = protectionTypes.keys.indexOf(title).coerceAtLeast(0)

    /** The edited order differs from the one the server holds. */
    fun hasChanges(validationData: OrderEditValidationTO): Boolean {
        val order = order ?: return true
        return validationData.amount != LongDecimal.compose(Math.abs(order.size).toDouble()) ||
            validationData.entryUserSpecifiedPrice != order.price ||
            validationData.isStopLossOn != (order.stopLoss != null) ||
            validationData.isTakeProfitOn != (order.takeProfit != null) ||
            validationData.stopLossUserSpecifiedPrice != (order.stopLoss?.price ?: 0L) ||
            validationData.takeProfitUserSpecifiedPrice != (order.takeProfit?.price ?: 0L)
    }

    /** The edited protection differs from the one the position holds. */
    fun hasPositionChanges(validationData: OrderEditValidationTO): Boolean {
        val position = position ?: return true
        return validationData.isStopLossOn != (position.stopLoss != null) ||
            validationData.isTakeProfitOn != (position.takeProfit != null) ||
            validationData.stopLossUserSpecifiedPrice != (position.stopLoss?.price ?: 0L) ||
            validationData.takeProfitUserSpecifiedPrice != (position.takeProfit?.price ?: 0L)
    }

    /** Coupons applied when the order is issued, as (index, coupon id) pairs. */
    fun setParameterList(couponIdList: List<Pair<Int, String>>) {
        couponIds = couponIdList.map { it.second }
    }

    /** forced marks a quantity set by the screen rather than typed by the user. */
    fun setQuantityText(value: String, forced: Boolean) {
        val order = protectedOrder ?: return
        if (order.setQuantity(value)) {
            order.quantityModified(!forced)
            model?.updateValidationRequest()
        }
    }

    fun increaseQuantity() {
        protectedOrder?.stepQuantity(false)
    }

    fun decreaseQuantity() {
        protectedOrder?.stepQuantity(true)
    }

    fun setEntryPrice(value: String) {
        if (protectedOrder?.setPrice(value) == true) model?.updateValidationRequest()
    }

    fun stepPrice(up: Boolean) {
        protectedOrder?.stepPrice(up)
    }

    fun setStopLossPrice(value: String) {
        if (protectedOrder?.stopLossOrder?.setPrice(value) == true) model?.updateValidationRequest()
    }

    fun stepStopLossPrice(increase: Boolean) {
        protectedOrder?.stopLossOrder?.stepPrice(increase)
        model?.updateValidationRequest()
    }

    fun setTakeProfitPrice(value: String) {
        if (protectedOrder?.takeProfitOrder?.setPrice(value) == true) model?.updateValidationRequest()
    }

    fun stepTakeProfitPrice(increase: Boolean) {
        protectedOrder?.takeProfitOrder?.stepPrice(increase)
        model?.updateValidationRequest()
    }

    /** Keeps the typed quantity and stops listening to the editor until resume. */
    fun saveAndUnsubscribe() {
        savedQuantity = protectedOrder?.quantityString ?: savedQuantity
        responseListener.detachListener()
    }

    fun resume() {
        if (model == null) {
            if (isCreating) startOrderIssue()
            return
        }
        responseListener.attachListener()
        model?.updateValidationRequest()
    }

    override fun clearOrder() {
        destroyModel()
        order = null
        position = null
        savedQuantity = quantity
    }

    override fun isValid(): Boolean = model?.isOrderDataValid ?: false

    override fun issueOrder(oneClick: Boolean) {
        val model = model ?: return
        // An order issued while the server checks a change of it (a side just set) is issued once that check is answered.
        model.liveObject?.takeUnless { it.isUpToDate }?.let { lo ->
            return lo.addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) = Unit

                override fun becomeUpToDate(liveObject: LiveObject) {
                    lo.removeLiveObjectListener(this)
                    if (this@OrderEditorManager.model === model) issueOrder(oneClick)
                }
            })
        }
        if (!model.isOrderDataValid) return
        IssueOrderAction(
            app,
            FifoUIEventPerformer(),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    logDebug(this@OrderEditorManager, "fifi OrderEditorManager issueOrder dataChanged")
                }
            },
            model,
            OrderExtParam(oneClick, couponIds)
        ).execute()
    }

    // Another side is sent for the server's validation; its market price, the quote's bid or ask, is known at once.
    override fun setBuy(isBuy: Boolean) {
        buy = isBuy
        if (protectedOrder?.setBuy(isBuy) == true) {
            sidePriceLive.value = sidePrice()
            model?.updateValidationRequest()
        }
    }

    override fun setPrice(value: String) = setEntryPrice(value)

    override fun setQuantity(value: String) = setQuantityText(value, false)

    override fun validateOrder() {
        model?.validate()
    }
}
