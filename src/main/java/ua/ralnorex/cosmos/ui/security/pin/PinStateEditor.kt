/*
 * Write side of the PIN screen: keypad actions enter through handle, and resetAttempts resets the
 * auth result.
 */
package ua.ralnorex.cosmos.ui.security.pin

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterPinAction

interface PinStateEditor :
    StateEditor,
    ActionHandler<EnterPinAction, Unit> {
    fun resetAttempts()
}
