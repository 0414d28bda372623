/*
 * Describes a spacer row in the instrument detail positions, tied to an instrument and a sell or
 * buy side, whose height comes from a dimension resource that defaults to R.dimen.K. The caller
 * supplies the id, and equality adds the spacing, the symbol and the side to the base id and
 * layout check.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class InstrumentDetailPositionChildGapItem(
    id: Int,
    val instrumentSymbol: String,
    val isSell: Boolean,
    val spaceDimenRes: Int = R.dimen.K
) :
    CosmosPortfolioItem(id, R.layout.b2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as InstrumentDetailPositionChildGapItem

        if (spaceDimenRes != other.spaceDimenRes) return false
        if (instrumentSymbol != other.instrumentSymbol) return false
        if (isSell != other.isSell) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + spaceDimenRes
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + isSell.hashCode()
        return result
    }

    companion object
}
