/*
 * Data class NavAction carrying an instrument's symbol, name, position count and source string;
 * isBuy is optional and defaults to null.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ShowCloseOrdersConfirmDialog(
    val instrumentSymbol: String,
    val instrumentName: String,
    val positionsCount: Int,
    val source: String,
    val isBuy: Boolean? = null,
) : NavAction()
