/*
 * Describes one grouped label-and-value row for a list of CosmosInfoItem entries, always drawn on
 * a GroupTextPairInfoItemRound background. The row holds a string resource label, a LazyString
 * value and an int text direction. Equality and hashing combine the base class's result with all
 * three fields, so two items built from the same inputs compare equal.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.GroupTextPairInfoItemRound
import ua.ralnorex.cosmos.core.type.LazyString

class GroupTextPairInfoItem(
    id: Int,
    @StringRes
    val descRes: Int,
    val value: LazyString<*>,
    val valueTextDirection: Int
) : CosmosInfoItem(id, GroupTextPairInfoItemRound()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals runs before the fields, so the base class can reject a match before any
        // field here is read.
        if (!super.equals(other)) return false

        other as GroupTextPairInfoItem

        if (descRes != other.descRes) return false
        if (value != other.value) return false
        if (valueTextDirection != other.valueTextDirection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + descRes
        result = 31 * result + value.hashCode()
        result = 31 * result + valueTextDirection
        return result
    }

    companion object
}
