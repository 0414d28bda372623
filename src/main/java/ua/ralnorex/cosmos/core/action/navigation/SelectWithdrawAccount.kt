/*
 * Navigation action for a chosen withdraw account, and its source, DIRECT unless given, is passed
 * on as NavAction's navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawItemAccount

data class SelectWithdrawAccount(
    val source: NavSource = NavSource.DIRECT,
    val select: WithdrawItemAccount,
) : NavAction(navSource = source)
