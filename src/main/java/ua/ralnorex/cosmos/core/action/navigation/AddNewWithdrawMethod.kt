/*
 * Navigation action with no payload; source defaults to NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class AddNewWithdrawMethod(val source: NavSource = NavSource.DIRECT): NavAction(navSource = source)
