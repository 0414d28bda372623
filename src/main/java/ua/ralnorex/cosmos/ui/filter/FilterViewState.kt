/*
 * Exposes a filter screen's observable state: its rows, the calendar ranges to open, whether
 * filters changed and whether any are applied.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface FilterViewState<T> : ViewState {
    val filterItemsLiveData: LiveData<List<FilterItem<T>>>
    val openCalendarLiveData: LiveData<CustomTime>
    val filtersChangedLiveData: LiveData<Boolean>
    val hasAppliedFiltersLiveData: LiveData<Boolean>
}
