/*
 * Models a header for an instrument with one pending order, adding target price, current price,
 * direction and amount to SingleTradeInstrumentHeaderItem. The remaining values are forwarded to
 * that base class, with opeInstrumentAction passed as the base openInstrumentAction.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/** Header item of an instrument with a single order.*/
class SingleOrderInstrumentHeaderItem(
    id: Int,
    instrumentName: String,
    instrumentSymbol: String,
    val targetPrice: String,
    val currentPrice: String,
    val isBuy: Boolean,
    portfolioItemSource: PortfolioItemSource,
    closeAction: NavAction,
    editAction: NavAction,
    opeInstrumentAction: NavAction,
    availabilityStatus: AvailabilityStatus,
    instrumentIconUrl: String,
    val amount: String,
    isStopLossEnabled: Boolean,
    isTakeProfitEnabled: Boolean
) : SingleTradeInstrumentHeaderItem(
    id,
    instrumentName,
    instrumentSymbol,
    portfolioItemSource,
    closeAction,
    editAction,
    opeInstrumentAction,
    availabilityStatus,
    isStopLossEnabled,
    isTakeProfitEnabled,
    instrumentIconUrl
) {
    /**
     * super.equals supplies the class check and the base field comparison, and that comparison
     * leaves out the id. amount and the stop-loss and take-profit flags are compared nowhere, so
     * orders that differ only in those values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SingleOrderInstrumentHeaderItem

        if (targetPrice != other.targetPrice) return false
        if (currentPrice != other.currentPrice) return false
        if (isBuy != other.isBuy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + targetPrice.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + isBuy.hashCode()

        return result
    }

    companion object
}
