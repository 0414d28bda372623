package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Action to open the address verification screen
 */
@StabilityInferred(parameters = 1)
object OpenAddressVerification : NavAction()
