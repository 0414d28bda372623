/*
 * Read-only streams observed by the award dialog: the localized title and message, the user info,
 * the approve and reject enabled flags, the loading state, error events carrying nullable text,
 * and the approval results, which are typed loosely as LiveData<*>.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.gartevan.cosmos.core.livedata.Event

interface AwardDialogViewState : ViewState {
    fun getMessageData(): LiveData<String>
    fun getErrorData(): LiveData<Event<String?>>
    fun getApproveEnabled(): LiveData<Boolean>
    fun getRejectEnabled(): LiveData<Boolean>
    fun getLoading(): LiveData<Boolean>
    fun getBonusListData(): LiveData<*>
    fun getUserInfoData(): LiveData<UserInfoResponse>
    fun getTitleData(): LiveData<String>
}
