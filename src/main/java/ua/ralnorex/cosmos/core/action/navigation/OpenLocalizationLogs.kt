package ua.ralnorex.cosmos.core.action.navigation

/** Action that opens the localization logs page across the application. */
object OpenLocalizationLogs : NavAction()
