/*
 * Names an instrument symbol; isBuy stays null unless a side is given.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class CloseOrders(
    val instrumentSymbol: String,
    val isBuy: Boolean? = null
): NavAction()
