/*
 * Matches a list entry only when it is a TopMoversHomeItem; the list and position arguments are
 * ignored.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.TopMoversHomeItem

class TopMoversItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int) =
        item is TopMoversHomeItem
}
