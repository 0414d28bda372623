/*
 * Builds the position delete field change event with exactly two entries, symbol and source, both
 * required.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * As a data class, two instances with equal symbol and source compare equal.
 */
data class PositionDeleteFieldChangeEvent(
    private val symbol: String,
    private val source: String
) : DataEvent(
    FullStoryActions.POSITION_DELETE_FIELD_CHANGE.actionName,
    mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_SOURCE.fieldName to source
    )
)
