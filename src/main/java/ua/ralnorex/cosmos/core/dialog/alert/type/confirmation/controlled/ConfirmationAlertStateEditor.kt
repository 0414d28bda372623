/*
 * Write side of the confirmation dialog state; callers request a dialog with a DTO.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

interface ConfirmationAlertStateEditor : StateEditor {
    fun showDialog(data: ConfirmationDialogDto)
}
