/*
 * Lists the resource ids for the finish-one-tour sheet's title, description, secondary button text
 * and icon.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour

import ua.ralnorex.cosmos.core.controller.ViewState

interface FinishOneTourDialogViewState : ViewState {
    val titleRes: Int

    val descriptionRes: Int

    val secondaryButtonTextRes: Int

    val iconRes: Int
}
