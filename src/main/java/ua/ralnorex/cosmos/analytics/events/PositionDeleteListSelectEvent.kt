/*
 * Analytics event for picking a position from a delete list, sent under a fixed action name with
 * symbol and source as its two string fields.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PositionDeleteListSelectEvent(
    val symbol: String,
    val source: String
) : DataEvent(
    FullStoryActions.POSITION_DELETE_LIST_SELECT.actionName,
    LinkedHashMap<String, String>().apply {
        /**
         * LinkedHashMap keeps insertion order, so symbol always comes before source when the map
         * is read back.
         */
        put(
            FullStoryActionFields.FIELD_SYMBOL.fieldName,
            symbol
        )
        put(
            FullStoryActionFields.FIELD_SOURCE.fieldName,
            source
        )
    }
)
