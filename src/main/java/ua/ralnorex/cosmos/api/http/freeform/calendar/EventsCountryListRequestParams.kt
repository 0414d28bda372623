/*
 * Parameters for the country list request carry only a request source, so two instances are equal,
 * and hash alike, exactly when their sources match.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import ua.gartevan.cosmos.request.RequestParams

class EventsCountryListRequestParams(private val requestSource: String) :
	RequestParams(requestSource) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EventsCountryListRequestParams) return false

		if (requestSource != other.requestSource) return false

		return true
	}

	override fun hashCode(): Int = requestSource.hashCode()

	override fun toString(): String = "EventsCountryListRequestParams(requestSource=$requestSource)"
}
