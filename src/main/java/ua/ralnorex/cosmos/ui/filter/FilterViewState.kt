package ua.ralnorex.cosmos.ui.filter

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface FilterViewState<T> : ViewState {
    val filterItemsLiveData: LiveData<T>
    val openCalendarLiveData: LiveData<*>
    /**
     * The payload type allows null, unlike filterItemsLiveData.
     */
    val filtersChangedLiveData: LiveData<T?>
    val hasAppliedFiltersLiveData: LiveData<Boolean>
}
