/*
 * Marks the end of opening the advanced chart from instrument details, with an optional outcome.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsAdvancedChartOpenFinishEvent(
    private val isSuccess: Boolean? = null
) : DataEvent(
    FullStoryActions.INSTRUMENT_DETAILS_ADVANCED_CHART_OPEN_FINISH.actionName,
    buildMap {
        /**
         * The outcome is sent as the text "true" or "false", and a null outcome omits the success
         * field entirely.
         */
        isSuccess?.let {
            put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString())
        }
    }
)
