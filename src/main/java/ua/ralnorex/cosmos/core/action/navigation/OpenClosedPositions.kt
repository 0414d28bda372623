/*
 * Navigation action for the position history deep link, forwarding its platform and source to
 * NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum

/**
 * The tag defaults to the tag of the CLOSED_POSITIONS account menu item, and the platform defaults
 * to Undefined.
 */
data class OpenClosedPositions(
    val platform: PlatformType = Undefined,
    val tag: String = AccountMenuItemsEnum.CLOSED_POSITIONS.tag,
    val source: NavSource = NavSource.DIRECT
) : NavAction(
    deepLink = DeepLink.POSITION_HISTORY,
    platformType = platform,
    navSource = source
)
