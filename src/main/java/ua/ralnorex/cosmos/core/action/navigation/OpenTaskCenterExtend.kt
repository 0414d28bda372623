/*
 * Wraps another NavAction and copies its deepLink, isAnimatedSwitch and navSource when
 * constructed, but always replaces its platform type with Live.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

data class OpenTaskCenterExtend(
    val action: NavAction
) : NavAction(
    deepLink = action.deepLink,
    platformType = Live,
    isAnimatedSwitch = action.isAnimatedSwitch,
    navSource = action.navSource
)
