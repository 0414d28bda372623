/*
 * Represents a portfolio item, built on layout R.layout.be, that carries edit and delete
 * navigation actions, stop-loss and take-profit flags, a source, an availability status and
 * child-row background and gravity values. Its equals and hashCode extend CosmosPortfolioItem's
 * versions with this class's own fields. Two items therefore match only when the base comparison
 * passes and every added field except childItemGravity is the same.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/** A base class for portfolio items with edit and delete actions.*/
open class PortfolioItem(
    id: Int,
    val isStopLossEnabled: Boolean,
    val isTakeProfitEnabled: Boolean,
    val portfolioItemSource: PortfolioItemSource,
    val navActionEdit: NavAction,
    val navActionDelete: NavAction,
    val availabilityStatus: AvailabilityStatus,
    var childItemBgRes: Int,
    var childItemGravity: Int
) : CosmosPortfolioItem(id, R.layout.be) {
    /**
     * The javaClass check means a subclass instance never equals a plain PortfolioItem, even when
     * every field is identical. childItemGravity is not compared, so two items that differ only in
     * gravity are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PortfolioItem

        if (navActionEdit != other.navActionEdit) return false
        if (navActionDelete != other.navActionDelete) return false
        if (isTakeProfitEnabled != other.isTakeProfitEnabled) return false
        if (isStopLossEnabled != other.isStopLossEnabled) return false
        if (availabilityStatus != other.availabilityStatus) return false
        if (childItemBgRes != other.childItemBgRes) return false
        if (portfolioItemSource != other.portfolioItemSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + navActionEdit.hashCode()
        result = 31 * result + navActionDelete.hashCode()
        result = 31 * result + isTakeProfitEnabled.hashCode()
        result = 31 * result + isStopLossEnabled.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + portfolioItemSource.hashCode()
        result = 31 * result + childItemBgRes.hashCode()

        return result
    }

    companion object
}
