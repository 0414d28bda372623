/*
 * Serves as both view state and state editor: showDialog pushes the DTO into a CosmosLiveData that
 * the dialog observes.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

@StabilityInferred(parameters = 0)
class ConfirmationAlertStateController : StateController(), ConfirmationAlertViewState,
    ConfirmationAlertStateEditor {

    override val liveData: CosmosLiveData<ConfirmationDialogDto> = CosmosLiveData()

    override fun showDialog(data: ConfirmationDialogDto) {
        // Goes through setValueIfChanged, so observers are notified only when CosmosLiveData
        // treats the DTO as a change.
        liveData.setValueIfChanged(data)
    }
}
