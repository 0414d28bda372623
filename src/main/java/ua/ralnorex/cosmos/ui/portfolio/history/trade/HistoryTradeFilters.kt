/*
 * Immutable set of chosen trade history filters: instruments, closing order types and a time
 * range.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import androidx.compose.runtime.internal.StabilityInferred

import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.instruments.HistoryTradeInstrumentItem

@StabilityInferred(parameters = 0)
data class HistoryTradeFilters(
    val symbols: List<HistoryTradeInstrumentItem>,
    val statuses: List<HistoryTradeClosingOrderType>,
    val time: FilterTimeItem,
) {
    /**
     * Each chosen symbol and each status counts once, plus one for any time range other than all
     * time. For example, two symbols, one status and a bounded range give 4.
     */
    fun activeFilterCount(): Int {
        var count = 0
        count += symbols.size
        count += statuses.size
        if (time.type != FilterTime.ALL_THE_TIME.value) count += 1
        return count
    }

    /**
     * True under the same conditions as activeFilterCount() > 0, without building the count.
     */
    fun hasActiveFilters(): Boolean = symbols.isNotEmpty() ||
            statuses.isNotEmpty() ||
            time.type != FilterTime.ALL_THE_TIME.value
}
