/*
 * A list row for one bonus, holding six lazy values (five strings and one flag) that the payload
 * resolver and view holder read through getters, always drawn on a Round background built from
 * R.attr.I0. Equality and hashing cover the base item plus all six lazy wrappers.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.adapter

import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazyBool
import ua.ralnorex.cosmos.core.type.LazyString

class CompletedBonusItem(
    id: Int,
    private val amount: LazyString<*>,
    private val bonusType: LazyString<*>,
    private val dateString: LazyString<*>,
    private val state: LazyString<*>,
    private val pointsString: LazyString<*>,
    private val achieved: LazyBool<*>
) : CosmosInfoItem(id, Round(R.attr.I0)) {

    companion object

    fun getAmount() = amount
    fun getBonusType() = bonusType
    fun getDateString() = dateString
    fun getState() = state
    fun getPointsString() = pointsString
    fun getAchieved() = achieved

    /**
     * Requires an exact class match, so a subclass instance never equals this one. Fields are
     * compared as wrapper objects, not as their resolved text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CompletedBonusItem

        if (amount != other.amount) return false
        if (bonusType != other.bonusType) return false
        if (dateString != other.dateString) return false
        if (state != other.state) return false
        if (pointsString != other.pointsString) return false
        if (achieved != other.achieved) return false

        return true
    }

    /**
     * Mixes in the same fields that equals compares, multiplying by 31 at each step, so equal
     * items give equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + bonusType.hashCode()
        result = 31 * result + dateString.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + pointsString.hashCode()
        result = 31 * result + achieved.hashCode()
        return result
    }
}
