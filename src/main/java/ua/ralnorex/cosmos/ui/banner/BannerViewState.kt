/*
 * Defines what the banner section view needs from its state: each sub-banner's view state, editors
 * for the bonus and image banners, and the single banner type to show. BannerStateController
 * implements it, and BannerViewController reads it.
 */
package ua.ralnorex.cosmos.ui.banner

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerStateEditor
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerViewState
import ua.ralnorex.cosmos.ui.banner.info.InfoBannerViewState
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersStateEditor
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersViewState

interface BannerViewState : ViewState {
    val bonusBannerStateEditor: BonusBannerStateEditor
    val imageBannersStateEditor: ImageBannersStateEditor
    val infoBannerViewState: InfoBannerViewState
    val imageBannersViewState: ImageBannersViewState
    val bonusBannerViewState: BonusBannerViewState

    val bannerTypeLiveData: LiveData<BannerType>
}
