/*
 * Describes one tier row with level, holding-days, long and short texts as plain Strings. The
 * caller picks its background, so rows in one list can differ in shape. equals checks
 * holdingDaysText last while hashCode mixes it in second, but both cover the same four fields.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes

class OvernightTierItemInfoItem(
    id: Int,
    val levelText: String,
    val holdingDaysText: String,
    val longValue: String,
    val shortValue: String,
    itemBackground: BackgroundRes
) : CosmosInfoItem(id, itemBackground) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OvernightTierItemInfoItem

        if (levelText != other.levelText) return false
        if (longValue != other.longValue) return false
        if (shortValue != other.shortValue) return false
        return holdingDaysText == other.holdingDaysText
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + levelText.hashCode()
        result = 31 * result + holdingDaysText.hashCode()
        result = 31 * result + longValue.hashCode()
        result = 31 * result + shortValue.hashCode()
        return result
    }

    companion object
}
