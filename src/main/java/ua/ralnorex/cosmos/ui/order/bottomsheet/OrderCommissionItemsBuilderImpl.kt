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

/**
 * Builds the commission breakdown for a new order or an open position, depending on
 * commissionsType.
 */
class OrderCommissionItemsBuilderImpl(
    commissionsType: CommissionsType
) : BaseOrderCommissionItemsBuilder(commissionsType) {

    /**
     * Never reassigned in this class, so the stepper's minimum is always 0.
     */
    private var daysHeld: Int = 0

    override val minValue: Int
        get() = daysHeld

    /**
     * Upper bound for the days-held stepper, also shown in its hint.
     */
    private val maxDaysHeld: Int = 10000
    override val maxValue: Int
        get() = maxDaysHeld

    private fun newOrderItems(commissionResultTO: CommissionDetailsModel): AllOrderCommissionsItem {
        // This is an exact double comparison: only a rate of exactly 1.0 hides the conversion
        // rows, while 0.9999 still shows them.
        val isConversionRateParity = commissionResultTO.conversionRate.value == 1.0
        // All items
        val orderCommissionsItems = arrayListOf<Any>()

        // Details
        orderCommissionsItems.addIfValid(commissionResultTO.volume)
        orderCommissionsItems.addIfValid(commissionResultTO.instrumentSpread)
        orderCommissionsItems.addIfValid(commissionResultTO.entryPrice)
        orderCommissionsItems.addIfValid(commissionResultTO.currentPrice)
        orderCommissionsItems.addIfValid(commissionResultTO.endOfTheDayPrice)
        orderCommissionsItems.addIfValid(commissionResultTO.swapRate)
        orderCommissionsItems.addIfValid(commissionResultTO.swapConversionFeePercent)
        orderCommissionsItems.addIfValid(commissionResultTO.pnlConversionFeePercent)
        orderCommissionsItems.addIfValid(commissionResultTO.marginConversionFeePercent)

        // Conversion rate
        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.conversionRate)
        }

        // Commission
        orderCommissionsItems.addIfValid(commissionResultTO.commission, showDivider = false)

        // Spread
        orderCommissionsItems.add(OrderCommissionsDividerItem("SPREAD_DIVIDER", false, false, true))
        // Each Inst row goes just before its matching row and is left out at parity.
        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.spreadInst, isIndented = true)
        }
        orderCommissionsItems.addIfValid(commissionResultTO.spread, isIndented = true)

        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.conversionFeePercAcc)
        }

        // Open commission
        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.openCommissionInst)
        }
        orderCommissionsItems.addIfValid(commissionResultTO.openCommission)

        // Close commission
        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.closeCommissionInst)
        }
        orderCommissionsItems.addIfValid(commissionResultTO.closeCommission)

        orderCommissionsItems.addIfValid(commissionResultTO.pnlConversionFeePercentAcc)
        orderCommissionsItems.addIfValid(commissionResultTO.marginConversionFeePercentAcc, showDivider = false)

        // Overnight fee
        orderCommissionsItems.add(OrderCommissionsDividerItem("DAYS_HELD_DIVIDER", false, false, true))
        // The stepper is always added, unlike the addIfValid rows.
        orderCommissionsItems.add(daysHeldStepperItem(commissionResultTO.daysHeld))
        if (!isConversionRateParity) {
            orderCommissionsItems.addIfValid(commissionResultTO.swapInst, isIndented = true)
        }

        orderCommissionsItems.addIfValid(commissionResultTO.swap, isIndented = true)
        orderCommissionsItems.addIfValid(commissionResultTO.swapConversionFeePercentAcc, showDivider = false)

        // This must be the last element. It becomes the header, so whatever is last at this point
        // has to be an OrderCommissionsItem or the cast throws.
        orderCommissionsItems.addIfValid(commissionResultTO.totalAmountPayable, showDivider = false)
        val headerItem = AllOrderCommissionsItem(
            children = orderCommissionsItems,
            header = orderCommissionsItems.last() as OrderCommissionsItem
        )
        // Add divider to the bottom
        orderCommissionsItems.removeLast()
        // The header was read first; removeLast then drops that same row from the list and the
        // bottom divider takes its place.
        orderCommissionsItems.add(OrderCommissionsDividerItem("BOTTOM_DIVIDER", false, false, true))

        return headerItem
    }

    /**
     * Shorter breakdown for an open position: swap financing, margin adjustment, commissions and
     * total.
     */
    private fun positionItems(commissionResultTO: CommissionDetailsModel): AllOrderCommissionsItem {
        // All items
        val orderCommissionsItems = arrayListOf<Any>()

        // Swap finance
        orderCommissionsItems.addIfValid(commissionResultTO.swapFinancing)

        // Margin adjustment
        orderCommissionsItems.addIfValid(commissionResultTO.marginAdjustment)

        // Commissions
        orderCommissionsItems.addIfValid(commissionResultTO.openCommission)
        orderCommissionsItems.addIfValid(commissionResultTO.closeCommission)

        // Total amount payable
        orderCommissionsItems.addIfValid(commissionResultTO.totalAmountPayable, showDivider = false)

        // If every addIfValid call added nothing, last() throws NoSuchElementException on the
        // empty list.
        val headerItem = AllOrderCommissionsItem(
            children = orderCommissionsItems,
            header = orderCommissionsItems.last() as OrderCommissionsItem
        )
        orderCommissionsItems.removeLast()
        orderCommissionsItems.add(OrderCommissionsDividerItem("BOTTOM_DIVIDER", false, true, true))

        return headerItem
    }

    /**
     * The hint is filled with the min and max, for example "0" and "10000".
     */
    private fun daysHeldStepperItem(intValType: IntValType): OrderCommissionsStepperItem =
        OrderCommissionsStepperItem(
            title = localizationManager.getText(intValType.titleRes),
            value = intValType.value,
            hint = localizationManager.getText(R.string.NQ, arrayOf(minValue.toString(), maxValue.toString())),
            minValue = minValue,
            maxValue = maxValue,
            tooltipId = intValType.tooltipRes,
            showDivider = true
        )

    override fun buildItems(
        order: ProtectedOrder,
        quote: QuoteTO?,
        commissionResult: CommissionDetailsTO?,
        isBuy: Boolean,
        instrumentCurrency: String,
        daysHeldValue: Int
    ): AllOrderCommissionsItem {

        // daysHeldValue is used only here; the stepper reads daysHeld from the resulting model.
        val commissionDetailsModel: CommissionDetailsModel =
            detailsTransformer.transform(order, quote, commissionResult, isBuy, instrumentCurrency, daysHeldValue)

        // This when has no else, so a new CommissionsType value must get a branch or this won't
        // compile.
        return when (commissionsType) {
            CommissionsType.NEW_ORDER -> newOrderItems(commissionDetailsModel)
            CommissionsType.POSITION -> positionItems(commissionDetailsModel)
        }
    }

    companion object
}
