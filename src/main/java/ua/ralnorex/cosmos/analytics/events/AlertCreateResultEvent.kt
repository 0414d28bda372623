/*
 * Records the result of creating an alert. Symbol, success, source and type go into the map only
 * when non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AlertCreateResultEvent(
    val symbol: String? = null,
    val success: Boolean? = null,
    val source: String? = null,
    val type: String? = null
) : DataEvent(
    FullStoryActions.ALERT_CREATE.actionName,
    buildMap {
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        /**
         * The success flag is turned into text. With symbol "X", success false and the rest null,
         * the map holds only the symbol and "false".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
    }
)
