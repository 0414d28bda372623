/*
 * Carries a required tag and leaves every NavAction argument at its default.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenWithdrawalHistory(
    val tag: String,
) : NavAction()
