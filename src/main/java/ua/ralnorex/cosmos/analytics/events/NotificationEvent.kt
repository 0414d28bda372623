/*
 * Produces the general notifications event, pairing a source string with the account equity string
 * under the notifications action, in that order. It has the same shape as the content-card event
 * but uses source instead of id. Each class's equals requires its own type, so the two never
 * compare equal.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NotificationEvent(private val source: String, private val equity: String) : DataEvent(
	FullStoryActions.NOTIFICATIONS.actionName,
	linkedMapOf(
		FullStoryActionFields.FIELD_SOURCE.fieldName to source,
		FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName to equity,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationEvent) return false

		if (source != other.source) return false
		if (equity != other.equity) return false

		return true
	}

	override fun hashCode(): Int {
		var result = source.hashCode()
		result = 31 * result + equity.hashCode()
		return result
	}

	override fun toString(): String {
		return "NotificationEvent(source=$source, equity=$equity)"
	}

}
