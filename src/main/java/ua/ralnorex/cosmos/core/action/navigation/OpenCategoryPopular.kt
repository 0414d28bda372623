/*
 * Shortcut for OpenCategory with the category path fixed to "popular", leaving the name and
 * subcategory path empty.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

class OpenCategoryPopular(
    platform: PlatformType = Undefined,
    source: NavSource = NavSource.DIRECT
) : OpenCategory(
    categoryPath = "popular",
    platform = platform,
    source = source
)
