/*
 * One shared event marking that one-click trading was disabled, sent with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object OneClickTradingDisableEvent : DataEvent(
	eventName = FullStoryActions.ONE_CLICK_TRADING_DISABLE.actionName,
	params = mapOf()
)
