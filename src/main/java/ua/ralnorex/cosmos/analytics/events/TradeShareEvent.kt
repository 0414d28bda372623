/*
 * A parameterless singleton using the trade share action name, with DataEvent's other arguments
 * left at their defaults.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object TradeShareEvent : DataEvent(
  eventName = FullStoryActions.TRADE_SHARE.actionName
)
