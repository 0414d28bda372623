/*
 * Describes a quantity change on instrument details as a DataEvent carrying the symbol and, when
 * given, the action.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsQuantityChangeEvent(
    private val action: String?,
    private val symbol: String
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_QUANTITY_CHANGE.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null action is skipped while the symbol below is always written.
         */
        action?.let { put(key = FullStoryActionFields.FIELD_ACTION.fieldName, value = action) }
        put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol)
    }
)
