/*
 * Navigation action that always passes DeepLink.ALERTS to NavAction. It forwards its platform
 * (default Undefined) as platformType and its source (default DIRECT) as navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenAlerts(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.ALERTS,
    platformType = platform,
    navSource = source
)
