/*
 * Builds the content-card click event from a card id and an equity string, which go to DataEvent
 * in id-then-equity order through linkedMapOf. No number formatting happens here, so the equity
 * text reaches the field map exactly as the caller formatted it.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Carries the card id and the account equity as a string under the content card click action.
 */
@StabilityInferred(parameters = 1)
class NotificationContentCardEvent(private val id: String, private val equity: String) : DataEvent(
	FullStoryActions.NOTIFICATIONS_CONTENT_CARD_CLICK.actionName,
	linkedMapOf(
		FullStoryActionFields.FIELD_ID.fieldName to id,
		FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName to equity,
	)
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationContentCardEvent) return false

		if (id != other.id) return false
		if (equity != other.equity) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// For example, an id hash of 5 and an equity hash of 7 combine to 31*5+7 = 162.
		result = 31 * result + equity.hashCode()
		return result
	}

	override fun toString(): String {
		return "NotificationContentCardEvent(id=$id, equity=$equity)"
	}

}
