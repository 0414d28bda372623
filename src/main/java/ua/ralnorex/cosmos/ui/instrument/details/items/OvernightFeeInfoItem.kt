/*
 * Holds three LazyString values, named long, short and time, for an overnight fee row on a Square
 * background from R.attr.w. equals compares all three and hashCode mixes in all three in the same
 * order, so equal items always hash alike.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.core.type.LazyString

class OvernightFeeInfoItem(
    id: Int,
    val longValue: LazyString<*>,
    val shortValue: LazyString<*>,
    val timeValue: LazyString<*>
) : CosmosInfoItem(id, Square(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OvernightFeeInfoItem

        if (longValue != other.longValue) return false
        if (shortValue != other.shortValue) return false
        // The last comparison is returned directly rather than falling through to a final true.
        return timeValue == other.timeValue
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + longValue.hashCode()
        result = 31 * result + shortValue.hashCode()
        result = 31 * result + timeValue.hashCode()
        return result
    }

    companion object
}
