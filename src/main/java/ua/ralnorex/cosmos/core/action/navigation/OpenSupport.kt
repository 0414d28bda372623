/*
 * Navigation action that holds an Int title and passes nothing to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenSupport(
    val title: Int,
) : NavAction()
