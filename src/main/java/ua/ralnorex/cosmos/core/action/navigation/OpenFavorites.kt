/*
 * Navigation action for the favorites screen: hands DeepLink.FAVORITES, the platform (Undefined by
 * default) and the source (DIRECT by default) to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenFavorites(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.FAVORITES,
    platformType = platform,
    navSource = source,
)
