/*
 * Observable state for the info banner view: two boolean LiveData streams for title and subtitle,
 * plus a flow of an optional account task model.
 */
package ua.ralnorex.cosmos.ui.banner.info

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

interface InfoBannerViewState : ViewState {
    val titleLiveData: LiveData<Boolean>
    val subtitleLiveData: LiveData<Boolean>
    val uiStateFlow: Flow<AccountTaskModel?>
}
