/*
 * Navigation action that passes its source, defaulting to DIRECT, through to NavAction's
 * navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenNotificationsInbox(val source: NavSource = NavSource.DIRECT) : NavAction(navSource = source)
