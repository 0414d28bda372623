/*
 * Singleton navigation action with no data, built entirely from NavAction defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenExperimental : NavAction()
