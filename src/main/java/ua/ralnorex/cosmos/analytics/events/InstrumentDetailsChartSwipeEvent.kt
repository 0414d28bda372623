/*
 * Describes a chart swipe on instrument details as a DataEvent whose parameters always hold the
 * symbol.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsChartSwipeEvent(
    private val symbol: String
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_CHART_SWIPE.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * The symbol is non-null, so this key is always present.
         */
        put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol)
    }
)
