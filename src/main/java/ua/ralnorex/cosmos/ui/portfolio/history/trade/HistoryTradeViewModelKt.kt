/*
 * Helpers for trade history list state and the default time filter.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.SelectAction
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomModel
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemModel

/**
 * Counts trade rows of either layout, skipping date headers and any other item types.
 */
internal fun List<PagedListItem>.historyOrderItemsCount(): Int = count {
    it is TradeHistoryItemModel || it is TradeHistoryItemCustomModel
}

/**
 * Returns the first time filter. If the collection is empty, it returns a fallback built from
 * FilterTime.LAST_WEEK with a true flag, radio selection and two zero longs.
 */
internal fun firstOrLastWeekItem(time: Collection<FilterTimeItem>): FilterTimeItem = time.firstOrNull()
    ?: FilterTimeItem(
        FilterTime.LAST_WEEK.name,
        FilterTime.LAST_WEEK.value,
        FilterTime.LAST_WEEK.resId,
        true,
        SelectAction<Any?>(FilterTime.LAST_WEEK.value),
        SelectionType.RADIO,
        0L,
        0L
    )
