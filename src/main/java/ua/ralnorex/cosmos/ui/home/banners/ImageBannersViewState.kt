/*
 * Declares the banner section's observable state. The controller observes four of these values but
 * never reads hasBanners or bannersReady.
 */
package ua.ralnorex.cosmos.ui.home.banners

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface ImageBannersViewState : ViewState {
    val pagerVisible: LiveData<Boolean>

    val showBanners: LiveData<Boolean>
    val banners: LiveData<List<BannerItem>>

    val closeVisible: LiveData<Boolean>

    val hasBanners: LiveData<Boolean>
    val bannersReady: LiveData<Boolean>
}
