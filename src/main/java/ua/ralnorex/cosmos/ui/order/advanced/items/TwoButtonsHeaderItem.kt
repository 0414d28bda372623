/*
 * Describes a header row that holds trade amount values plus buy and up flags, with a
 * bottom-rounded background by default. equals and hashCode add these three fields to the base
 * item's comparison. Background is not compared here, so a different background only counts if the
 * base comparison covers it.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues

class TwoButtonsHeaderItem(
    id: Int,
    val tradeAmountValues: TradeAmountValues,
    val isBuy: Boolean,
    val isUp: Boolean,
    background: BackgroundRes = RoundBottom(bgTint = R.attr.v0),
) : CosmosInfoItem(
    id = id,
    background = background
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TwoButtonsHeaderItem

        // Compared through TradeAmountValues' own equals, and hashed below through its hashCode.
        // Both must agree for this item's equality to hold.
        if (tradeAmountValues != other.tradeAmountValues) return false
        if (isBuy != other.isBuy) return false
        if (isUp != other.isUp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tradeAmountValues.hashCode()
        result = 31 * result + isBuy.hashCode()
        result = 31 * result + isUp.hashCode()
        return result
    }

    companion object
}
