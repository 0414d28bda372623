/*
 * A SubscriptionAction with no data, a single shared instance.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

object EmptyAction : SubscriptionAction()
