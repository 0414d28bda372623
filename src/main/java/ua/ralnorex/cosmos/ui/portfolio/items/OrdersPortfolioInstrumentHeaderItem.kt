/*
 * Describes the instrument header row on the orders side of the portfolio, adding an order count
 * and a price string to PortfolioInstrumentHeaderItem and passing everything else to it.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

/**
 * Overrides equals and hashCode so ordersCount and instrumentPrice are part of equality,
 * together with the runtime class and the fields declared in PortfolioInstrumentHeaderItem
 * that the inherited equals compares.
 */
@StabilityInferred(parameters = 1)
class OrdersPortfolioInstrumentHeaderItem(
    id: Int,
    instrumentName: String,
    instrumentSymbol: String,
    val ordersCount: String,
    val instrumentPrice: String,
    expanded: DiffableFieldWrapper,
    portfolioItemSource: PortfolioItemSource,
    action: PortfolioAction,
    navAction: NavAction?,
    availabilityStatus: AvailabilityStatus,
    instrumentIconUrl: String,
    navActionDelete: NavAction?
) : PortfolioInstrumentHeaderItem(
    id,
    instrumentName,
    instrumentSymbol,
    expanded,
    portfolioItemSource,
    action,
    navAction,
    availabilityStatus,
    instrumentIconUrl,
    navActionDelete
) {

    override fun equals(other: Any?): Boolean {
        // The inherited equals already requires the same runtime class, so once it passes, the is
        // check below only smart-casts other for the field reads.
        if (!super.equals(other)) return false
        if (other !is OrdersPortfolioInstrumentHeaderItem) return false
        return ordersCount == other.ordersCount && instrumentPrice == other.instrumentPrice
    }

    override fun hashCode(): Int {
        // Starting from the inherited hash layers the two extra fields on top of everything the
        // parent folds in.
        var result = super.hashCode()
        result = 31 * result + ordersCount.hashCode()
        result = 31 * result + instrumentPrice.hashCode()
        return result
    }

    companion object
}
