/*
 * Backs the referral details screen: it keeps the referral info a caller hands in, loads the
 * referrer configuration and the referrer scroll list through two HTTP executors, and builds the
 * list of invite platforms. Both loads run in viewModelScope and write only on SUCCESS. Their
 * StateFlows therefore stay null until a first successful response, and after that they keep the
 * last good value. setReferralInfo must run before getReferralInfo returns anything but null.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.referral.dialog.InvitedFriendsModel
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

class ReferralDetailsViewModel(
    app: CosmosApplication,
    transportServiceManager: TransportServiceManager,
    private val localizationManager: LocalizationManager,
) : CosmosViewModel() {

    /**
     * A plain field, not a flow, so changes are not pushed to observers; it stays null until
     * setReferralInfo is called.
     */
    private var referralInfo: ReferralInfo? = null

    /**
     * Null means no configuration request has succeeded yet; only loadReferralDetailsData writes
     * it.
     */
    private val referrerConfigurationState = MutableStateFlow<ReferrerConfigurationResponse?>(null)
    val referrerConfiguration: StateFlow<ReferrerConfigurationResponse?> = referrerConfigurationState

    /**
     * Null, as opposed to an empty list, means no scroll-info response has succeeded yet.
     */
    private val referrerScrollInfoState = MutableStateFlow<List<ReferrerScrollInfoResponse>?>(null)
    val referrerScrollInfo: StateFlow<List<ReferrerScrollInfoResponse>?> = referrerScrollInfoState

    /**
     * Both executors get the same app and transportServiceManager, so they resolve the same host
     * and session token.
     */
    private val referrerConfigurationExecutor = ReferrerConfigurationExecutor(
        app = app,
        transportServiceManager = transportServiceManager,
    )

    private val referrerScrollInfoExecutor = ReferrerScrollInfoExecutor(
        app = app,
        transportServiceManager = transportServiceManager,
    )

    fun setReferralInfo(reward: String, code: String, url: String, isSafeCap: Boolean) {
        referralInfo = ReferralInfo(reward, code, url, isSafeCap)
    }

    fun getReferralInfo(): ReferralInfo? = referralInfo

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so two overlapping calls
     * both write and the one finishing last wins.
     */
    fun loadReferralDetailsData() {
        viewModelScope.launch {
            // The EXCEPTION branch drops the failure and leaves the flow's previous value in
            // place, so observers get no error signal.
            when (val response = referrerConfigurationExecutor.execute(RequestParams(this@ReferralDetailsViewModel))) {
                is HttpRestResponse.SUCCESS -> {
                    val data = response.response.data
                    referrerConfigurationState.value = data
                }

                is HttpRestResponse.EXCEPTION -> Unit
            }
        }
    }

    /**
     * Follows the same pattern as loadReferralDetailsData, and a failed request leaves
     * referrerScrollInfo unchanged.
     */
    fun loadReferrerScrollInfoData() {
        viewModelScope.launch {
            when (val response = referrerScrollInfoExecutor.execute(RequestParams(this@ReferralDetailsViewModel))) {
                is HttpRestResponse.SUCCESS -> {
                    val data = response.response.data
                    referrerScrollInfoState.value = data
                }

                is HttpRestResponse.EXCEPTION -> Unit
            }
        }
    }

    // Platforms offered for inviting friends, each with its label and icon
    fun createInvitedFriendsList(): List<InvitedFriendsModel> {
        // A new list is built on each call, and the entries are returned in the order they are
        // added below.
        val list = mutableListOf<InvitedFriendsModel>()
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_first),
                icon = R.drawable.Eb
            )
        )
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_second),
                icon = R.drawable.jb
            )
        )
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_third),
                icon = R.drawable.Gb
            )
        )
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_fourth),
                icon = R.drawable.Jb
            )
        )
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_fifth),
                icon = R.drawable.Ib
            )
        )
        list.add(
            InvitedFriendsModel(
                name = localizationManager.getText(R.string.invite_platform_sixth),
                icon = R.drawable.qb
            )
        )
        // Names are read from localizationManager at call time, so calling again after a language
        // change gives fresh labels.
        return list
    }
}
