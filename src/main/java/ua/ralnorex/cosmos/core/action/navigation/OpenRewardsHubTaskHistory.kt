/*
 * Navigation action for the rewards hub task history deep link, always on Live; source defaults to
 * DEEPLINK and switching is animated unless disabled.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenRewardsHubTaskHistory(
    val source: NavSource = NavSource.DEEPLINK,
    val switchAnimated: Boolean = true,
) : NavAction(
    deepLink = DeepLink.REWARDS_HUB_TASK_HISTORY,
    platformType = Live,
    isAnimatedSwitch = switchAnimated,
    navSource = source,
)
