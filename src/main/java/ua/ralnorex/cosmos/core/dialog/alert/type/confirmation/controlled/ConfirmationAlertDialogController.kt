/*
 * DialogController typed on the confirmation view state and editor, with a NavActionHandler that
 * only this class can assign and that starts as null.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.DialogController

@StabilityInferred(parameters = 0)
class ConfirmationAlertDialogController :
    DialogController<ConfirmationAlertViewState, ConfirmationAlertStateEditor>() {

    var actionHandler: NavActionHandler? = null
        private set
}
