/*
 * Parameterless singleton navigation action that relies entirely on NavAction's default
 * constructor arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenMyAccountChart : NavAction()
