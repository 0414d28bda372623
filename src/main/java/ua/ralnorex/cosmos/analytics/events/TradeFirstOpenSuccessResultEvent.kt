/*
 * A single shared instance for the first successful real trade open, with no parameters, routed to
 * Firebase, AppsFlyer and Kibana.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object TradeFirstOpenSuccessResultEvent : DataEvent(
  eventName = FullStoryActions.REAL_TRADE_FIRST_OPEN_SUCCESS.actionName,
  analyticsList = listOf(AnalyticTypes.Firebase, AnalyticTypes.AppsFlyer, AnalyticTypes.Kibana)
)
