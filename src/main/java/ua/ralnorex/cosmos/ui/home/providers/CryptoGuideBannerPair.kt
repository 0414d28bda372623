/*
 * Private suspend helper that pairs a light-mode flag with a crypto banner item.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.banners.CryptoBannerItem

private suspend fun cryptoGuideBannerPair(
    isLight: Boolean,
    item: CryptoBannerItem
) = Pair(isLight, item)
