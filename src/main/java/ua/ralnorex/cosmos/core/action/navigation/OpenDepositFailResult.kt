/*
 * Navigation action holding an order id, and only source is forwarded to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenDepositFailResult(val orderId: String, val source: NavSource = NavSource.DIRECT) : NavAction(navSource = source)
