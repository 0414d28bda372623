package ua.ralnorex.cosmos.ui.portfolio.alerts.delete

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.gartevan.cosmos.core.livedata.Event

/**
 * Read side of the delete alert dialog: the request progress and the one-shot result of a delete.
 */
interface DeleteAlertViewState : ViewState {

    val loadingLiveData: LiveData<Boolean>

    val resultLiveData: LiveData<Event<AlertResultDto>>
}
