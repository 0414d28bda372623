/*
 * Walks the events once in date order. It emits a TCEventDayItem whenever the start of day changes
 * and a TCEventItem for each event. Each event's times are formatted in the app's time zone, and
 * its expand or collapse toggle is chosen from expandedItemIds.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.unils

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventEntity
import ua.ralnorex.cosmos.core.action.toggle.ToggleAction
import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.filter.setStartOfDay
import ua.ralnorex.cosmos.ui.insights.calendar.BaseEventItem
import ua.ralnorex.cosmos.ui.insights.calendar.EventStatus
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventDayItem
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem
import ua.ralnorex.cosmos.ui.insights.calendar.Volatility
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

/**
 * Events are sorted by date and grouped by calendar day in the app's time zone. An event before
 * now is PAST, except the latest of them, which is LAST_PAST; the others are FUTURE.
 */
class TCEventsTransformerImpl(private val app: CosmosApplication) : TCEventsTransformer {

    /**
     * A null collection gives an empty list.
     */
    override fun buildEventItems(events: Collection<EventEntity>?, expandedItemIds: Set<Int>): List<BaseEventItem> {
        val timeZone = resolveCurrentTimeZone(app)
        // A missing date counts as 0, so such events sort first and are treated as past.
        val sorted = events.orEmpty().sortedBy { it.date ?: 0L }
        // Read once, so every status in one build is judged against the same instant.
        val now = System.currentTimeMillis()
        // Example: with now at 12:00 and events at 09:00, 11:00 and 14:00, the 11:00 event is
        // LAST_PAST, 09:00 is PAST and 14:00 is FUTURE; with nothing before now, lastPastId is
        // null.
        val lastPastId = sorted.lastOrNull { (it.date ?: 0L) < now }?.eventId

        val result = mutableListOf<BaseEventItem>()
        // Null, so the first event always gets a day heading.
        var currentDay: Long? = null
        sorted.forEach { event ->
            val date = event.date ?: 0L
            val lang = event.lang.orEmpty()
            val dayStart = Calendar.getInstance(timeZone).apply {
                timeInMillis = date
                setStartOfDay()
            }.timeInMillis
            // Because the list is sorted, events of one day are adjacent, so each day gets exactly
            // one heading, and isFirstItem marks that day's first event.
            val isFirstItem = dayStart != currentDay
            if (isFirstItem) {
                currentDay = dayStart
                result.add(TCEventDayItem(dayStart, lang, LazyString(format("EEEE, dd MMMM yyyy", date, timeZone))))
            }
            val details = event.details.orEmpty()
            val showDetails = expandedItemIds.contains(event.eventId)
            result.add(
                TCEventItem(
                    eventId = event.eventId,
                    eventLang = lang,
                    time = format("HH:mm", date, timeZone),
                    dateDay = format("dd", date, timeZone),
                    dateMonth = format("MMM", date, timeZone),
                    country = Country.fromIso2(event.country.orEmpty()),
                    volatility = Volatility.fromValue(event.volatility.orEmpty()),
                    title = event.title.orEmpty(),
                    details = details,
                    hasDetails = details.isNotEmpty(),
                    showDetails = showDetails,
                    previous = event.previous.orEmpty(),
                    forecast = event.forecast.orEmpty(),
                    actual = event.actual.orEmpty(),
                    status = when {
                        // Matched by id, so any event sharing the id of the last past event is
                        // also LAST_PAST.
                        event.eventId == lastPastId -> EventStatus.LAST_PAST
                        date < now -> EventStatus.PAST
                        else -> EventStatus.FUTURE
                    },
                    toggleAction = if (showDetails) {
                        ToggleAction.Collapse(event.eventId)
                    } else {
                        ToggleAction.Expand(event.eventId)
                    },
                    isFirstItem = isFirstItem
                )
            )
        }
        return result
    }

    /**
     * A new formatter is made per call and set to the same zone as the grouping, so times and
     * headings agree; the locale is the device default.
     */
    private fun format(pattern: String, date: Long, timeZone: java.util.TimeZone): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(date))
}
