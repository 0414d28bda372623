package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Read side of the same controller. Each getter may return null.
 */
interface EditAlertViewState : ViewState {

    fun getAlertLiveData(): LiveData<*>?

    fun getPriceLiveData(): LiveData<*>?

    fun getButtonsLiveData(): LiveData<*>?

    fun getErrorLiveData(): LiveData<*>?

    fun getDescriptionLiveData(): LiveData<*>?
}
