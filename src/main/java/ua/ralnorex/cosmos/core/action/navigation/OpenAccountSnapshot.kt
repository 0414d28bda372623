package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Action to open screen with snapshot details of an account
 */
@StabilityInferred(parameters = 1)
object OpenAccountSnapshot : NavAction()
