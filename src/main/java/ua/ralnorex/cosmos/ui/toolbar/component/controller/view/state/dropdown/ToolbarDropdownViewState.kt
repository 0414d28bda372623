/*
 * Extends ToolbarTextViewState with LiveData of dropdown items for the dropdown component.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState

interface ToolbarDropdownViewState : ToolbarTextViewState {
    val itemsData: LiveData<*>
}
