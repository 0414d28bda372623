/*
 * Links the close-position dialog to its state: the view state and editor providers go to the base
 * DialogController, and the result handler is read through its own provider on each access, so it
 * may be null.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.dialog.DialogController

class PositionCloseDialogController(
    viewStateProvider: () -> PositionCloseDialogViewState,
    stateEditorProvider: () -> PositionCloseDialogStateEditor,
    private val resultHandlerProvider: () -> ActionHandler<PositionCloseDialogResult, Boolean>?
) : DialogController<PositionCloseDialogViewState, PositionCloseDialogStateEditor>(
    viewStateProvider,
    stateEditorProvider
) {
    val resultHandler: ActionHandler<PositionCloseDialogResult, Boolean>?
        get() = resultHandlerProvider()
}
