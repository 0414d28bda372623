package ua.ralnorex.cosmos.ui.notification.settings.methods

import ua.ralnorex.cosmos.ui.notification.settings.SubscriptionKey

/**
 * Turns the switch off.
 */
data class DisableAction(val subscriptionKey: SubscriptionKey) : SubscriptionAction()
