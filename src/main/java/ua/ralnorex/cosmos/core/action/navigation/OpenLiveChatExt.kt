/*
 * Wraps a live chat NavAction and group name as navigation on the Live platform, with a direct
 * source by default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

data class OpenLiveChatExt(
    val liveChatAction: NavAction,
    val groupName: String,
    val source: NavSource = NavSource.DIRECT
) : NavAction(platformType = Live, navSource = source)
