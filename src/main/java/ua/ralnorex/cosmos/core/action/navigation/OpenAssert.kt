/*
 * Navigation action with no payload that sets platformType to Undefined and forwards its source,
 * DIRECT by default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Undefined

data class OpenAssert(
    val source: NavSource = NavSource.DIRECT
) : NavAction(
    platformType = Undefined,
    navSource = source
)
