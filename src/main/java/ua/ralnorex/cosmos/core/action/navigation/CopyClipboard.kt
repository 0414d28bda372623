package ua.ralnorex.cosmos.core.action.navigation

/**
 * Navigation action holding the text string to copy to the clipboard.
 */
data class CopyClipboard(
    val data: String
) : NavAction()
