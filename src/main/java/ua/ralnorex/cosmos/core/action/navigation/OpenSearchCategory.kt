/*
 * Navigation action opening the search category deep link for a category name and id, defaulting
 * to Undefined and DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenSearchCategory(
    var categoryName: String = "",
    var categoryId: String = "",
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(deepLink = DeepLink.SEARCH_CATEGORY, platformType = platform, navSource = source)
