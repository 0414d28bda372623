/*
 * Records the outcome of saving notification settings. A known result is written as "true" or
 * "false" under the success field, while a null result sends the save action with an empty field
 * map.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NotificationSettingsSaveResultEvent(
	private val success: Boolean? = null
) : DataEvent(
	FullStoryActions.NOTIFICATION_SETTINGS_SAVE_CLICKED.actionName,
	listOfNotNull(
		success?.let { FullStoryActionFields.FIELD_SUCCESS.fieldName to it.toString() },
	).toMap(LinkedHashMap())
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationSettingsSaveResultEvent) return false

		if (success != other.success) return false

		return true
	}

	override fun hashCode(): Int {
		// The nullable hashCode call returns 0 for null, which keeps it consistent with equals
		// when success was not supplied.
		return success.hashCode()
	}

	override fun toString(): String {
		return "NotificationSettingsSaveResultEvent(success=$success)"
	}

}
