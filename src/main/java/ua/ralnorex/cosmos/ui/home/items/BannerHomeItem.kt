/*
 * Home list entry that carries a banner state controller and a flag for showing disabled feeds.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.banner.BannerStateController

data class BannerHomeItem(
    val bannerStateController: BannerStateController,
    val showDisabledFeeds: Boolean
) : HomeItem()
