/*
 * Holds the data for a sold-versus-bought chart: two description string resource ids, two lazily
 * resolved value texts and a lazily resolved progress number, drawn on a RoundBottom(R.attr.w)
 * background. Its constructor is public. equals requires the same class and equal base state, then
 * compares all five fields, and hashCode folds the same five fields into the base hash.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString

@StabilityInferred(parameters = 0)
class TrendsChartInfoItem(
    id: Int,
    val soldDescRes: Int,
    val boughtDescRes: Int,
    val soldValue: LazyString<*>,
    val boughtValue: LazyString<*>,
    val progressValue: LazyInt<*>,
) : CosmosInfoItem(id, RoundBottom(R.attr.w)) {

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TrendsChartInfoItem

        if (soldDescRes != other.soldDescRes) return false
        if (boughtDescRes != other.boughtDescRes) return false
        if (soldValue != other.soldValue) return false
        if (boughtValue != other.boughtValue) return false
        if (progressValue != other.progressValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The resource ids are added as raw Ints rather than through hashCode(), which gives the
        // same value for an Int.
        result = 31 * result + soldDescRes
        result = 31 * result + boughtDescRes
        result = 31 * result + soldValue.hashCode()
        result = 31 * result + boughtValue.hashCode()
        result = 31 * result + progressValue.hashCode()
        return result
    }
}
