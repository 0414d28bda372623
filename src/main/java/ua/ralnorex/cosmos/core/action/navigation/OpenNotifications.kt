/*
 * Singleton navigation action with no parameters; all callers share the one instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenNotifications : NavAction()
