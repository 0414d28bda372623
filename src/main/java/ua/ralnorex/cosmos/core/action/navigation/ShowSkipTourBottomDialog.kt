/*
 * Singleton NavAction without parameters; every use refers to the same instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowSkipTourBottomDialog : NavAction()
