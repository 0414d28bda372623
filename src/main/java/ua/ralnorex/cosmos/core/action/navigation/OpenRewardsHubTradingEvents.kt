/*
 * Navigation action that opens the rewards hub trading events deep link on the Live platform type,
 * defaulting to a DEEPLINK source and an animated switch.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenRewardsHubTradingEvents(
    val source: NavSource = NavSource.DEEPLINK,
    val switchAnimated: Boolean = true,
) : NavAction(
    deepLink = DeepLink.REWARDS_HUB_TRADING_EVENTS,
    platformType = Live,
    isAnimatedSwitch = switchAnimated,
    navSource = source,
)
