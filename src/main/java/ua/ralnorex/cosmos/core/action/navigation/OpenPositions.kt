/*
 * Describes navigation to the open positions screen as a NavAction carrying
 * DeepLink.OPEN_POSITIONS.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Both platform, which defaults to Undefined, and source, which defaults to NavSource.DIRECT, are
 * forwarded to NavAction.
 */
data class OpenPositions(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(DeepLink.OPEN_POSITIONS, platformType = platform, navSource = source)
