/*
 * Observable state a results list binds to: the items, an optional empty-state model, and flags
 * for refreshing, swipe enabling, loading and refresh visibility.
 */
package ua.ralnorex.cosmos.ui.filter.result

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel

interface FilterResultsViewState<T> : ViewState {

    val results: LiveData<List<T>>
    val emptyState: LiveData<EmptyResultsModel?>
    val isRefreshing: LiveData<Boolean>
    val isSwipeEnabled: LiveData<Boolean>
    val isLoading: LiveData<Boolean>
    val isRefreshVisible: LiveData<Boolean>

}
