/*
 * Supplies the warning controller with the popup message text and the icon visibility as LiveData.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface ToolbarMarginCallButtonViewState : ViewState {
    val messageText: LiveData<String>
    val visibility: LiveData<Boolean>
}
