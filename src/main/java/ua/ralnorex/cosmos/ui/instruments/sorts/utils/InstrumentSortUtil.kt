/*
 * Flips an instrument sort direction: ASCENDING becomes DESCENDING, and any other value, including
 * DESCENDING, becomes ASCENDING.
 */
package ua.ralnorex.cosmos.ui.instruments.sorts.utils

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum

fun toggleSortDirection(currentDirection: SortInstrumentDirectionEnum): SortInstrumentDirectionEnum {
    return if (currentDirection == SortInstrumentDirectionEnum.ASCENDING) {
        SortInstrumentDirectionEnum.DESCENDING
    }
    else {
        SortInstrumentDirectionEnum.ASCENDING
    }
}
