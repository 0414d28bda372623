/*
 * Receives order editor callbacks and republishes the orders they carry through CosmosLiveData
 * fields for observers. firstUpdate is the main entry: it stores the model and, for a
 * ProtectedOrder, pushes quantity, direction, price and margin, plus the attached stop-loss and
 * take-profit orders. While initialUpdate is true, quantity errors are suppressed. On the first
 * pass a task posted to the main looper clears the flag and dispatches initialized. Many callbacks
 * are no-ops, and every handler that reads editorModel needs it assigned first.
 */
package ua.ralnorex.cosmos.data.order

import android.os.Handler
import android.os.Looper

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.StopOrder
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener
import com.fenvetro.mobtr.api.LongDecimal

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class OrderEditorDataListener : OrderEditorListener {

    /**
     * Assigned by the manager when it starts a model, and again in firstUpdate; the handlers that
     * read it throw if called before that.
     */
    lateinit var editorModel: OrderEditorModel

    private val quantityParams = CosmosLiveData<AbstractOrder?>()

    /**
     * Posted by firstUpdate directly and again through quantityChanged, and by each later
     * quantityChanged callback.
     */
    val quantity = CosmosLiveData<AbstractOrder?>()

    /**
     * Carries the order's quantityError text, or null for a null order; nothing is posted while
     * initialUpdate is true.
     */
    val quantityError = CosmosLiveData<String?>()

    /**
     * Posted only by firstUpdate, with the editor's main order.
     */
    val price = CosmosLiveData<PriceOrder?>()

    private val openCommission = CosmosLiveData<PriceOrder?>()

    private val priceWarning = CosmosLiveData<PriceOrder?>()

    /**
     * Posted by priceChanged for the stop-loss order and by stopLossStatusChanged, which posts
     * null when the order has no stop-loss.
     */
    val stopLoss = CosmosLiveData<AttachedOrder?>()

    val takeProfit = CosmosLiveData<AttachedOrder?>()

    /**
     * Posted by priceChanged only when the order equals editorModel.orderData and matched neither
     * attached order.
     */
    val currentOrder = CosmosLiveData<PriceOrder?>()

    private val pl = CosmosLiveData<AttachedOrder?>()

    val margin = CosmosLiveData<PriceOrder?>()

    private val trailValue = CosmosLiveData<StopOrder?>()

    /**
     * Holds the larger of instrument minimum size and the threshold. For example, if those decode
     * to 2.0 and 10.0 with threshold 25.0, the size is 20.0 and the value is 25.0. It stays 0.0
     * until updateMinOrderValue finds a ProtectedOrder and an instrument.
     */
    var minOrderValue: Double = 0.0
        private set

    val purchasedSecurities = CosmosLiveData<PriceOrder?>()

    private val validityState = CosmosLiveData<OrderEditorModel?>()

    /**
     * Posted only from firstUpdate, because directionChanged ignores its calls.
     */
    val buyFlag = CosmosLiveData<Boolean?>()

    val initialized = CosmosLiveData<Boolean?>()

    /**
     * True until the task posted by the first firstUpdate runs; it gates quantityErrorChanged and
     * picks firstUpdate's branch.
     */
    private var initialUpdate = true

    /**
     * A null value is read as 0.0 by updateMinOrderValue.
     */
    private var minValueThreshold: Double? = 0.0

    /**
     * Reads editorModel, not a passed model, so it throws before that field is assigned.
     */
    private val minOrderAmount: Long
        get() = editorModel.instrument.minOrderAmount

    // Quantity errors stay hidden until the first update has been handled on the main thread.
    private fun finishInitialUpdate(listener: OrderEditorDataListener) {
        listener.initialUpdate = false
        listener.initialized.dispatchValue(true)
    }

    /**
     * Compares by reference, so two nulls match: priceChanged(null) with no stop-loss posts null
     * to stopLoss.
     */
    private fun isSameOrder(
        currentOrder: AbstractOrder?,
        order: AbstractOrder?,
    ) = order === currentOrder

    /**
     * Does nothing unless the model holds a ProtectedOrder and an instrument; after setting
     * minOrderValue it calls updateValidationRequest so the model revalidates.
     */
    private fun updateMinOrderValue(model: OrderEditorModel?) {
        val orderData = model?.orderData
        if (model != null && orderData is ProtectedOrder) {
            val minValue = minValueThreshold ?: 0.0
            model.instrument?.let { instrument ->
                minOrderValue = maxOf(
                    LongDecimal.toDouble(composeOrderSize(minOrderAmount, instrument.lotSize)),
                    minValue,
                )
                model.updateValidationRequest()
            }
        }
    }

    /**
     * Decodes both LongDecimal values to doubles, multiplies them, and encodes the product back.
     */
    fun composeOrderSize(minOrderSize: Long, lotSize: Long): Long =
        LongDecimal.compose(LongDecimal.toDouble(minOrderSize) * LongDecimal.toDouble(lotSize))

    override fun attachOffsetChanged(order: AttachedOrder) = Unit

    override fun attachOffsetErrorChanged(order: AttachedOrder) = Unit

    override fun attachTrailModeChanged(order: AttachedStopOrder) = Unit

    override fun directionChanged(order: PriceOrder) = Unit

    override fun firstUpdate(model: OrderEditorModel?) {
        // A null model leaves any earlier editorModel in place; assigning it first lets
        // updateMinOrderValue read minOrderAmount.
        model?.let { editorModel = it }

        // For anything but a ProtectedOrder it returns here, posting nothing and leaving
        // initialized unset.
        val stateOrder = (model?.orderData as? ProtectedOrder) ?: return
        if (initialUpdate) {
            updateMinOrderValue(model)
            // Runs on a later main-loop turn, so quantity errors raised by the calls below are
            // still suppressed.
            Handler(Looper.getMainLooper()).post { finishInitialUpdate(this) }
        } else {
            // On later updates it marks initialized at once and pushes the current quantity error.
            initialized.dispatchValue(true)
            quantityErrorChanged(stateOrder)
        }

        quantity.postValue(stateOrder)

        buyFlag.postValue(stateOrder.isBuy)
        price.postValue(model?.orderData as PriceOrder)

        val stopLoss = stateOrder.stopLossOrder
        val takeProfit = stateOrder.takeProfitOrder

        // Replays the individual handlers so observers get the full state. priceChanged routes
        // stopLoss and takeProfit to their own fields.
        quantityChanged(stateOrder)
        quantityParamsChanged(stateOrder)
        priceChanged(stateOrder)
        marginChanged(stateOrder)
        priceChanged(stopLoss)
        priceChanged(takeProfit)
        takeProfitStatusChanged(stateOrder)
        stopLossStatusChanged(stateOrder)
    }

    override fun insuranceDataChanged(insuranceOffer: ProtectedOrder) = Unit

    /**
     * Requires editorModel.orderData to be a ProtectedOrder, since the cast throws otherwise;
     * margin is recomputed before the order is posted.
     */
    override fun marginChanged(order: PriceOrder) {
        editorModel.updateRequiredMargin(editorModel.orderData as ProtectedOrder)

        margin.postValue(order)
    }

    override fun masterValueUpdated(order: AttachedOrder) = Unit

    override fun onGlobalValidationError(code: ErrorTO) = Unit

    override fun openCommissionChanged(order: PriceOrder) = Unit

    override fun plChanged(order: AttachedOrder) = Unit

    override fun plErrorChanged(order: AttachedOrder) = Unit

    override fun priceChanged(order: PriceOrder?) {
        val protectedOrder = editorModel.orderData as? ProtectedOrder
        // Branch order matters: the attached orders are matched by identity first, and only then
        // is the main order matched by equality.
        when {
            isSameOrder(protectedOrder?.stopLossOrder, order) ->
                stopLoss.postValue(order as? AttachedOrder)

            isSameOrder(protectedOrder?.takeProfitOrder, order) ->
                takeProfit.postValue(order as? AttachedOrder)

            order == editorModel.orderData -> currentOrder.postValue(order)
        }
    }

    override fun priceErrorChanged(order: PriceOrder) = Unit

    override fun priceWarningChanged(priceOrder: PriceOrder) = Unit

    /**
     * Only the editor's own protected order is published, matched by reference.
     */
    override fun purchasedSecuritiesChanged(order: PriceOrder) {
        if (isSameOrder(editorModel.orderData as? ProtectedOrder, order)) {
            purchasedSecurities.postValue(order)
        }
    }

    /**
     * Takes effect only when updateMinOrderValue runs, which happens in the first firstUpdate
     * alone.
     */
    fun setMinValueThreshold(value: Double?) {
        minValueThreshold = value
    }

    override fun quantityChanged(order: AbstractOrder) {
        quantity.postValue(order)
    }

    override fun quantityErrorChanged(order: AbstractOrder?) {
        if (initialUpdate) {
            return
        }
        quantityError.postValue(order?.quantityError)
    }

    override fun quantityParamsChanged(order: AbstractOrder) {
        quantityParams.postValue(order)
    }

    override fun stopLossStatusChanged(order: ProtectedOrder?) {
        stopLoss.postValue(order?.stopLossOrder)
    }

    override fun takeProfitStatusChanged(order: ProtectedOrder?) {
        takeProfit.postValue(order?.takeProfitOrder)
    }

    override fun trailValueChanged(order: StopOrder) = Unit

    override fun trailValueErrorChanged(order: StopOrder) = Unit

    override fun validityStateChanged(model: OrderEditorModel) = Unit
}
