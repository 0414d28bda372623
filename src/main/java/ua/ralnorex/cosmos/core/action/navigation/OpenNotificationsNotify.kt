/*
 * Navigation action whose source, DIRECT when omitted, is forwarded unchanged as NavAction's
 * navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenNotificationsNotify(val source: NavSource = NavSource.DIRECT) : NavAction(navSource = source)
