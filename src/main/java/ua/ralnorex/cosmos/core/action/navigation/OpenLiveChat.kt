package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum

/**
 * Navigation action that opens the live chat screen.
 *
 * @param tag The tag of the fragment.
 * @param source The source of the navigation action.
 * @param finishCurrentPage Whether the current screen must be closed after navigation action is executed.
 */
data class OpenLiveChat(
    val tag: String = AccountMenuItemsEnum.LIVE_CHAT.tag,
    val source: NavSource = NavSource.DIRECT,
    val finishCurrentPage: Boolean = false,
) : NavAction(platformType = Live, navSource = source)
