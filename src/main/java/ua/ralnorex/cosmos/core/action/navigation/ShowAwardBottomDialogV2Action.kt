/*
 * Singleton navigation action with no data, separate from the other award dialog action.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowAwardBottomDialogV2Action : NavAction()
