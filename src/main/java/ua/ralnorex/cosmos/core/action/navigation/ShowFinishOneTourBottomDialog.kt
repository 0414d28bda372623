/*
 * Singleton NavAction with no parameters; its type alone distinguishes it from other actions.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowFinishOneTourBottomDialog : NavAction()
