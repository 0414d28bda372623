/*
 * Accepts an item only when it is a FavouriteInstrumentItem, ignoring the list and position.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem

class FavouriteInstrumentIsForViewType : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is FavouriteInstrumentItem
}
