/*
 * Singleton navigation action with no data; NavAction is built from its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenFeedback : NavAction()
