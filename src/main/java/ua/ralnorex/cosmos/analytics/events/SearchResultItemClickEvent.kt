/*
 * Data event for a click on a search result item, carrying the item's symbol as its only possible
 * parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class SearchResultItemClickEvent(
    private val symbol: String? = null,
) : DataEvent(
    eventName = FullStoryActions.SEARCH_RESULT_ITEM_CLICKED.actionName,
    params = buildParams(symbol),
) {

    private companion object {
        private fun buildParams(symbol: String?): Map<String, String> {
            val params: MutableMap<String, String> = mutableMapOf()
            // A null symbol yields an empty params map rather than a key with an empty value.
            symbol?.let { params[FullStoryActionFields.FIELD_SYMBOL.fieldName] = it }

            return params
        }
    }
}
