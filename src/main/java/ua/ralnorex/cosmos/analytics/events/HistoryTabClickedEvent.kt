/*
 * Builds the analytics event for a click on a history tab list. It sends only the tab name, as a
 * one-entry map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryTabClickedEvent(
    val tab: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_TAB_LIST_CLICKED.actionName,
    params = mapOf(
        FIELD_TAB.fieldName to tab
    )
)
