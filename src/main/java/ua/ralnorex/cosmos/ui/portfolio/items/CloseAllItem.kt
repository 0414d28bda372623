/*
 * Describes a close-all row in the portfolio list, made of a title string resource, the
 * instrument, the source of the items, the nav action to run and an optional buy/sell direction.
 * The caller supplies the id, and equals and hashCode add each of these fields to the base id and
 * layout check.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource

@StabilityInferred(parameters = 0)
class CloseAllItem(
    id: Int,
    @StringRes val titleRes: Int,
    val instrumentSymbol: String,
    val portfolioItemSource: PortfolioItemSource,
    val navAction: NavAction,
    val directionBuy: Boolean? = null
) : CosmosPortfolioItem(id, R.layout.ie) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CloseAllItem

        if (instrumentSymbol != other.instrumentSymbol) return false
        if (portfolioItemSource != other.portfolioItemSource) return false
        if (navAction != other.navAction) return false
        if (directionBuy != other.directionBuy) return false
        if (titleRes != other.titleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + navAction.hashCode()
        result = 31 * result + portfolioItemSource.hashCode()
        result = 31 * result + titleRes.hashCode()
        // A missing direction adds 0, while true and false add 1231 and 1237, so the three states
        // hash differently.
        result = 31 * result + (directionBuy?.hashCode() ?: 0)
        return result
    }

    companion object

}
