/*
 * Holds the paging anchors and filters for one request for a chunk of calendar events. Value
 * equality is written out by hand over all ten constructor properties. Two instances with the same
 * dates, ids, direction, filters and source are equal and hash alike, so they can be used
 * interchangeably wherever equality or hashing applies.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.ui.insights.calendar.Volatility
import ua.gartevan.cosmos.request.RequestParams

/**
 * Each date and id is nullable, and equals treats two nulls as a match for that property.
 */
class EventsChunkRequestParams(
    val pointEventDate: Long?,
    val earliestEventDate: Long?,
    val latestEventDate: Long?,
    val pointEventId: Int?,
    val earliestEventId: Int?,
    val latestEventId: Int?,
    val eventsDirection: EventsDirection,
    val volatility: List<Volatility>,
    val countries: List<Country>,
    private val requestSource: String
) : RequestParams(requestSource) {

	/**
	 * requestSource is private but still readable on other, because the check below narrows other
	 * to this class.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EventsChunkRequestParams) return false

		if (pointEventDate != other.pointEventDate) return false
		if (earliestEventDate != other.earliestEventDate) return false
		if (latestEventDate != other.latestEventDate) return false
		if (pointEventId != other.pointEventId) return false
		if (earliestEventId != other.earliestEventId) return false
		if (latestEventId != other.latestEventId) return false
		if (eventsDirection != other.eventsDirection) return false
		// Lists are compared element by element and in order, so the same volatility levels listed
		// in a different order make the objects unequal.
		if (volatility != other.volatility) return false
		if (countries != other.countries) return false
		if (requestSource != other.requestSource) return false

		return true
	}

	/**
	 * A null property adds 0. With all six nullable values null, result stays 0 through those
	 * steps, and the first nonzero term is the direction's hash.
	 */
	override fun hashCode(): Int {
		var result = pointEventDate?.hashCode() ?: 0
		result = 31 * result + (earliestEventDate?.hashCode() ?: 0)
		result = 31 * result + (latestEventDate?.hashCode() ?: 0)
		result = 31 * result + (pointEventId?.hashCode() ?: 0)
		result = 31 * result + (earliestEventId?.hashCode() ?: 0)
		result = 31 * result + (latestEventId?.hashCode() ?: 0)
		result = 31 * result + eventsDirection.hashCode()
		result = 31 * result + volatility.hashCode()
		result = 31 * result + countries.hashCode()
		result = 31 * result + requestSource.hashCode()
		return result
	}

	override fun toString(): String =
		"EventsChunkRequestParams(pointEventDate=$pointEventDate, earliestEventDate=$earliestEventDate, " +
			"latestEventDate=$latestEventDate, pointEventId=$pointEventId, earliestEventId=$earliestEventId, " +
			"latestEventId=$latestEventId, eventsDirection=$eventsDirection, volatility=$volatility, " +
			"countries=$countries, requestSource=$requestSource)"
}
