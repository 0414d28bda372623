package ua.ralnorex.cosmos.core.dialog.chooser

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface ItemChooserViewState<T>: ViewState {
    val viewItems: LiveData<List<T>>
    /**
     * Null until an item is selected.
     */
    val selectionState: LiveData<T?>
}
