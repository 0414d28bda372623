/*
 * Wraps another NavAction so that it opens on the Live platform.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

/**
 * Copies the wrapped action's deepLink, isAnimatedSwitch and navSource, replacing only its
 * platform.
 */
data class OpenRewardHubExtend(
    val action: NavAction
) : NavAction(action.deepLink, platformType = Live, isAnimatedSwitch = action.isAnimatedSwitch, navSource = action.navSource)
