/*
 * Keeps the confirmation dialog state in one CosmosLiveData and acts as both the view state and
 * the state editor on a single StateController.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.controlled

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class ConfirmationBottomStateController :
    StateController(),
    ConfirmationBottomViewState,
    ConfirmationBottomStateEditor {

    private val liveData = CosmosLiveData<ConfirmationDialogDto>()

    /**
     * Returns the same instance on every call, typed as LiveData for readers.
     */
    override fun getStateLiveData(): LiveData<ConfirmationDialogDto> {
        return liveData
    }
}
