/*
 * Matches a list entry purely by its type, ignoring the surrounding list and the position.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.MostVolatileHomeItem

class MostVolatileHomeItemMatcher: ((Any?, List<Any?>, Int) -> Boolean) {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is MostVolatileHomeItem
}
