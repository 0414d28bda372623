/*
 * Adds LiveData for badge text and badge count to the action button state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button

import androidx.lifecycle.LiveData

interface ToolbarButtonBadgeViewState : ToolbarActionButtonViewState {
    val badgeText: LiveData<*>

    val badgeCount: LiveData<*>
}
