package ua.ralnorex.cosmos.core.action.navigation

/** Action that opens the market club dashboard across the application. */
object OpenMarketClub : NavAction()
