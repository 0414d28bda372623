/*
 * Holds documentType and source without passing either to NavAction, which gets only defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenVerificationOverview(
    val documentType: String = "",
    val source: NavSource = NavSource.DIRECT,
) : NavAction()
