/*
 * Reports a tap in the insights tab list, sending the given tab string as its only field.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InsightsTabListClickedEvent(
    private val tab: String
) : DataEvent(
    FullStoryActions.INSIGHTS_TAB_LIST_CLICKED.actionName,
    mapOf(FullStoryActionFields.FIELD_TAB.fieldName to tab)
)
