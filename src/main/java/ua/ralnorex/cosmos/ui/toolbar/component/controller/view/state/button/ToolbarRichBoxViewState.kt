/*
 * Declares a view state with a single LiveData of content.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface ToolbarRichBoxViewState : ViewState {
    val contentData: LiveData<*>
}
