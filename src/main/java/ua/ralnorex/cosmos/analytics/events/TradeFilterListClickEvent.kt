/*
 * Logs a trade filter list click. The filter goes under the filter key, and a null filter sends an
 * empty parameter map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TradeFilterListClickEvent(
  private val filter: String? = null
) : DataEvent(
  eventName = FullStoryActions.TRADE_FILTER_LIST_CLICKED.actionName,
  params = linkedMapOf<String, String>().apply {
    filter?.also {
      this[FullStoryActionFields.FIELD_FILTER.fieldName] = it
    }
  }
)
