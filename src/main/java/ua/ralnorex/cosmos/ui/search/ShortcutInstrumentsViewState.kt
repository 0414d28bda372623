package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem
import ua.ralnorex.cosmos.ui.search.item.HeatRankingData

/**
 * Observable screen state. loadingState, errorMessage and shortcutInstruments may hold null; the
 * other lists never do.
 */
internal interface ShortcutInstrumentsViewState : ViewState {
    val loadingState: LiveData<Boolean?>
    val searchResults: LiveData<List<Instrument>>
    val errorMessage: LiveData<Message?>
    val shortcutInstruments: LiveData<List<ShortcutInstrumentItem>?>
    val heatRanking: LiveData<List<HeatRankingData>>
}
