/*
 * Navigation action tagged with the Undefined platform type that forwards source, which defaults
 * to DIRECT, as navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Undefined

data class OpenTrade(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    platformType = Undefined,
    navSource = source,
)
