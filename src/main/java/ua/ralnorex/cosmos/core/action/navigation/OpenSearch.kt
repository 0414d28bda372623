/*
 * Search navigation action with no deep link; platform defaults to Undefined, source to DIRECT,
 * and defaultHint is kept only on this class.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

data class OpenSearch(
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
    val defaultHint: String = "",
) : NavAction(
    platformType = platform,
    navSource = source
)
