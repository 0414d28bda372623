/*
 * Holds one table row made of three display strings (tier, positionSize and margin) plus the base
 * id and background, which defaults to Square(R.attr.w). Two rows are equal when their classes
 * match, their base state is equal and all three strings are equal. hashCode folds the same three
 * strings into the base hash in that order.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square

@StabilityInferred(parameters = 1)
class TieredMarginItem internal constructor(
    id: Int,
    val tier: String,
    val positionSize: String,
    val margin: String,
    background: BackgroundRes = Square(R.attr.w),
) : CosmosInfoItem(id, background) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TieredMarginItem

        if (tier != other.tier) return false
        if (positionSize != other.positionSize) return false
        return margin == other.margin
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + positionSize.hashCode()
        result = 31 * result + margin.hashCode()
        return result
    }
}
