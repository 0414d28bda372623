/*
 * Read side of the confirmation dialog state: a LiveData of ConfirmationDialogDto that the
 * controlled bottom dialog observes to rebind.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.controlled

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

interface ConfirmationBottomViewState: ViewState {
    fun getStateLiveData(): LiveData<ConfirmationDialogDto>

}
