/*
 * Singleton navigation action with no parameters, constructed from NavAction defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenParentAppInPlayMarket : NavAction()
