package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Action to navigate to Full Account Statement screen
 */
@StabilityInferred(parameters = 1)
object OpenAccountStatement : NavAction()
