/*
 * Declares the single action the finish-all-tours sheet reports when it closes.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours

import ua.ralnorex.cosmos.core.controller.StateEditor

interface FinishAllToursDialogStateEditor : StateEditor {
    fun finishAllTours()
}
