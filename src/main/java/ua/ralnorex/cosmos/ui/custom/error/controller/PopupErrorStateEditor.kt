/*
 * Lets callers set a popup message for a tag; gravity defaults to START, aligning the popup with
 * the target's left edge.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto

interface PopupErrorStateEditor : StateEditor {
    fun addError(tag: String, error: String, gravity: ErrorPopupDto.Gravity = ErrorPopupDto.Gravity.START)
}
