/*
 * Navigation action carrying a tag string, compared by that tag as a data class.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenWithdrawalRequestsAction(val tag: String) : NavAction()
