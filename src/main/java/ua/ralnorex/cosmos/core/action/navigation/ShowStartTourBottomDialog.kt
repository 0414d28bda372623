/*
 * Navigation action for the start tour bottom dialog; only the finish-button flag has no default
 * and must be given.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ShowStartTourBottomDialog(
    val displayTradeAppearanceFinishButton: Boolean,
    val trackAttempt: Boolean = true,
    val afterRegistration: Boolean = false,
) : NavAction()
