/*
 * Holds the five display values of one live bonus row as lazy strings and a lazy int, on a fixed
 * rounded background, with value equality so list diffing can compare rows by content.
 * LiveBonusesBuilder creates these items, and LiveBonusesPayloadResolver and LiveBonusViewHolder
 * read their fields.
 */
package ua.ralnorex.cosmos.ui.bonuses.live.adapter

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString

class LiveBonusItem(
    id: Int,
    val type: LazyString<*>,
    val title: LazyString<*>,
    val progressString: LazyString<*>,
    val progressPercent: LazyInt<*>,
    val expired: LazyString<*>,
) : CosmosInfoItem(id, background = Round(R.attr.I0)) {

    companion object {}

    /**
     * Equal only when the base item is equal and all five lazy fields are equal by their own
     * equals. A field added to the constructor must be checked here and also in hashCode, or equal
     * items could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LiveBonusItem

        if (title != other.title) return false
        if (progressString != other.progressString) return false
        if (progressPercent != other.progressPercent) return false
        if (expired != other.expired) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + progressString.hashCode()
        result = 31 * result + progressPercent.hashCode()
        result = 31 * result + expired.hashCode()
        return result
    }
}
