package ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour

import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Resource ids of the start-tour sheet: one row per tour and the "later" button.
 */
interface StartTourDialogViewState : ViewState {
    val titleRes: Int
    val basicsIconRes: Int
    val basicsLabelRes: Int
    val advancedIconRes: Int
    val advancedLabelRes: Int
    val laterButtonTextRes: Int
}
