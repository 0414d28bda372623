/*
 * Exposes the current tag-to-error map and a LiveData carrying it, which popup controllers observe
 * and read back when redrawing.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto

interface PopupErrorViewState : ViewState {
    val errors: MutableMap<String, ErrorPopupDto>

    val errorsLiveData: LiveData<MutableMap<String, ErrorPopupDto>>
}
