/*
 * Favorites item click event in which clickOn and symbol become params only when non-null, so
 * either may be missing from the map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class FavoritesItemClickEvent(
  val clickOn: String? = null,
  val symbol: String? = null
) : DataEvent(
  FullStoryActions.FAVORITES_ITEM_CLICKED.actionName,
  mutableMapOf<String, String>().apply {
    clickOn?.let { put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, it) }
    symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
  }
)
