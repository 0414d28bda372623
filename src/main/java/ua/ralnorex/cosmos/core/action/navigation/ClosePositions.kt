/*
 * Navigation action for closing positions on one instrument symbol, with optional side.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ClosePositions(
    val instrumentSymbol: String,
    val isBuy: Boolean? = null,
) : NavAction()
