/*
 * Reports a take-tour click as "take_tour_clicked", sending which element was clicked under
 * "click_on".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldTakeTourClick(
	val clickOn: String
) : OldDataEvent(
	eventName = "take_tour_clicked",
	params = mutableMapOf<String, String>().apply { put("click_on", clickOn) }
)
