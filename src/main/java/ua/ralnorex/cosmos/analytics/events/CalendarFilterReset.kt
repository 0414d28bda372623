/*
 * Describes a calendar filter reset as a data event whose only parameter is the given source,
 * stored under the source field name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal data class CalendarFilterReset(
    private val source: String
) : DataEvent(
    eventName = FullStoryActions.CALENDAR_FILTER_RESET.actionName,
    params = mapOf(
        FullStoryActionFields.FIELD_SOURCE.fieldName to source
    )
)
