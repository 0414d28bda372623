/*
 * Tells which way an events chunk extends from its anchor point.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

enum class EventsDirection {
	PAST, FUTURE
}
