/*
 * Describes one feature row: name, description, notification period text, two visibility flags and
 * a list of nullable notification method items. equals and hashCode include every field, including
 * that list, so a change only in the list still makes old and new rows unequal.
 * NotificationSettingsPayloadResolver, however, builds its payload from the five text and flag
 * fields alone.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.items

import ua.ralnorex.cosmos.ui.notification.settings.methods.NotificationMethodItem

class NotificationSettingsFeatureItem(
    private val featureId: Long,
    val featureName: String,
    val featureDescription: String,
    val showFeatureDescription: Boolean,
    val notificationPeriod: String,
    val showNotificationPeriod: Boolean,
    val notificationMethodItems: List<NotificationMethodItem?>
) : NotificationSettingItem(featureId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingsFeatureItem) return false

        if (featureId != other.featureId) return false
        if (featureName != other.featureName) return false
        if (featureDescription != other.featureDescription) return false
        if (showFeatureDescription != other.showFeatureDescription) return false
        if (notificationPeriod != other.notificationPeriod) return false
        if (showNotificationPeriod != other.showNotificationPeriod) return false
        // List equality is order-sensitive and calls NotificationMethodItem.equals per element, so
        // the same methods in a different order count as a change.
        if (notificationMethodItems != other.notificationMethodItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = featureId.hashCode()
        result = 31 * result + featureName.hashCode()
        result = 31 * result + featureDescription.hashCode()
        result = 31 * result + showFeatureDescription.hashCode()
        result = 31 * result + notificationPeriod.hashCode()
        result = 31 * result + showNotificationPeriod.hashCode()
        // The list hash depends on each element's hashCode, keeping hashing consistent with the
        // equality check above.
        result = 31 * result + notificationMethodItems.hashCode()
        return result
    }

    override fun toString(): String {
        // The list is printed through its own toString, so null entries appear as "null".
        return "NotificationSettingsFeatureItem(" +
                "featureId=$featureId, " +
                "featureName=$featureName, " +
                "featureDescription=$featureDescription, " +
                "showFeatureDescription=$showFeatureDescription, " +
                "notificationPeriod=$notificationPeriod, " +
                "showNotificationPeriod=$showNotificationPeriod, " +
                "notificationMethodItems=$notificationMethodItems" +
                ")"
    }
}
