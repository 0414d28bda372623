/*
 * Declares the two requests the finish-one-tour sheet sends: finish the tour or dismiss it.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour

import ua.ralnorex.cosmos.core.controller.StateEditor

interface FinishOneTourDialogStateEditor : StateEditor {
    fun requestFinishTour()

    fun requestDismissTour()
}
