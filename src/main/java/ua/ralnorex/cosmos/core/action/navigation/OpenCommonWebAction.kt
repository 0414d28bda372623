/*
 * Web page navigation action with a URL, a title id and a toolbar flag; only the source reaches
 * NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenCommonWebAction(
    val url: String,
    val titleId: Int,
    val toolbarVisible: Boolean,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
