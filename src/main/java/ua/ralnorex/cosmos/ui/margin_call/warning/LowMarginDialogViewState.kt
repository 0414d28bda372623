package ua.ralnorex.cosmos.ui.margin_call.warning

import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Text of the low-margin sheet.
 */
interface LowMarginDialogViewState : ViewState {
    /**
     * The warning with the current margin level filled in.
     */
    val message: String
}
