/*
 * Navigation action with no parameters, declared as an object so a single instance is shared.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenBonusHistory : NavAction()
