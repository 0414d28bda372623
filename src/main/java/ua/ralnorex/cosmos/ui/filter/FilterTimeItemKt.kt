/*
 * Picks a time filter item from a collection, falling back to all time.
 */
package ua.ralnorex.cosmos.ui.filter

import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

/**
 * An empty collection yields a default ALL_THE_TIME radio item with value 0 and zero start and
 * end.
 */
fun Collection<FilterTimeItem>.firstOrAllTime(): FilterTimeItem =
    firstOrNull() ?: FilterTimeItem(
        name = FilterTime.ALL_THE_TIME.name,
        type = FilterTime.ALL_THE_TIME.value,
        resId = FilterTime.ALL_THE_TIME.resId,
        default = true,
        action = SelectAction<Any?>(FilterTime.ALL_THE_TIME.value),
        selectionType = SelectionType.RADIO,
        end = 0,
        start = 0
    )
