/*
 * Requests the reports screen, identified by an Int title.
 */
package ua.ralnorex.cosmos.core.action.navigation

/**
 * title is kept here and not forwarded to NavAction.
 */
data class OpenReports(val title: Int) : NavAction()
