package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Action for navigating to News screen
 */
@StabilityInferred(parameters = 1)
data class NewsScreen(val tab: String) : NavAction()
