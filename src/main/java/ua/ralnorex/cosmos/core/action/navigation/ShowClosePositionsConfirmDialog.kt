/*
 * Data class NavAction with the same fields as ShowCloseOrdersConfirmDialog plus index, a var
 * defaulting to -1; changing index after creation changes equals and hashCode.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ShowClosePositionsConfirmDialog(
    val instrumentSymbol: String,
    val instrumentName: String,
    val positionsCount: Int,
    val source: String,
    var index: Int = -1,
    val isBuy: Boolean? = null,
) : NavAction()
