/*
 * Navigation action that hands DeepLink.GUEST_SHEET and its source, DIRECT by default, to
 * NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenGuestSheet(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.GUEST_SHEET,
    navSource = source,
)
