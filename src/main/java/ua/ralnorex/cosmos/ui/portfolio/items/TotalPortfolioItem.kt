/*
 * Models the portfolio total row, holding the sum text, its change value and availability status.
 * Equality and hashing build on the parent's and add every constructor value.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.R

import java.util.Arrays

import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/**
 * The id handed to the parent comes only from the display name and index. Two totals with the same
 * name and index therefore share an id even when sum or status differ.
 */
@StabilityInferred(parameters = 1)
class TotalPortfolioItem(
    private val instrumentDisplayName: String,
    val summ: String,
    val summDiff: Int,
    private val index: Int,
    val availabilityStatus: AvailabilityStatus
) : CosmosPortfolioItem(Arrays.hashCode(arrayOf<Any?>(instrumentDisplayName, index)), R.layout.ae) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TotalPortfolioItem

        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (summ != other.summ) return false
        if (summDiff != other.summDiff) return false
        if (index != other.index) return false
        if (availabilityStatus != other.availabilityStatus) return false

        return true
    }

    /**
     * Starts from the parent hash and folds in each field that equals compares, so equal items
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + summ.hashCode()
        result = 31 * result + summDiff
        result = 31 * result + index
        result = 31 * result + availabilityStatus.hashCode()
        return result
    }

    companion object
}
