/*
 * Singleton navigation action for security settings, with every NavAction parameter at default.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenSecuritySettings : NavAction()
