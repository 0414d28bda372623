/*
 * Builds the position delete field click event; its map always holds the two required values,
 * symbol and source.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PositionDeleteFieldClickEvent(
    private val symbol: String,
    private val source: String
) : DataEvent(
    FullStoryActions.POSITION_DELETE_FIELD.actionName,
    mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_SOURCE.fieldName to source
    )
)
