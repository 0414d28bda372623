/*
 * Targets the MY_ACCOUNT deep link and forwards only source; selectAccount stays on this class.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenTransferFunds(
    val source: NavSource = NavSource.DIRECT,
    val selectAccount: String = "",
) : NavAction(DeepLink.MY_ACCOUNT, navSource = source)
