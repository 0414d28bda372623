/*
 * Declares a view state exposing optional live data that carries an integer progress value.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

interface UploadProgressViewState : ViewState {
    val progressData: CosmosLiveData<Int>?
}
