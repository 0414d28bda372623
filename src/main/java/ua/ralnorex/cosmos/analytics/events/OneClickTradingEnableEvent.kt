/*
 * Reports the outcome of enabling one-click trading under the FullStory enable action, with a
 * single success field.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class OneClickTradingEnableEvent(
	val success: Boolean
) : DataEvent(
	eventName = FullStoryActions.ONE_CLICK_TRADING_ENABLE.actionName,
	params = mutableMapOf<String, String>().apply {
		/**
		 * The Boolean is turned into the text "true" or "false" by string interpolation.
		 */
		put(FullStoryActionFields.FIELD_SUCCESS.fieldName, "$success")
	}
)
