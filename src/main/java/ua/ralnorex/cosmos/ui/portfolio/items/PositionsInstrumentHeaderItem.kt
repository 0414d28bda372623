/*
 * Models an instrument header for a group of positions, adding net amount, direction, total P&L,
 * price, trading state, open time and display options to PortfolioInstrumentHeaderItem. Name,
 * symbol, expansion wrapper, source, action, navigation action, status, icon and delete action are
 * passed to that base class. Its equals and hashCode call the base versions first and then add
 * this class's own fields.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

/**
 * source has no default but follows several defaulted parameters, so a caller that leaves out
 * instrumentIconUrl, showHeader, navActionDelete or rootViewBgColor must pass source, and anything
 * after it, by name. isBuy is nullable, which gives it three distinct states: true, false and
 * null.
 */
class PositionsInstrumentHeaderItem(
    id: Int,
    instrumentName: String,
    instrumentSymbol: String,
    val netAmount: String,
    val isBuy: Boolean?,
    val totalPnlAmount: String,
    val pnlPositive: Boolean,
    val instrumentPrice: String,
    expanded: DiffableFieldWrapper,
    portfolioItemSource: PortfolioItemSource,
    action: PortfolioAction,
    navAction: NavAction,
    availabilityStatus: AvailabilityStatus,
    val isTrading: Boolean,
    val openTime: String,
    instrumentIconUrl: String = "",
    val showHeader: Boolean = true,
    navActionDelete: NavAction? = null,
    val rootViewBgColor: Int = R.color.a2,
    val source: String,
    val bothBuyAndSellExist: Boolean = false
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
    /**
     * There is no identity shortcut here. isTrading and openTime are not compared, so an item
     * whose only change is its open time or trading flag equals the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PositionsInstrumentHeaderItem

        if (netAmount != other.netAmount) return false
        if (isBuy != other.isBuy) return false
        if (totalPnlAmount != other.totalPnlAmount) return false
        if (pnlPositive != other.pnlPositive) return false
        if (instrumentPrice != other.instrumentPrice) return false
        if (showHeader != other.showHeader) return false
        if (rootViewBgColor != other.rootViewBgColor) return false
        if (source != other.source) return false
        if (bothBuyAndSellExist != other.bothBuyAndSellExist) return false
        if (availabilityStatus != other.availabilityStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + netAmount.hashCode()
        // A null isBuy hashes as 0, while true and false use Boolean.hashCode.
        result = 31 * result + (isBuy?.hashCode() ?: 0)
        result = 31 * result + totalPnlAmount.hashCode()
        result = 31 * result + pnlPositive.hashCode()
        result = 31 * result + instrumentPrice.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + showHeader.hashCode()
        result = 31 * result + rootViewBgColor.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + bothBuyAndSellExist.hashCode()
        return result
    }

    companion object
}
