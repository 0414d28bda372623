/*
 * A marker interface with no members, implemented by NotificationSettingsTransformerImpl.
 */
package ua.ralnorex.cosmos.ui.notification.settings

interface NotificationSettingsTransformer {
}
