/*
 * Share-dialog action with top and bottom text; its source, DIRECT by default, becomes the base
 * navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class ShowTradeShareDialogAction(
    val messageTop: CharSequence,
    val messageBottom: CharSequence,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
