/*
 * One shared event marking an attempt to disable one-click trading, with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object OneClickTradingDisableTryEvent : DataEvent(
	eventName = FullStoryActions.ONE_CLICK_TRADING_DISABLE_TRY.actionName,
	params = mapOf()
)
