/*
 * Singleton NavAction with no fields, so one shared instance serves every use.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowLowMarginDialogAction : NavAction()
