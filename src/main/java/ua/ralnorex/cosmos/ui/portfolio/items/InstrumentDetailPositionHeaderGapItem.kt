/*
 * Describes a spacer row for instrument detail position headers, with a caller-supplied id and a
 * dimension resource for its height; it shares its layout resource with
 * PortfolioInstrumentHeaderItem, and the runtime class check keeps the two from comparing equal.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class InstrumentDetailPositionHeaderGapItem(
    id: Int,
    val spaceDimenRes: Int
) :
    CosmosPortfolioItem(id, R.layout.me) {

    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as InstrumentDetailPositionHeaderGapItem

        if (itemId != other.itemId) return false
        if (spaceDimenRes != other.spaceDimenRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + spaceDimenRes.hashCode()
        return result
    }

    companion object
}
