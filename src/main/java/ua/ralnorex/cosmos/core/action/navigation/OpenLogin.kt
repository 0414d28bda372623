package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Action that initiates navigation to the login screen from anywhere in the application.
 *
 * @param source The source of the navigation action.
 */
data class OpenLogin(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(deepLink = DeepLink.LOGIN, navSource = source)
