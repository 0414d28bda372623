/*
 * Navigation action that opens the rewards hub cash deep link on the Live platform type; callers
 * choose only the source and animation.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenRewardsHubCash(
    val source: NavSource = NavSource.DEEPLINK,
    val switchAnimated: Boolean = true,
) : NavAction(
    deepLink = DeepLink.REWARDS_HUB_CASH,
    platformType = Live,
    isAnimatedSwitch = switchAnimated,
    navSource = source,
)
