package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Delete order dialog state editor.
 *
 * @see [OrderDeleteBottomDialog]
 */
interface OrderDeleteDialogStateEditor : StateEditor
