/*
 * Bundles a description text with actions for opening the previous and next item.
 */
package ua.ralnorex.cosmos.ui.insights.news.details

import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class TCArticleNavPanelData(
    val description: String,
    val openPrev: NavAction,
    val openNext: NavAction
) {
    companion object {
        /**
         * Blank text with both actions set to Empty.
         */
        val EMPTY = TCArticleNavPanelData("", Empty, Empty)
    }
}
