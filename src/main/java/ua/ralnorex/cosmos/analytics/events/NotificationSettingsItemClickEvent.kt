/*
 * Reports a tap on one notification-settings item, where type, attribute and checked are each
 * optional. listOfNotNull drops the pairs for null arguments, and toMap fills a LinkedHashMap, so
 * the fields that are present keep the order type, attribute, checked.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NotificationSettingsItemClickEvent(
	private val type: String? = null,
	private val attribute: String? = null,
	private val checked: Boolean? = null
) : DataEvent(
	FullStoryActions.NOTIFICATION_SETTINGS_ITEM_CLICKED.actionName,
	listOfNotNull(
		type?.let { FullStoryActionFields.FIELD_TYPE.fieldName to it },
		attribute?.let { FullStoryActionFields.FIELD_ATTRIBUTE.fieldName to it },
		checked?.let { FullStoryActionFields.FIELD_CHECKED.fieldName to it.toString() },
	).toMap(LinkedHashMap())
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationSettingsItemClickEvent) return false

		if (type != other.type) return false
		if (attribute != other.attribute) return false
		if (checked != other.checked) return false

		return true
	}

	override fun hashCode(): Int {
		// Null fields hash to 0, so an instance with all three arguments omitted hashes to 0 and
		// equals any other all-null instance.
		var result = type?.hashCode() ?: 0
		result = 31 * result + (attribute?.hashCode() ?: 0)
		result = 31 * result + (checked?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "NotificationSettingsItemClickEvent(type=$type, attribute=$attribute, checked=$checked)"
	}

}
