/*
 * Holds the fund history filter state: the selected type and account entries plus the chosen time
 * period. It reports how many filters differ from the default. Two instances with equal lists and
 * time are equal.
 */
package ua.ralnorex.cosmos.ui.account.history.domain

import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem

class HistoryFundFilters(
        val type: List<*>,
        val account: List<*>,
        val time: FilterTimeItem
) {
    // A time filter other than the default last week counts as one applied filter
    fun getFilterCount(): Int =
            type.size + account.size + (if (time.type != FilterTime.LAST_1_WEEK.value) 1 else 0)

    /**
     * Agrees with getFilterCount being above zero; for example, empty lists with the last-week
     * time give false.
     */
    fun hasAppliedFilters(): Boolean =
            (type.isNotEmpty() || account.isNotEmpty() || time.type != FilterTime.LAST_1_WEEK.value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryFundFilters) return false

        if (type != other.type) return false
        if (account != other.account) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Combines the three hashes with the usual 31 multiplier over the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryFundFilters(type=$type, account=$account, time=$time)"
    }
}
