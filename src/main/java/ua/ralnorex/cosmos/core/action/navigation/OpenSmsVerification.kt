/*
 * Navigation action tagged with the Live platform type that forwards source, which defaults to
 * DIRECT, as navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

data class OpenSmsVerification(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    platformType = Live,
    navSource = source,
)
