/*
 * Navigation action carrying a tab string for the commentary screen.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class CommentaryScreen(
    val tab: String
) : NavAction()
