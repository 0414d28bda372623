/*
 * Subclassable navigation action for the instrument category deep link, passing its platform and
 * source on to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Name and paths default to empty strings, and the platform defaults to Undefined.
 */
open class OpenCategory(
    val categoryName: String = "",
    val categoryPath: String = "",
    val subCategoryPath: String = "",
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT
) : NavAction(
    deepLink = DeepLink.INSTRUMENT_CATEGORY,
    platformType = platform,
    navSource = source
)
