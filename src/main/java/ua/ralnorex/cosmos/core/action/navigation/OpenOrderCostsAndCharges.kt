/*
 * Parameterless singleton navigation action that relies only on NavAction defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenOrderCostsAndCharges : NavAction()
