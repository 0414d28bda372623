/*
 * Singleton navigation action with no parameters, so every use is the same instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenInstrumentsSearch : NavAction()
