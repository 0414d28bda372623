/*
 * Declares the commands a filter screen sends to its controller: handling row actions, taking a
 * calendar range, search text, and applying or clearing filters.
 */
package ua.ralnorex.cosmos.ui.filter

import ua.ralnorex.cosmos.core.controller.StateEditor

interface FilterStateEditor<F> : StateEditor {
    fun handle(action: FilterAction<F>)
    fun onCalendarSelected(start: Long, end: Long)
    fun applyFilters()
    fun clearFilters(
        clearTarget: ClearTarget = ClearTarget.ALL,
        shouldNotifyObservers: Boolean = true
    )

    fun filterText(filterText: String)
}
