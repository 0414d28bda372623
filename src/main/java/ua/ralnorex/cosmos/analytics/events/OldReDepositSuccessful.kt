/*
 * Defines one shared re-deposit success event, named by the FullStory action, whose amount field
 * is filled once at creation and so is sent with the same empty text every time.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object OldReDepositSuccessful : OldDataEvent(
	FullStoryActions.RE_DEPOSIT_SUCCESSFUL_EVENT.actionName,
	mutableMapOf<String, String>().apply {
		put(
			FullStoryActionFields.FIELD_AMOUNT.fieldName,
			""
		)
	}
)
