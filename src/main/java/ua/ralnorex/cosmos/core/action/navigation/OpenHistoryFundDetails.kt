/*
 * Navigation action holding type and id strings; NavAction is built from its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenHistoryFundDetails(
    val type: String,
    val id: String,
) : NavAction()
