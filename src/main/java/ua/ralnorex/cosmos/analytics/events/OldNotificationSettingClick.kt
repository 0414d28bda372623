/*
 * Notification setting toggle event: type and attribute pass through unchanged, while checked
 * becomes "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldNotificationSettingClick(
    val type: String,
    val attribute: String,
    val isChecked: Boolean,
) : OldDataEvent(
    "notification_settings_clicked",
    params = linkedMapOf(
        "type" to type,
        "attribute" to attribute,
        "checked" to isChecked.toString()
    )
)
