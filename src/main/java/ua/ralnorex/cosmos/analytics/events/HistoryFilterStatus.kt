/*
 * Builds the analytics event for choosing a status in the history filter. It sends the tab and the
 * status text as a two-entry string map to DataEvent at construction.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STATUS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryFilterStatus(
    val tab: String,
    val status: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_STATUS.actionName,
    params = mapOf(
        FIELD_TAB.fieldName to tab,
        FIELD_STATUS.fieldName to status
    )
)
