/*
 * Holds popup errors in a mutable tag-to-error map inside a LiveData and serves as both the view
 * state and the editor. addError and removeError change that map in place and then dispatch the
 * same map instance, which the popup controllers observe to redraw.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto

class PopupErrorStateController : StateController(), PopupErrorViewState, PopupErrorStateEditor {
    private val errorsData = CosmosLiveData<MutableMap<String, ErrorPopupDto>>(hashMapOf())

    override fun addError(tag: String, error: String, gravity: ErrorPopupDto.Gravity) {
        // Only the message text is compared, so re-adding the same text with another gravity keeps
        // the old entry.
        if (errors[tag]?.error == error) return
        errors[tag] = ErrorPopupDto(error, gravity)
        errorsData.dispatchValue(errors)
    }

    override val errors: MutableMap<String, ErrorPopupDto>
        get() {
            var errors = errorsData.value
            if (errors == null) {
                errors = hashMapOf()
                errorsData.postValue(errors)
            }
            return errors
        }

    override val errorsLiveData: LiveData<MutableMap<String, ErrorPopupDto>>
        get() = errorsData

    fun removeError(tag: String) {
        if (errors[tag] == null) return
        errors.remove(tag)
        errorsData.dispatchValue(errors)
    }

    override fun onDestroy() {
        super.onDestroy()
        errors.clear()
    }
}
