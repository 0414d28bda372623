package ua.ralnorex.cosmos.core.dialog

import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Controller for dialogs that only read state; its stateEditor is always null.
 */
class NoEditorDialogController<VS>(
    viewStateProvider: () -> VS,
) : DialogController<VS, StateEditor>(viewStateProvider, null)
