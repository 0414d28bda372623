package ua.gartevan.cosmos.ui.order.commissions.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.InstrumentTypeEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.instrument.details.details.order.CommissionsChangeAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ManualChangeDaysHeldAction
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState

/**
 * Represents [StateController] for commissions data
 *
 * @param app [CosmosApplication] application
 * @param detailsItemsBuilder [OrderCommissionItemsBuilder] implementation instance for needed data
 * @param trigger [MediatorLiveData] updated callback
 */
class OrderCommissionsStateController(
    app: CosmosApplication,
    private val detailsItemsBuilder: OrderCommissionItemsBuilder,
    trigger: MediatorLiveData<*>
) : StateController(trigger), OrderCommissionsViewState, OrderCommissionsStateEditor {

    /**
     * Represents commissions phrase
     */
    private val commissionsPhrase
        get() =
            if (quote.instrument.instrumentType == InstrumentTypeEnum.SB) R.string.wQ else R.string.vQ
    /**
     * Represents commission items list
     */
    private val itemsLiveData = CosmosLiveData<List<OrderCommissionsItem>>()

    /**
     * Represents total amount item
     */
    private val footerLiveData = CosmosLiveData<OrderCommissionsItem>()

    /**
     * Represents commissions details visibility state
     */
    private val detailsVisibleLiveData = CosmosLiveData<Boolean>().apply {
        // Details stay hidden until updateOrder receives a non-empty result that is not the first
        // update.
        defaultValue = false
    }

    /**
     * Represents Commissions Section details expansion state
     */
    private val expandedLiveData = CosmosLiveData<Boolean>().apply {
        // The feature flag is read once at construction, so a later change to it does not affect
        // this controller.
        val openByDefault = app.properties.isFeatureEnabled("commissions.calculation.open_by_default.enabled")
        dispatchValue(openByDefault)
    }

    /**
     * Represents view editing allowness
     */
    private var editingAllowed = true

    /**
     * Represents view modifying allowness
     */
    private var changesAllowed = true
    /**
     * Represents default days held value in commissions calculation
     */
    private var daysHeld = 1

    /**
     * Represents [QuoteTO] object
     */
    private var quote = QuoteTO.EMPTY

    /**
     * Represents [CommissionDetailsTO] object
     */
    private var commissionDetails: CommissionDetailsTO = CommissionDetailsTO.EMPTY

    /**
     * Represents isBuy boolean flag - open buy or sell
     */
    private var isBuy = false

    /**
     * Represents instrument currency string code
     */
    private var currency = ""
    /**
     * Represents once created or updated protected order
     */
    private var order: ProtectedOrder? = null


    /**
     * Updates commissions data list
     *
     * @param order [ProtectedOrder] object
     * @param quote [QuoteTO] object
     * @param commissionResult [CommissionDetailsTO] object
     * @param isBuy boolean flag - open buy or sell
     * @param instrumentCurrency string code of instrument currency
     * @param daysHeldValue days held value
     */
    private fun updateCommissions(order: ProtectedOrder, quote: QuoteTO, commissionResult: CommissionDetailsTO, isBuy: Boolean, instrumentCurrency: String, daysHeldValue: Int) {
        // Items and footer come from the same build and are dispatched together, so the list and
        // the total never come from different inputs.
        val allOrderCommissions = detailsItemsBuilder.buildItems(order, quote, commissionResult, isBuy, instrumentCurrency, daysHeldValue)
        itemsLiveData.dispatchValue(allOrderCommissions.items)
        footerLiveData.dispatchValue(allOrderCommissions.totalAmountItem)
    }

    override fun setEditingAllowed(allow: Boolean) {
        editingAllowed = allow
    }

    /**
     * daysHeld is stored even when no order exists yet. It is then used by the next accepted
     * updateOrder, and nothing is recomputed now.
     */
    override fun setValue(newValue: Int) {
        daysHeld = newValue
        order
            ?.let {
                updateCommissions(it, quote, commissionDetails, isBuy, currency, newValue)
            }
    }

    override val messageStringId
        get() = commissionsPhrase

    /**
     * Handle commission changes
     *
     * @param action [CommissionsChangeAction]
     */
    fun onCommissionsChange(action: CommissionsChangeAction) {
        // Any other CommissionsChangeAction subtype is ignored.
        when (action) {
            is ManualChangeDaysHeldAction -> setValue(action.daysHeld)
        }
    }

    /**
     * Hide commissions details
     */
    fun hideDetails() {
        detailsVisibleLiveData.dispatchValue(false)
    }

    /**
     * Show commissions details
     */
    fun showDetails() {
        detailsVisibleLiveData.dispatchValue(true)
    }

    override val commissionItems: LiveData<List<OrderCommissionsItem>> = itemsLiveData

    override val commissionsEnabled: LiveData<OrderCommissionsItem> = footerLiveData

    /**
     * The cast throws ClassCastException for any action that is not a CommissionsChangeAction.
     */
    override fun handle(action: CommissionsChangeAction) = onCommissionsChange(action)

    override fun setCommissionsAllowed(allow: Boolean) {
        changesAllowed = allow
    }

    override val sectionExpanded: LiveData<Boolean> = expandedLiveData

    override val loading: LiveData<Boolean> = detailsVisibleLiveData

    /**
     * Represents updated order
     *
     * @param order [ProtectedOrder] object
     * @param quote [QuoteTO] object
     * @param commissionResult [CommissionDetailsTO] object
     * @param isBuy boolean flag - open buy or sell
     * @param instrumentCurrency string code of instrument currency
     * @param isFirstUpdate first commission update flag
     */
    fun updateOrder(order: ProtectedOrder, quote: QuoteTO, commissionResult: CommissionDetailsTO, isBuy: Boolean, instrumentCurrency: String, isFirstUpdate: Boolean) {
        // Both an EMPTY result and the first update only hide details. The stored inputs are kept,
        // so a later setValue recomputes from the last accepted data.
        if (commissionResult != CommissionDetailsTO.EMPTY && !isFirstUpdate) {
            // The inputs are stored before recomputing, so a later setValue from the stepper
            // rebuilds with these same values.
            this.order = order
            this.quote = quote
            this.commissionDetails = commissionResult
            this.isBuy = isBuy
            this.currency = instrumentCurrency
            updateCommissions(order, quote, commissionResult, isBuy, instrumentCurrency, daysHeld)
            // Details are shown only after the new items and footer have been dispatched.
            showDetails()
        } else {
            hideDetails()
        }
    }
}
