/*
 * Home list entry holding a banner state controller together with its own loading-flag LiveData.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.banner.BannerStateController

data class CryptoGuideHomeItem(
    val bannerStateController: BannerStateController,
    val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem()
