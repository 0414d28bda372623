/*
 * Read side of the logo loader state: a LiveData of loader item events for views to observe.
 */
package ua.ralnorex.cosmos.ui.loader

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.gartevan.cosmos.core.livedata.Event

interface LogoLoaderViewState : ViewState {

    fun getLoaderLiveData(): LiveData<Event<LogoLoaderItem>>
}
