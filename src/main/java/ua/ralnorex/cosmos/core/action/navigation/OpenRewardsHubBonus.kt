/*
 * Requests the rewards hub bonus through DeepLink.REWARDS_HUB_BONUS on the Live platform.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Unlike the other actions here, source defaults to NavSource.DEEPLINK; switchAnimated and source
 * are matched to NavAction by position.
 */
data class OpenRewardsHubBonus(
    val source: NavSource = NavSource.DEEPLINK,
    val switchAnimated: Boolean = true
) : NavAction(DeepLink.REWARDS_HUB_BONUS, platformType = Live, switchAnimated, source)
