/*
 * Contract for the rate-us dialog's view state: it exposes one message string.
 */
package ua.ralnorex.cosmos.ui.feedback.bottomsheet

import ua.ralnorex.cosmos.core.controller.ViewState

interface RateUsDialogViewState : ViewState {
    val message: String
}
