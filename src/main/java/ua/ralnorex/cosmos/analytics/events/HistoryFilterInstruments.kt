/*
 * Builds the analytics event for the history instrument filter. The instruments string is sent
 * unchanged under the symbol field key, so the caller must build the whole string.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryFilterInstruments(
    val instruments: String,
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_INSTRUMENTS.actionName,
    params = mapOf(
        FIELD_SYMBOL.fieldName to instruments
    )
)
