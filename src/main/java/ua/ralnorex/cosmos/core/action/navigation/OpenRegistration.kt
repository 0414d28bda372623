/*
 * Requests full registration through DeepLink.FULL_REGISTRATION on the Live platform, with flags
 * describing how it was reached.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Only source and isAnimated reach NavAction; isAutoCreate, isIntermediate, isFromEvents,
 * fromTaskCenter and dismissBanner stay on this data class for its handler.
 */
data class OpenRegistration(
    val isAutoCreate: Boolean,
    val isIntermediate: Boolean,
    val source: NavSource = NavSource.DIRECT,
    val isAnimated: Boolean = false,
    val isFromEvents: Boolean = false,
    val fromTaskCenter: Boolean = false,
    val dismissBanner: Boolean = false,
) : NavAction(DeepLink.FULL_REGISTRATION, platformType = Live, navSource = source, isAnimatedSwitch = isAnimated)
