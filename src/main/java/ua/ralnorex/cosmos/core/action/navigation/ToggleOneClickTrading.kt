package ua.ralnorex.cosmos.core.action.navigation

/**
 * Toggles one click trading feature state
 */
object ToggleOneClickTrading : NavAction()
