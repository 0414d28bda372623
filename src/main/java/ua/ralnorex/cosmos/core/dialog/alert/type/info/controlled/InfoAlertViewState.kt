/*
 * Read side of the controlled info alert state: an observable DTO.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto

interface InfoAlertViewState : ViewState {
    val liveData: LiveData<InfoAlertDto>
}
