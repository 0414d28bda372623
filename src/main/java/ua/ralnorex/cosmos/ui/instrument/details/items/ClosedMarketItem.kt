/*
 * Carries what a closed-market row needs: the market hours as a lazy string, whether trading
 * outside hours is allowed, and an optional navigation action, always on a round background.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazyString

@StabilityInferred(parameters = 0)
class ClosedMarketItem(
    id: Int,
    val marketOpenHours: LazyString<*>,
    val availableOutOfTradingHours: Boolean,
    val action: NavAction?
) : CosmosInfoItem(id, Round(R.attr.w)) {

    /**
     * Compares the hours, the flag and the action after the class and superclass checks; a null
     * action equals only another null action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ClosedMarketItem
        if (marketOpenHours != other.marketOpenHours) return false
        if (availableOutOfTradingHours != other.availableOutOfTradingHours) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + marketOpenHours.hashCode()
        result = 31 * result + availableOutOfTradingHours.hashCode()
        // A null action adds 0, so a null action and an action hashing to 0 give the same hash,
        // yet those items still compare unequal.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    companion object
}
