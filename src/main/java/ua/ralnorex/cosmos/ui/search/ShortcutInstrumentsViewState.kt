/*
 * Exposes the screen's observable state: one LiveData holding the shortcut instrument item list,
 * and four Boolean LiveData flags that the view observes.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem

interface ShortcutInstrumentsViewState : ViewState {
    val loadingState: LiveData<List<ShortcutInstrumentItem>>
    val searchResults: LiveData<Boolean>
    val errorMessage: LiveData<Boolean>
    val shortcutInstruments: LiveData<Boolean>
    val heatRanking: LiveData<Boolean>
}
