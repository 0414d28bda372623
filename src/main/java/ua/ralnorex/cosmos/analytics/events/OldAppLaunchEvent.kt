/*
 * Builds the older-style launch event with the fixed name launch_app, carrying the language, the
 * app version and whether notifications are enabled. The Boolean is sent as the text "true" or
 * "false" under push_notifications. Equality and hashing compare the original three values, not
 * the map.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OldAppLaunchEvent(private val language: String, private val appVersion: String, private val areNotificationsEnabled: Boolean) : OldDataEvent("launch_app", linkedMapOf(
	"language" to language,
	"app_version" to appVersion,
	"push_notifications" to areNotificationsEnabled.toString()
)) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OldAppLaunchEvent) return false

		if (language != other.language) return false
		if (appVersion != other.appVersion) return false
		if (areNotificationsEnabled != other.areNotificationsEnabled) return false

		return true
	}

	override fun hashCode(): Int {
		var result = language.hashCode()
		result = 31 * result + appVersion.hashCode()
		result = 31 * result + areNotificationsEnabled.hashCode()
		return result
	}

	override fun toString(): String {
		return "OldAppLaunchEvent(language=$language, appVersion=$appVersion, areNotificationsEnabled=$areNotificationsEnabled)"
	}

}
