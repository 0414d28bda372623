/*
 * Navigation action for the SIGN_UP deep link that forwards source, which defaults to DIRECT, as
 * navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenSignUp(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.SIGN_UP,
    navSource = source,
)
