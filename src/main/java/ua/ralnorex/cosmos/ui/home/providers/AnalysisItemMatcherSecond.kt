/*
 * Matches a list entry only when it is an AnalysisItem; the list and position arguments are
 * ignored.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem

class AnalysisItemMatcherSecond : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int) =
        item is AnalysisItem
}
