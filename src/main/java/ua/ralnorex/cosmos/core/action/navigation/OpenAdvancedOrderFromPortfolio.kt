/*
 * Navigation action carrying an instrument symbol, a trading flag and an open-time string.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenAdvancedOrderFromPortfolio(val symbol: String, val isTrading: Boolean, val openTime: String) : NavAction()
