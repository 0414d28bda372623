/*
 * Builds the position delete list click event with a fixed map of symbol and source, differing
 * from the field events only in action name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PositionDeleteListClickEvent(
    private val symbol: String,
    private val source: String
) : DataEvent(
    FullStoryActions.POSITION_DELETE_LIST.actionName,
    mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_SOURCE.fieldName to source
    )
)
