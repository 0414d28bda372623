/*
 * Analytics event for removing an item from favorites. Symbol and source each become a map entry
 * only when non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class RemoveFromFavoritesClickEvent(
    val symbol: String? = null,
    val source: String? = null
) : DataEvent(
    FullStoryActions.REMOVE_FROM_FAVORITES.actionName,
    LinkedHashMap<String, String>().apply {
        /**
         * Calling the constructor with no arguments yields an event with an empty map; giving only
         * source yields a single source entry.
         */
        symbol?.let {
            put(
                FullStoryActionFields.FIELD_SYMBOL.fieldName,
                it
            )
        }
        source?.let {
            put(
                FullStoryActionFields.FIELD_SOURCE.fieldName,
                it
            )
        }
    }
)
