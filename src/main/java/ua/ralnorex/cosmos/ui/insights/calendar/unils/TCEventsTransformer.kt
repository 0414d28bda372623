package ua.ralnorex.cosmos.ui.insights.calendar.unils

import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventEntity
import ua.ralnorex.cosmos.ui.insights.calendar.BaseEventItem

/**
 * Turns the loaded calendar events into list rows: one day heading followed by that day's events.
 */
interface TCEventsTransformer {

    /**
     * [expandedItemIds] holds the event ids whose details are shown.
     */
    fun buildEventItems(events: Collection<EventEntity>?, expandedItemIds: Set<Int>): List<BaseEventItem>
}
