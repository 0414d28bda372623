package ua.ralnorex.cosmos.ui.margin_call.warning

import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * The two ways out of a low margin the sheet offers.
 */
interface LowMarginDialogStateEditor : StateEditor {
    fun requestDeposit()

    fun requestPositions()
}
