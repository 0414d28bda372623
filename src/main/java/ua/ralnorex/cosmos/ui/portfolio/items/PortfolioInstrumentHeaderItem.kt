/*
 * Describes the header row for one instrument in the portfolio, with its name, symbol, icon,
 * source, action, availability and optional nav actions, and with its expanded state wrapped in a
 * DiffableFieldWrapper. The class is open so OrdersPortfolioInstrumentHeaderItem can add fields,
 * and that subclass builds on this equals, which requires the exact runtime class.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

@StabilityInferred(parameters = 0)
open class PortfolioInstrumentHeaderItem(
    id: Int,
    val instrumentName: String,
    val instrumentSymbol: String,
    val expanded: DiffableFieldWrapper,
    val portfolioItemSource: PortfolioItemSource,
    val action: PortfolioAction,
    val navAction: NavAction?,
    val availabilityStatus: AvailabilityStatus,
    val instrumentIconUrl: String,
    val navActionDelete: NavAction?
) : CosmosPortfolioItem(id, R.layout.me) {

    override fun equals(other: Any?): Boolean {
        // With no identity shortcut, every call runs the full checks; the exact class test means a
        // base header never equals an orders header, even when all shared fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PortfolioInstrumentHeaderItem

        if (instrumentName != other.instrumentName) return false
        if (instrumentSymbol != other.instrumentSymbol) return false
        // Only the wrapped values are compared here, so two headers holding different wrapper
        // objects with the same expanded value are equal.
        if (expanded.value != other.expanded.value) return false
        if (portfolioItemSource != other.portfolioItemSource) return false
        if (action != other.action) return false
        if (navAction != other.navAction) return false
        if (instrumentIconUrl != other.instrumentIconUrl) return false
        if (navActionDelete != other.navActionDelete) return false
        if (availabilityStatus != other.availabilityStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + portfolioItemSource.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + (navActionDelete?.hashCode() ?: 0)
        result = 31 * result + instrumentIconUrl.hashCode()
        return result
    }

    companion object

}
