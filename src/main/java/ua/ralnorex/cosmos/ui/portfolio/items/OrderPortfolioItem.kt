/*
 * Describes one order row in the portfolio, carrying display strings for the amount, open rate and
 * sold/bought text, plus its side, index and top padding. The stop-loss and take-profit flags, the
 * two nav actions, the source, the availability and the child-item background and gravity are
 * handed to PortfolioItem. equals defers to PortfolioItem first and then compares the fields
 * declared here.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

@StabilityInferred(parameters = 1)
class OrderPortfolioItem(
    id: Int,
    val instrumentSymbol: String,
    private val instrumentDisplayName: String,
    val amount: String,
    val isSell: Boolean,
    val openRate: String,
    stopLoss: Boolean,
    takeProfit: Boolean,
    val soldBought: String,
    private val index: Int,
    navActionEdit: NavAction,
    navActionDelete: NavAction,
    portfolioItemSource: PortfolioItemSource,
    availabilityStatus: AvailabilityStatus,
    val paddingTop: Int,
    childItemBgRes: Int,
    childItemGravity: Int
) : PortfolioItem(
    id,
    stopLoss,
    takeProfit,
    portfolioItemSource,
    navActionEdit,
    navActionDelete,
    availabilityStatus,
    childItemBgRes,
    childItemGravity
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Both the runtime class and PortfolioItem's own checks must pass before the fields
        // declared here are compared.
        if (!super.equals(other)) return false

        other as OrderPortfolioItem

        if (instrumentSymbol != other.instrumentSymbol) return false
        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (amount != other.amount) return false
        if (isSell != other.isSell) return false
        if (openRate != other.openRate) return false
        if (soldBought != other.soldBought) return false
        if (index != other.index) return false
        if (paddingTop != other.paddingTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + isSell.hashCode()
        result = 31 * result + openRate.hashCode()
        result = 31 * result + soldBought.hashCode()
        result = 31 * result + index
        // navActionEdit and navActionDelete are properties of PortfolioItem; they are folded in
        // here on top of super.hashCode(), after the order fields and before paddingTop.
        result = 31 * result + navActionEdit.hashCode()
        result = 31 * result + navActionDelete.hashCode()
        result = 31 * result + paddingTop.hashCode()
        return result
    }

    companion object
}
