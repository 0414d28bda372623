/*
 * The sheet calls onDialogShown when its view is created, and calls requestStartTour or
 * requestLater from its buttons after dismissing.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType

/**
 * Outcomes of the start-tour sheet.
 */
interface StartTourDialogStateEditor : StateEditor {
    fun onDialogShown()

    fun requestStartTour(tourType: GuidedTourType)

    fun requestLater()
}
