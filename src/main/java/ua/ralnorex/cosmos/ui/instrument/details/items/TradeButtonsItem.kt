/*
 * Holds the state for a pair of trade buttons: the amounts to show, whether buy and sell are each
 * enabled, and the navigation action each one fires. The background is always Transparent. Both
 * actions are var and may be null, and equals and hashCode include them, so reassigning either one
 * after construction changes how the item compares and hashes.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.Transparent
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues

@StabilityInferred(parameters = 0)
class TradeButtonsItem internal constructor(
    id: Int,
    val tradeAmountValues: TradeAmountValues,
    val buyEnabled: Boolean,
    val sellEnabled: Boolean,
    var sellAction: NavAction?,
    var buyAction: NavAction?,
) : CosmosInfoItem(id, Transparent()) {

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeButtonsItem

        if (tradeAmountValues != other.tradeAmountValues) return false
        if (buyEnabled != other.buyEnabled) return false
        if (sellEnabled != other.sellEnabled) return false
        if (sellAction != other.sellAction) return false
        return buyAction == other.buyAction
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tradeAmountValues.hashCode()
        result = 31 * result + buyEnabled.hashCode()
        result = 31 * result + sellEnabled.hashCode()
        // A null sellAction or buyAction adds 0, so two items whose actions are both null differ
        // in hash only by their other fields.
        result = 31 * result + (sellAction?.hashCode() ?: 0)
        result = 31 * result + (buyAction?.hashCode() ?: 0)
        return result
    }
}
