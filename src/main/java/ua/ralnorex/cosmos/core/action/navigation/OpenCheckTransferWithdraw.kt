/*
 * Navigation action with an event and an optional account, empty by default.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenCheckTransferWithdraw(
    val event: String,
    val selectAccount: String = ""
) : NavAction()
