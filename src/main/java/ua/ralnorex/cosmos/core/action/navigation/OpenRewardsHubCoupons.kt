/*
 * Navigation action for the rewards hub coupons deep link, fixed to the Live platform type, with
 * source and animated switch left to callers.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenRewardsHubCoupons(
    val source: NavSource = NavSource.DEEPLINK,
    val switchAnimated: Boolean = true,
) : NavAction(
    deepLink = DeepLink.REWARDS_HUB_COUPONS,
    platformType = Live,
    isAnimatedSwitch = switchAnimated,
    navSource = source,
)
