/*
 * Read side of the confirmation dialog state, a LiveData of the DTO to show.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

interface ConfirmationAlertViewState : ViewState {
    val liveData: LiveData<ConfirmationDialogDto>
}
