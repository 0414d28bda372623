/*
 * Navigation action wrapping a HistoryDetailsModel; NavAction is built from its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenHistoryTradeDetails(
    val model: HistoryDetailsModel,
) : NavAction()
