/*
 * Sealed, so the set of actions is closed; EmptyAction is one of its subclasses.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

sealed class SubscriptionAction
