/*
 * Outputs of the alert controller as LiveData: the price, button and error strings, a loading
 * flag, and results wrapped in Event.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import androidx.lifecycle.LiveData

import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto

/**
 * Read side of the same controller.
 */
interface EditAlertViewState : ViewState {

    fun getPriceLiveData(): LiveData<String>

    fun getButtonsLiveData(): LiveData<String>

    fun getErrorLiveData(): LiveData<String>

    fun getDescriptionLiveData(): LiveData<Event<AlertResultDto>>

    fun getLoadingLiveData(): LiveData<Boolean>
}
