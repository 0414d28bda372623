/*
 * Reports a click on a search result as "search_result_item_clicked", sending the clicked
 * instrument's symbol under "instrument_symbol".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldSearchResultItemClick(
	val instrumentSymbol: String
) : OldDataEvent(
	eventName = "search_result_item_clicked",
	params = mutableMapOf<String, String>().apply { put("instrument_symbol", instrumentSymbol) }
)
