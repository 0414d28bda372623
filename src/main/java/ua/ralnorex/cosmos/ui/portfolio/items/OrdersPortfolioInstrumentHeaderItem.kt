package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

/**
 * Does not override equals or hashCode, so ordersCount and instrumentPrice are not part of
 * equality. Two headers that differ only in count or price compare equal, because the inherited
 * equals compares the runtime class and the fields declared in PortfolioInstrumentHeaderItem.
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

    companion object
}
