/*
 * Home banner entry whose loading flag, unless passed in, defaults to a new CosmosLiveData(true)
 * per instance, and which hands that flag to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.banner.BannerStateController

data class CryptoBannerHomeItem(
    val bannerStateController: BannerStateController,
    val showLoadingLiveData: CosmosLiveData<Boolean> = CosmosLiveData(true)
) : HomeItem(showLoadingLiveData)
