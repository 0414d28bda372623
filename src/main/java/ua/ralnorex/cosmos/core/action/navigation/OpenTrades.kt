/*
 * Navigation action for the TRADES deep link that forwards its platform, which defaults to
 * Undefined, and its source, which defaults to DIRECT, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenTrades(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.TRADES,
    platformType = platform,
    navSource = source,
)
