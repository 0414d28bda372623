/*
 * Records adding a symbol to favorites, with the optional symbol and source fields.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AddToFavoritesClickEvent(
    val symbol: String? = null,
    val source: String? = null,
) : DataEvent(
    FullStoryActions.ADD_TO_FAVORITES.actionName,
    buildMap {
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        /**
         * Each key is checked separately, so passing only source gives a one-entry map.
         */
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
    }
)
