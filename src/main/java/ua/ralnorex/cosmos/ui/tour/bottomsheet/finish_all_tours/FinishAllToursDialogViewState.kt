/*
 * Lists the resource ids the finish-all-tours sheet reads for its title, description and button.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours

import ua.ralnorex.cosmos.core.controller.ViewState

interface FinishAllToursDialogViewState : ViewState {
    val titleRes: Int

    val descriptionRes: Int

    val buttonTextRes: Int

    val buttonIconRes: Int
}
