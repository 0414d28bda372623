package ua.ralnorex.cosmos.ui.portfolio.history.order.domain

import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem

data class HistoryOrderFilters(
    val statuses: List<OrderStatus>,
    val time: FilterTimeItem
) {

    // Each selected status counts as one filter, plus one when the time range is restricted.
    fun countActiveFilters() = statuses.size + if (time.type == FilterTime.ALL_THE_TIME.value) 0 else 1

    /**
     * True exactly when countActiveFilters() is above zero; keep both conditions in step.
     */
    fun hasActiveFilters() = statuses.isNotEmpty() || time.type != FilterTime.ALL_THE_TIME.value
}
