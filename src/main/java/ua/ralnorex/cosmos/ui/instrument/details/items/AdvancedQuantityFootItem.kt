/*
 * Defines a list item with no content of its own, identified only by its id and a background that
 * defaults to a bottom-rounded shape.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom

@StabilityInferred(parameters = 1)
class AdvancedQuantityFootItem(
    id: Int,
    background: BackgroundRes = RoundBottom(R.attr.w)
) : CosmosInfoItem(
    id,
    background
) {

    /**
     * Equal only when the classes match, the superclass agrees, and both id and background are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AdvancedQuantityFootItem
        if (id != other.id) return false
        if (background != other.background) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with the superclass hash and folds in id and background with multiplier 31, the
        // same fields equals compares.
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + background.hashCode()
        return result
    }

    companion object
}
