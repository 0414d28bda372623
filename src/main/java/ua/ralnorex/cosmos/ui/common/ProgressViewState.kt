/*
 * Marks a view state that exposes a progress LiveData flag.
 */
package ua.ralnorex.cosmos.ui.common

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData

interface ProgressViewState : ViewState {

    fun progressLiveData(): ProgressLiveData
}
