/*
 * A deprecated editor that fixes DefaultsStateEditor to InstrumentBox.Defaults and adds no
 * members.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument

import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox

@Deprecated("")
interface ToolbarInstrumentBoxStateEditor : DefaultsStateEditor<InstrumentBox.Defaults>
