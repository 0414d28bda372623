/*
 * Logs a trade tab list click. The tab goes under the tab key, and a null tab sends the event with
 * no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TradeTabListClickEvent(
  private val tab: String? = null
) : DataEvent(
  eventName = FullStoryActions.TRADE_TAB_LIST_CLICKED.actionName,
  params = linkedMapOf<String, String>().apply {
    tab?.also {
      this[FullStoryActionFields.FIELD_TAB.fieldName] = it
    }
  }
)
