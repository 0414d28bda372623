/*
 * Defines a transparent spacer item whose size comes from a dimension resource, with a default
 * dimension when none is given.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.Transparent

@StabilityInferred(parameters = 1)
class GapItem(
    id: Int,
    val spaceDimenRes: Int = R.dimen.E
) : CosmosInfoItem(id, Transparent()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as GapItem
        if (spaceDimenRes != other.spaceDimenRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Adds the dimension resource id to 31 times the superclass hash, matching the one field
        // equals compares.
        result = 31 * result + spaceDimenRes
        return result
    }

    companion object
}
