/*
 * Header row for an overnight tier list that pairs a title resource id with a description resource
 * id, on a RoundTop background from R.attr.w.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.RoundTop

class OvernightTierHeadInfoItem(
    id: Int,
    val titleRes: Int,
    val descRes: Int
) : CosmosInfoItem(id, RoundTop(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OvernightTierHeadInfoItem

        if (titleRes != other.titleRes) return false
        if (descRes != other.descRes) return false

        return true
    }

    /**
     * Example: with a base hash of 1, titleRes 2 and descRes 3, the result is (1*31+2)*31+3 =
     * 1026.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + descRes
        return result
    }

    companion object
}
