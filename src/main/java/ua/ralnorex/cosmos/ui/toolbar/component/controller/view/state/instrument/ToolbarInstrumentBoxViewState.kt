/*
 * A deprecated view state that exposes instrument data and price data as LiveData.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

@Deprecated("")
interface ToolbarInstrumentBoxViewState : ViewState {
    val instrumentData: LiveData<*>

    val priceData: LiveData<*>
}
