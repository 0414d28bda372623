package ua.ralnorex.cosmos.ui.notification.settings

import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationFeature
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationMethod

/**
 * One switch of the notification settings: a feature delivered by one method.
 */
data class SubscriptionKey(
    val feature: NotificationFeature,
    val method: NotificationMethod
)
