/*
 * Records the result of editing an alert. Symbol, success, source and type are each added only
 * when present.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AlertsEditResultEvent(
    val symbol: String? = null,
    val success: Boolean? = null,
    val source: String? = null,
    val type: String? = null
) : DataEvent(
    FullStoryActions.ALERT_EDIT.actionName,
    buildMap {
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        /**
         * With all four arguments null, the event is sent with an empty field map.
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
    }
)
