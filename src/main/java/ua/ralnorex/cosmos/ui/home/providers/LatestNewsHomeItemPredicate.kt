/*
 * Matches list items that are LatestNewsHomeItem, ignoring the list and position arguments.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem

class LatestNewsHomeItemPredicate: (Any, List<Any>, Int) -> Boolean  {
    override operator fun invoke(item: Any,  items: List<Any>, position: Int): Boolean = item is LatestNewsHomeItem
}
