/*
 * Navigation action that passes only its source, DIRECT by default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenHomeTaskCenter(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(navSource = source)
