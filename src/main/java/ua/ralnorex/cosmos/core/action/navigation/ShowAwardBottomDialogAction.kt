/*
 * Singleton navigation action with no data, shared by every dispatch of it.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowAwardBottomDialogAction : NavAction()
