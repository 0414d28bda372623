/*
 * Describes the header row for one instrument, showing its display name, a coloured price and an
 * optional icon and quote, with an expanded flag and an optional nav action. Its id is the hash of
 * the display name, so headers with the same name are matched as one item when the list updates.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.api.QuoteTO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

@StabilityInferred(parameters = 0)
class HeaderPortfolioItem(
    val instrumentDisplayName: String,
    val price: String,
    val navAction: NavAction?,
    val priceColor: Int,
    val availabilityStatus: AvailabilityStatus,
    val instrumentSymbol: String,
    private val expanded: Boolean,
    val instrumentIconUrl: String = "",
    val quoteTo: QuoteTO? = null
) : CosmosPortfolioItem(
    instrumentDisplayName.hashCode(),
    R.layout.Wd
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base check also compares itemId and layout, which for two headers comes down to
        // comparing display-name hashes.
        if (!super.equals(other)) return false

        other as HeaderPortfolioItem

        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (price != other.price) return false
        if (navAction != other.navAction) return false
        if (priceColor != other.priceColor) return false
        if (availabilityStatus != other.availabilityStatus) return false
        // Because expanded takes part in equality, toggling it alone yields an unequal item;
        // quoteTo is neither compared here nor hashed below, so a change in the quote alone leaves
        // items equal.
        if (expanded != other.expanded) return false
        if (instrumentIconUrl != other.instrumentIconUrl) return false
        if (instrumentSymbol != other.instrumentSymbol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + priceColor.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + instrumentIconUrl.hashCode()
        return result
    }

    companion object

}
