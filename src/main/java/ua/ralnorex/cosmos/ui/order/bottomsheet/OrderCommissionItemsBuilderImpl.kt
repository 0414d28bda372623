/*
 * Builds the list of commission rows shown in an order bottom sheet. buildItems first turns the
 * order, quote and commission result into a CommissionDetailsModel through the inherited
 * detailsTransformer. It then picks the new-order or position layout from the commissions type.
 * Each layout appends rows through addIfValid, captures the last row as the total, then replaces
 * that row in the list with a bottom divider. The days-held stepper takes its limits from minValue
 * and maxValue, which also fill its error text.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.order.commissions.data.BaseOrderCommissionItemsBuilder
import ua.gartevan.cosmos.ui.order.commissions.data.CommissionsType
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStepperItem
import ua.gartevan.cosmos.ui.order.commissions.data.model.AllOrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionDetailsModel
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.IntValType

class OrderCommissionItemsBuilderImpl(
    commissionsType: CommissionsType
) : BaseOrderCommissionItemsBuilder(commissionsType) {

    /**
     * Serves as the stepper minimum through minValue. Nothing in this class changes it, so the
     * lower bound is 0.
     */
    private var daysHeld: Int = 0

    override val minValue: Int
        get() = daysHeld

    /**
     * Upper bound for the days-held stepper, exposed through maxValue and shown in the stepper's
     * error message.
     */
    private val maxDaysHeld: Int = 10000
    override val maxValue: Int
        get() = maxDaysHeld

    private fun newOrderItems(commissionResultTO: CommissionDetailsModel): AllOrderCommissionsItem {
        // Uses exact double equality. At exactly 1.0 the conversion rate row and the five rows
        // gated on the same flag below are left out; a rate such as 1.08 keeps all six.
        val isConversionRateParity = commissionResultTO.conversionRate.value == 1.0
        // All items
        val orderCommissionsItems = arrayListOf<OrderCommissionsItem>()

        // Details
        addIfValid(orderCommissionsItems, commissionResultTO.volume, addDivider = true)
        // The order of these calls is the order in which the rows are listed.
        addIfValid(orderCommissionsItems, commissionResultTO.instrumentSpread, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.entryPrice, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.currentPrice, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.endOfTheDayPrice, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.swapRate, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.swapConversionFeePercent, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.pnlConversionFeePercent, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.marginConversionFeePercent, addDivider = true)

        // Conversion rate
        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.conversionRate, addDivider = true)
        }

        // Commission
        addIfValid(orderCommissionsItems, commissionResultTO.commission)

        // Spread
        orderCommissionsItems.add(OrderCommissionsDividerItem("SPREAD_DIVIDER", false, false, true))
        // The instrument-side spread goes before the plain spread row, and only when the rate is
        // not 1.0.
        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.spreadInst, addDivider = true)
        }
        addIfValid(orderCommissionsItems, commissionResultTO.spread, addDivider = true)

        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.conversionFeePercAcc, addDivider = true)
        }

        // Open commission
        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.openCommissionInst, addDivider = true)
        }
        addIfValid(orderCommissionsItems, commissionResultTO.openCommission, addDivider = true)

        // Close commission
        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.closeCommissionInst, addDivider = true)
        }
        addIfValid(orderCommissionsItems, commissionResultTO.closeCommission, addDivider = true)

        addIfValid(orderCommissionsItems, commissionResultTO.pnlConversionFeePercentAcc, addDivider = true)
        // No addDivider here because DAYS_HELD_DIVIDER comes next.
        addIfValid(orderCommissionsItems, commissionResultTO.marginConversionFeePercentAcc)

        // Overnight fee
        orderCommissionsItems.add(OrderCommissionsDividerItem("DAYS_HELD_DIVIDER", false, false, true))
        // The stepper is added on every call, whatever addIfValid does with the rows around it.
        orderCommissionsItems.add(daysHeldStepperItem(commissionResultTO.daysHeld))
        if (!isConversionRateParity) {
            addIfValid(orderCommissionsItems, commissionResultTO.swapInst, addDivider = true)
        }

        addIfValid(orderCommissionsItems, commissionResultTO.swap, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.swapConversionFeePercentAcc)

        // This must be the last row added, because the next step takes the list's last element as
        // the total. If addIfValid skips it, the row added just before becomes the total instead.
        addIfValid(orderCommissionsItems, commissionResultTO.totalAmountPayable)
        val headerItem = AllOrderCommissionsItem(
            items = orderCommissionsItems,
            totalAmountItem = orderCommissionsItems.last()
        )
        // Add divider to the bottom
        orderCommissionsItems.removeLast()
        // The total row is removed after being captured, so the list ends with a bottom divider
        // instead of the total. The total stays reachable through totalAmountItem.
        orderCommissionsItems.add(OrderCommissionsDividerItem("BOTTOM_DIVIDER", false, false, true))

        return headerItem
    }

    /**
     * Shorter layout with swap financing, margin adjustment, open and close commissions, then the
     * total. It has no conversion-rate gating and no stepper.
     */
    private fun positionItems(commissionResultTO: CommissionDetailsModel): AllOrderCommissionsItem {
        // All items
        val orderCommissionsItems = arrayListOf<OrderCommissionsItem>()

        // Swap finance
        addIfValid(orderCommissionsItems, commissionResultTO.swapFinancing, addDivider = true)

        // Margin adjustment
        addIfValid(orderCommissionsItems, commissionResultTO.marginAdjustment, addDivider = true)

        // Commissions
        addIfValid(orderCommissionsItems, commissionResultTO.openCommission, addDivider = true)
        addIfValid(orderCommissionsItems, commissionResultTO.closeCommission, addDivider = true)

        // Total amount payable
        addIfValid(orderCommissionsItems, commissionResultTO.totalAmountPayable)

        // last() throws NoSuchElementException on an empty list, and this layout adds no
        // unconditional rows first. At least one of these rows must therefore pass addIfValid.
        val headerItem = AllOrderCommissionsItem(
            items = orderCommissionsItems,
            totalAmountItem = orderCommissionsItems.last()
        )
        orderCommissionsItems.removeLast()
        // Same swap of the total for a bottom divider as in newOrderItems, but the divider's
        // second flag is true here.
        orderCommissionsItems.add(OrderCommissionsDividerItem("BOTTOM_DIVIDER", false, true, true))

        return headerItem
    }

    /**
     * The error text is R.string.NQ filled with minValue and maxValue as strings, which are "0"
     * and "10000" with the fields above.
     */
    private fun daysHeldStepperItem(intValType: IntValType): OrderCommissionsStepperItem =
        OrderCommissionsStepperItem(
            name = localizationManager.getText(intValType.titleRes),
            value = intValType.value,
            errorMessage = localizationManager.getText(R.string.NQ, minValue.toString(), maxValue.toString()),
            minValue = minValue,
            maxValue = maxValue,
            tooltipValueRes = intValType.tooltipRes,
            showDivider = true
        )

    override fun buildItems(
        order: ProtectedOrder,
        quote: QuoteTO,
        commissionResult: CommissionDetailsTO,
        isBuy: Boolean,
        instrumentCurrency: String,
        daysHeldValue: Int
    ): AllOrderCommissionsItem {

        // The transform runs first so that either layout reads one model built from the same
        // inputs, including daysHeldValue.
        val commissionDetailsModel: CommissionDetailsModel =
            detailsTransformer.transform(order, quote, commissionResult, isBuy, instrumentCurrency, daysHeldValue)

        // This when is an expression over the enum, so it must be exhaustive. A new
        // CommissionsType value will not compile until it gets a branch here.
        return when (commissionsType) {
            CommissionsType.NEW_ORDER -> newOrderItems(commissionDetailsModel)
            CommissionsType.POSITION -> positionItems(commissionDetailsModel)
        }
    }

    companion object
}
