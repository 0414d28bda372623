package ua.ralnorex.cosmos.ui.notification.settings.methods

import ua.ralnorex.cosmos.ui.notification.settings.SubscriptionKey

/**
 * Turns the switch on.
 */
data class EnableAction(val subscriptionKey: SubscriptionKey) : SubscriptionAction()
