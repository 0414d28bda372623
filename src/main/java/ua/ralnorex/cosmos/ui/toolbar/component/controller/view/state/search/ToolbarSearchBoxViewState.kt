package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * State of the toolbar search box.
 */
interface ToolbarSearchBoxViewState : ViewState {
    /** Whether the search box is shown (and focused). */
    val searchText: LiveData<Boolean>

    /** The search key, debounced. */
    val searchVisibility: LiveData<String>
}
