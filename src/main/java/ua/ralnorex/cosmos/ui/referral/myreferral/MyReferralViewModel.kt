/*
 * Loads the current user's referral history and reward history through two executors. Each
 * successful result is published into its own state flow for observers. Each load call launches a
 * coroutine in the view model scope. The two loads share no state, so they can be called in any
 * order or at the same time.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

class MyReferralViewModel(
    app: CosmosApplication,
    transportServiceManager: TransportServiceManager,
) : CosmosViewModel() {

    /**
     * Holds the latest reward history. It stays null until the first successful load and keeps its
     * last value if a later load fails.
     */
    private val _rewardHistoryFlow: MutableStateFlow<RewardHistoryResponse?> = MutableStateFlow(value = null)
    val rewardHistory: StateFlow<RewardHistoryResponse?> = _rewardHistoryFlow

    private val _referralHistoryFlow: MutableStateFlow<ReferralHistoryResponse?> = MutableStateFlow(value = null)
    val referralHistory: StateFlow<ReferralHistoryResponse?> = _referralHistoryFlow

    private val rewardHistoryExecutor = RewardHistoryExecutor(app, transportServiceManager)
    private val referralHistoryExecutor = ReferralHistoryExecutor(app, transportServiceManager)

    fun loadReferralHistory() {
        viewModelScope.launch {
            val response = referralHistoryExecutor.execute(RequestParams(this@MyReferralViewModel))
            // An EXCEPTION response does nothing, so observers keep seeing the previous data, or
            // null if nothing has loaded yet.
            when (response) {
                is HttpRestResponse.EXCEPTION -> {}
                is HttpRestResponse.SUCCESS -> {
                    val data = response
                        .response
                        .data
                    _referralHistoryFlow.value = data
                }

            }
        }
    }

    /**
     * timeRange is not checked here; it goes into the request unchanged and then to the API call.
     */
    fun loadRewardHistory(timeRange: Int) {
        viewModelScope.launch {
            val response = rewardHistoryExecutor.execute(RewardsHistoryRequest(timeRange, this@MyReferralViewModel))
            when (response) {
                is HttpRestResponse.EXCEPTION -> {}
                is HttpRestResponse.SUCCESS -> {
                    val data = response
                        .response
                        .data
                    _rewardHistoryFlow.value = data
                }
            }
        }
    }
}
