/*
 * Navigation action that passes the ORDERS deep link to NavAction along with a platform type and a
 * source. Both have defaults, so OpenOrders() supplies Undefined as platformType and DIRECT as
 * navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenOrders(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT
) : NavAction(platformType = platform, deepLink = DeepLink.ORDERS, navSource = source)
