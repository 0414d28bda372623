/*
 * Holds a daily price row: a description resource, an optional hint resource, the day's price
 * change as a lazy string, and a lazy integer for a progress value, always on a bottom-rounded
 * background.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString

@StabilityInferred(parameters = 0)
class DailyPriceInfoItem(
    id: Int,
    val descRes: Int,
    val hintDescRes: Int?,
    val dailyPriceChangeValue: LazyString<*>,
    val priceChangeProgressValue: LazyInt<*>
) : CosmosInfoItem(id, RoundBottom(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as DailyPriceInfoItem
        if (descRes != other.descRes) return false
        // This is a nullable Int comparison: two nulls are equal, but a null and any id are not.
        if (hintDescRes != other.hintDescRes) return false
        if (dailyPriceChangeValue != other.dailyPriceChangeValue) return false
        if (priceChangeProgressValue != other.priceChangeProgressValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + descRes
        // A missing hint hashes as 0; each field compared in equals is mixed in with multiplier
        // 31.
        result = 31 * result + (hintDescRes ?: 0)
        result = 31 * result + dailyPriceChangeValue.hashCode()
        result = 31 * result + priceChangeProgressValue.hashCode()
        return result
    }

    companion object
}
