package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Delete order dialog view state.
 */
interface OrderDeleteDialogViewState : ViewState
