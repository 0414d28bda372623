/*
 * Describes a chart zoom on instrument details as a DataEvent carrying the symbol and, when known,
 * the zoom type.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsChartZoomEvent(
    private val type: String?,
    private val symbol: String
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_CHART_ZOOM.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * The type key is left out when type is null.
         */
        type?.let { put(key = FullStoryActionFields.FIELD_TYPE.fieldName, value = type) }
        put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol)
    }
)
