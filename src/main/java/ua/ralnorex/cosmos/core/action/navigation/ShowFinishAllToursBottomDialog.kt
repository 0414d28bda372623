/*
 * Singleton NavAction holding no data, so one shared instance serves every use.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowFinishAllToursBottomDialog : NavAction()
