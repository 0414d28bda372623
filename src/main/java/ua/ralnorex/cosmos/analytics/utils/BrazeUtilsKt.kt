/*
 * Builds a notification key from a subscription's feature and method attribute strings, joined by
 * dashes after a fixed prefix.
 */
package ua.ralnorex.cosmos.analytics.utils

import ua.ralnorex.cosmos.ui.notification.settings.SubscriptionKey

fun buildNotificationKey(subscriptionKey: SubscriptionKey): String {
    return "Notifications-${subscriptionKey.feature.featureAttributeString}-${subscriptionKey.method.featureAttributeString}"
}
