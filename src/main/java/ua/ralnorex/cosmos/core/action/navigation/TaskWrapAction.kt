package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

/**
 * Wraps another action, taking over its deep link, animation flag and source on the live platform
 */
data class TaskWrapAction(
    val action: NavAction,
) : NavAction(action.deepLink, Live, action.isAnimatedSwitch, action.navSource)
