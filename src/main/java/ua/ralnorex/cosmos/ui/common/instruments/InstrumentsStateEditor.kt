/*
 * Joins the RangeStateEditor and StateEditor contracts and adds one action that dispatches a
 * toggle of an instrument's expanded state.
 */
package ua.ralnorex.cosmos.ui.common.instruments

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument

interface InstrumentsStateEditor : RangeStateEditor, StateEditor {

    fun dispatchToggleExpanded(instrument: ToggleExpandedInstrument)

}
