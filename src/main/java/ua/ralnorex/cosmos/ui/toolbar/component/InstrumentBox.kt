/*
 * Toolbar instrument box component placed in the bottom section by default, pairing Defaults with
 * an optional view state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument.ToolbarInstrumentBoxViewState

/* Instrument Box Bottom */

class InstrumentBox(
    val defaults: Defaults = Defaults(),
    val viewState: ToolbarInstrumentBoxViewState? = null,
    section: ToolbarSection = ToolbarSection.BOTTOM
) : ToolbarComponent(section) {

    /**
     * Holds only an optional tag, so two Defaults are equal exactly when their tags are equal.
     */
    data class Defaults(
        val tag: Any? = null
    )
}
