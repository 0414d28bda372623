/*
 * Navigation action carrying the pending bonus deep link, always on the Live platform; only the
 * source can be set.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenBonuses(
    val source: NavSource = NavSource.DIRECT
) : NavAction(
    deepLink = DeepLink.PENDING_BONUS,
    platformType = Live,
    navSource = source
)
