/*
 * Builds the analytics event for a history filter reset. It sends the tab and the filterReset text
 * as a two-entry string map, and neither value can be null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_FILTER_RESET
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryFilterReset(
    val tab: String,
    val filterReset: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_RESET.actionName,
    params = mapOf(
        FIELD_TAB.fieldName to tab,
        FIELD_FILTER_RESET.fieldName to filterReset
    )
)
