/*
 * View state contract that exposes instrument and selected-instrument live data with open element
 * types, plus a check for whether a symbol is present.
 */
package ua.ralnorex.cosmos.ui.common.instruments

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface InstrumentsViewState : ViewState {

    fun containsSymbol(symbol: String): Boolean

    val instrumentsLiveData: LiveData<*>

    val selectedInstrumentsLiveData: LiveData<*>

}
