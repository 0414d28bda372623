/*
 * Builds the analytics event for opening or closing the history filter, and it reports only the
 * tab.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryFilterExpandOrCollapse(
    val isCollapse: Boolean,
    val tab: String,
) : DataEvent(
    eventName = if (isCollapse) {
        /**
         * A true isCollapse picks the collapse action, and false picks the expand one. Both send
         * the same tab-only map.
         */
        FullStoryActions.HISTORY_FILTER_COLLAPSE.actionName
    } else {
        FullStoryActions.HISTORY_FILTER_EXPAND.actionName
    },
    params = mapOf(
        FIELD_TAB.fieldName to tab
    )
)
