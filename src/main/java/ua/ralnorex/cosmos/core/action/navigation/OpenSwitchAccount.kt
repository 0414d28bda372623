/*
 * Argument-free singleton navigation action that relies entirely on the NavAction constructor as
 * called.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenSwitchAccount : NavAction()
