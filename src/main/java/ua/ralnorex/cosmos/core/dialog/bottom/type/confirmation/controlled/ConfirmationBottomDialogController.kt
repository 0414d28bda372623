/*
 * Joins the confirmation bottom dialog's view-state and state-editor interfaces into one
 * DialogController; its navActionHandler is declared null.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.controlled

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.DialogController

class ConfirmationBottomDialogController :
    DialogController<ConfirmationBottomViewState, ConfirmationBottomStateEditor>() {

    val navActionHandler: NavActionHandler? = null
}
