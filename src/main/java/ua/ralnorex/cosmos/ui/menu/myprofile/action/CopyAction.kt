package ua.ralnorex.cosmos.ui.menu.myprofile.action

/**
 * Copies text of a profile row to the clipboard.
 */
data class CopyAction(val text: String)
