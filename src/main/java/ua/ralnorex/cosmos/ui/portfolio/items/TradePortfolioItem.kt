/*
 * Models one trade row, keeping the instrument, amount, direction, open rate, price, sold/bought
 * and source texts here. Stop-loss and take-profit flags, item source, edit and delete actions,
 * status and child styling go to the parent. Equality and hashing extend the parent's with this
 * class's own fields.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import android.content.res.Resources
import android.view.Gravity

import androidx.compose.runtime.internal.StabilityInferred

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/**
 * childItemBgRes defaults to Resources.ID_NULL and childItemGravity to Gravity.CENTER, so callers
 * can omit both for a row with no background resource and centred child content.
 */
@StabilityInferred(parameters = 1)
open class TradePortfolioItem(
    id: Int,
    val instrumentSymbol: String,
    val instrumentDisplayName: String,
    val amount: String,
    val isSell: Boolean,
    val openRate: String,
    val price: String,
    val priceDiff: Int,
    val soldBought: String,
    val index: Int,
    isStopLossEnabled: Boolean,
    isTakeProfitEnabled: Boolean,
    portfolioItemSource: PortfolioItemSource,
    navActionEdit: NavAction,
    navActionDelete: NavAction,
    availabilityStatus: AvailabilityStatus,
    childItemBgRes: Int = Resources.ID_NULL,
    childItemGravity: Int = Gravity.CENTER,
    val source: String
) : PortfolioItem(id, isStopLossEnabled, isTakeProfitEnabled, portfolioItemSource, navActionEdit, navActionDelete, availabilityStatus, childItemBgRes, childItemGravity) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class means an instance of a subclass of this open class
        // never equals a plain TradePortfolioItem, even with identical fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradePortfolioItem

        if (instrumentSymbol != other.instrumentSymbol) return false
        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (amount != other.amount) return false
        if (isSell != other.isSell) return false
        if (openRate != other.openRate) return false
        if (price != other.price) return false
        if (priceDiff != other.priceDiff) return false
        if (soldBought != other.soldBought) return false
        if (source != other.source) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Folds in the same fields that equals compares, though in a different order. The order
     * changes only the resulting number, so equal items still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + isSell.hashCode()
        result = 31 * result + openRate.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceDiff
        result = 31 * result + soldBought.hashCode()
        result = 31 * result + index
        result = 31 * result + source.hashCode()
        return result
    }

    companion object
}
