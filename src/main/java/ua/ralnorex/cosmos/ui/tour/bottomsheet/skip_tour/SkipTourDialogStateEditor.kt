package ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour

import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Outcomes of the skip-tour sheet: skip the tour, or go back to it.
 */
interface SkipTourDialogStateEditor : StateEditor {
    fun requestSkipTour()

    fun requestBackToTour()
}
