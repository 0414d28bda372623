/*
 * One shared event marking an attempt to enable one-click trading, with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object OneClickTradingEnableTryEvent : DataEvent(
	eventName = FullStoryActions.ONE_CLICK_TRADING_ENABLE_TRY.actionName,
	params = mapOf()
)
