/*
 * Argument-free singleton navigation action that passes nothing to the NavAction constructor.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenSimpleChartSettings : NavAction()
