/*
 * Navigation action that carries a PinState; its data class equality compares that state.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.security.pin.PinState

data class OpenPin(val pinState: PinState) : NavAction()
