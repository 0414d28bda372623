/*
 * A single object with no data that builds NavAction from its defaults alone.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenTradingSettings : NavAction()
