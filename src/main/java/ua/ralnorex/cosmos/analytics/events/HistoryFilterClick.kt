/*
 * Builds the analytics event for a click on a history filter. It sends the filter type and the
 * current tab as a two-entry map to DataEvent at construction.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TYPE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryFilterClick(
    val type: String,
    val tab: String,
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_CLICK.actionName,
    params = mapOf(
        FIELD_TYPE.fieldName to type,
        FIELD_TAB.fieldName to tab
    )
)
