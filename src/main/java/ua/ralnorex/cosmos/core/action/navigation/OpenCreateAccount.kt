/*
 * Navigation action passing DeepLink.MY_ACCOUNT and its source, DIRECT by default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenCreateAccount(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(deepLink = DeepLink.MY_ACCOUNT, navSource = source)
