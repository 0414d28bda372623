/*
 * Tests whether a list entry is a FavouritesHomeItem; the list and position play no part.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.FavouritesHomeItem

private class FavouritesHomeItemIsForViewType
    : (Any?, MutableList<Any>, Int) -> Boolean {

    override fun invoke(
        item: Any?,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is FavouritesHomeItem
}
