/*
 * Commands accepted by the award dialog's state holder: approve or reject the pending bonuses.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import ua.ralnorex.cosmos.core.controller.StateEditor

interface AwardDialogStateEditor : StateEditor {
    fun approve()
    fun reject()
}
