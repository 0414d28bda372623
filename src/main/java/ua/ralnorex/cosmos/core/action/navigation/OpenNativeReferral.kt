/*
 * Navigation action that forwards its source, DIRECT when omitted, to NavAction's navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenNativeReferral(val source: NavSource = NavSource.DIRECT) : NavAction(navSource = source)
