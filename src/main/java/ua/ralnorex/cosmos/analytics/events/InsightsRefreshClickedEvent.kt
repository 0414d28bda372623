/*
 * Reports an insights refresh, sending the tab and trigger strings exactly as given under their
 * own field keys.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InsightsRefreshClickedEvent(
    private val tab: String,
    private val trigger: String
) : DataEvent(
    FullStoryActions.INSIGHTS_REFRESH_CLICKED.actionName,
    mapOf(
        FullStoryActionFields.FIELD_TAB.fieldName to tab,
        FullStoryActionFields.FIELD_TRIGGER.fieldName to trigger
    )
)
