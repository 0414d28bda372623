package ua.ralnorex.cosmos.ui.banner.info

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.controller.ViewState

/**
 * Read side of the info banner: title, subtitle and a boolean UI state stream.
 */
interface InfoBannerViewState : ViewState {
    fun getTitleLiveData(): LiveData<String>
    fun getSubtitleLiveData(): LiveData<String>
    fun getUiStateFlow(): Flow<Boolean>
}
