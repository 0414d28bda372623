/*
 * Describes a plain spacer row in the portfolio list whose height comes from a dimension resource;
 * the caller supplies the id, and equality adds the spacing resource to the base id and layout
 * check.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class PortfolioGapItem(
    id: Int,
    val spaceDimenRes: Int
) : CosmosPortfolioItem(id, R.layout.he) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PortfolioGapItem

        if (spaceDimenRes != other.spaceDimenRes) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + spaceDimenRes
        return result
    }

    companion object
}
