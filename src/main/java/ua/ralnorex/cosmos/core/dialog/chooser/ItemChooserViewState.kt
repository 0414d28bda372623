package ua.ralnorex.cosmos.core.dialog.chooser

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface ItemChooserViewState<T>: ViewState {
    fun getViewItems(): LiveData<List<T>>
    /**
     * Exposed as Any? rather than T, so observers must check or cast the value themselves.
     */
    fun getSelectionState(): LiveData<Any?>
}
