/*
 * Records the result of deleting an alert, using the same four optional fields and null-skipping
 * as the other alert result events.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AlertDeleteResultEvent(
    val symbol: String? = null,
    val success: Boolean? = null,
    val source: String? = null,
    val type: String? = null,
) : DataEvent(
    FullStoryActions.ALERT_DELETE.actionName,
    buildMap {
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        /**
         * The Boolean is stored as "true" or "false". Leaving it null drops the success key
         * entirely.
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
    }
)
