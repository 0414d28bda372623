/*
 * Adds a selected-state LiveData to the action button state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button

import androidx.lifecycle.LiveData

interface ToolbarSelectableButtonViewState : ToolbarActionButtonViewState {
    val selectedState: LiveData<*>
}
