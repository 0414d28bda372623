/*
 * Extends the text label state with a dropdown items stream, so one holder serves both the label
 * and the item list.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState

class ToolbarDropdownStateHolder : ToolbarTextStateHolder(), ToolbarDropdownViewState {

    private val dropdownData = CosmosLiveData<Any>()

    /**
     * Exposes the private items data as an untyped LiveData.
     */
    override val itemsData: LiveData<*> = dropdownData
}
