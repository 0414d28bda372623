/*
 * Builds the position delete event from five optional values, each put into the field map only
 * when non-null, with booleans sent as text.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Every parameter defaults to null, so calling with no arguments gives an event with an empty map.
 */
data class PositionDeleteClickEvent(
    private val symbol: String? = null,
    private val source: String? = null,
    private val partial: Boolean? = null,
    private val oneClick: Boolean? = null,
    private val closeAll: Boolean? = null
) : DataEvent(
    FullStoryActions.POSITION_DELETE.actionName,
    buildMap {
        symbol?.let {
            put(FullStoryActionFields.FIELD_SYMBOL.fieldName, symbol)
        }
        source?.let {
            put(FullStoryActionFields.FIELD_SOURCE.fieldName, source)
        }
        /**
         * Only null is skipped, so partial = false still adds the entry "false".
         */
        partial?.let {
            put(FullStoryActionFields.FIELD_PARTIAL.fieldName, partial.toString())
        }
        oneClick?.let {
            put(FullStoryActionFields.FIELD_ONE_CLICK.fieldName, oneClick.toString())
        }
        closeAll?.let {
            put(FullStoryActionFields.FIELD_CLOSE_ALL.fieldName, closeAll.toString())
        }
    }
)
