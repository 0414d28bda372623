/*
 * Navigation action for the FAQ deep link, tagged with Live; source, which defaults to DIRECT, is
 * forwarded as navSource, while url stays only on this class and is not handed to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenSupportCenter(
    val url: String = "",
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    deepLink = DeepLink.FAQ,
    platformType = Live,
    navSource = source,
)
