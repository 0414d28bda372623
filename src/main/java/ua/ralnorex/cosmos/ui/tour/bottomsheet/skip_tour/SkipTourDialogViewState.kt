package ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour

import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Resource ids of the skip-tour sheet. The two rows tell where the tour can be started later.
 */
interface SkipTourDialogViewState : ViewState {
    val messageRes: Int
    val iconRes: Int
    val skipItemIconRes: Int
    val skipItemLabelRes: Int
    val otherSkipItemIconRes: Int
    val otherSkipItemLabelRes: Int
    val primaryButtonTextRes: Int
    val secondaryButtonTextRes: Int

    /**
     * True keeps the screen behind the sheet undimmed.
     */
    val dimDisabled: Boolean
}
