/*
 * Navigation action that passes the MY_ACCOUNT deep link and a caller-chosen source, DIRECT by
 * default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenMyAccounts(val source: NavSource = NavSource.DIRECT) : NavAction(
        deepLink = DeepLink.MY_ACCOUNT,
        navSource = source
)
