/*
 * Combines the instrument box view state with the favorite editor and the action button state, so
 * one controller can drive the whole instrument toolbar.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument

import ua.ralnorex.cosmos.ui.instruments.favorites.FavoriteStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument.ToolbarInstrumentBoxViewState

interface ToolbarInstrumentController : ToolbarInstrumentBoxViewState {

    val favoriteEditor: FavoriteStateEditor

    val actionButtonState: ToolbarActionButtonViewState
}
