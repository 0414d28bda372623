/*
 * Navigation action carrying the code of a single position to close.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ClosePosition(
    val positionCode: String
) : NavAction()
