/*
 * Navigation action whose source defaults to DIRECT and is forwarded into NavAction's navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class MenuManagerRequestWithdraw(
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
