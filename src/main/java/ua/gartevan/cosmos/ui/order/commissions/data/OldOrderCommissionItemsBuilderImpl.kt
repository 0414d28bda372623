/*
 * Builds the new-order commission list from the transformer's output in a fixed row order,
 * filtering each field through addIfValid. When the conversion rate is exactly 1.0, the conversion
 * rows and the instrument-currency variants are left out. The days-held stepper and the numbered
 * dividers are always added. The footer is taken from the list before a closing divider is
 * appended.
 */
package ua.gartevan.cosmos.ui.order.commissions.data

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.order.commissions.data.model.AllOrderCommissionsItem

/**
 * Represents old implementation of data preparing for [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView]
 */
class OldOrderCommissionItemsBuilderImpl : BaseOrderCommissionItemsBuilder(CommissionsType.NEW_ORDER) {

    companion object {
        /**
         * Represents stepper min value
         */
        private const val minStepperValue = 1

        /**
         * Represents stepper max value
         */
        private const val maxStepperValue = 99
    }

    override fun buildItems(
        order: ProtectedOrder,
        quote: QuoteTO,
        commissionResult: CommissionDetailsTO,
        isBuy: Boolean,
        instrumentCurrency: String,
        daysHeldValue: Int
    ): AllOrderCommissionsItem {
        val itemsFeed = detailsTransformer.transform(order, quote, commissionResult, isBuy, instrumentCurrency, daysHeldValue)
        // The comparison is exact: a rate of 1.0 gives 1 and hides seven rows below, while 0.9999
        // or NaN gives 0 and leaves those rows to the usual validity check.
        val isSBInstrument = if((itemsFeed.conversionRate.value) == 1.0) 1 else 0
        val itemsList  =  mutableListOf<OrderCommissionsItem>()
        itemsList.apply {
            addIfValid(this,itemsFeed.volume)
            addIfValid(this,itemsFeed.instrumentSpread)
            addIfValid(this,itemsFeed.entryPrice)
            addIfValid(this,itemsFeed.currentPrice)
            addIfValid(this,itemsFeed.endOfTheDayPrice)
            addIfValid(this,itemsFeed.commission)
            addIfValid(this,itemsFeed.swapRate)
            if(isSBInstrument == 0) {
                addIfValid(this, itemsFeed.conversionFee)
            }
            if(isSBInstrument == 0) {
                addIfValid(this, itemsFeed.conversionRate)
            }
            // This row is added without validation, so the stepper shows even for a zero days-held
            // value; its bounds come from minValue and maxValue below.
            add(createStepperItem(itemsFeed.daysHeld, R.string.MQ))
            add(OrderCommissionsDividerItem("1"))
            if(isSBInstrument == 0) {
                addIfValid(this,itemsFeed.openCommissionInst)
            }
            addIfValid(this,itemsFeed.openCommission)
            if(isSBInstrument == 0) {
                addIfValid(this,itemsFeed.closeCommissionInst)
            }
            addIfValid(this,itemsFeed.closeCommission)
            if(isSBInstrument == 0) {
                // Both spread rows pass isZeroValid, so a zero spread still shows while NaN is
                // dropped.
                addIfValid(this,itemsFeed.spreadInst, true)
            }
            addIfValid(this,itemsFeed.spread, true)
            if(isSBInstrument == 0) {
                addIfValid(this,itemsFeed.swapInst)
            }
            addIfValid(this,itemsFeed.swap)
            if(isSBInstrument == 0) {
                addIfValid(this, itemsFeed.conversionFeePercAcc)
            }
            add(OrderCommissionsDividerItem("2", false))
            addIfValid(this,itemsFeed.totalAmountPayable)
        }

        // last() cannot throw, because the stepper and the divider rows are always added. The
        // footer is whatever row came last, which is the total amount payable only when it passed
        // validation.
        val totalAmountItem = AllOrderCommissionsItem(itemsList, itemsList.last())
        itemsList.apply {
            // This divider is appended after the footer was chosen, so the footer can never be
            // this divider.
            add(OrderCommissionsDividerItem("3", false))
        }

        return totalAmountItem
    }

    /**
     * The stepper allows 1 through 99 days; createStepperItem in the base class reads these
     * values.
     */
    override val minValue = minStepperValue
    override val maxValue = maxStepperValue

}
