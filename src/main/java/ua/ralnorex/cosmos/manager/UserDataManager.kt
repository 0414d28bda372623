/*
 * Holds the user's info as live data fed by the user-data repository's stream, and resets or
 * re-subscribes it when trading accounts change. Callers can peek at the current value, observe
 * it, or fetch fresh data directly.
 */
package ua.ralnorex.cosmos.manager

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams

class UserDataManager(
    private val userDataRepository: UserDataRepository,
    private val tradingAccountRepository: TradingAccountRepository
) {

    /**
     * Starts as the empty response, so readers see a value before the stream emits.
     */
    private val userInfoLiveData = SourceFlowLiveData(
        userDataRepository.observeUserInfo(RequestParams("UserDataManager", true))
    ).apply { setDefaultValue(UserInfoResponse.EMPTY) }

    private val accountsLiveData = CosmosLiveData<Boolean>()

    init {
        // An empty account value clears the info; anything else restarts the stream.
        userInfoLiveData.addSource(tradingAccountRepository.accountsLiveData) { accountId ->
            if (accountId.isEmpty()) {
                clearUserInfo()
            } else {
                userInfoLiveData.restartListening()
            }
        }
    }

    private fun clearUserInfo() {
        userInfoLiveData.setValueIfChanged(UserInfoResponse.EMPTY)
    }

    /**
     * Calls the repository directly without updating the live data.
     */
    suspend fun fetchUserData(): UserInfoResponse {
        return userDataRepository.fetchUserInfo()
    }

    fun getAccountsLiveData(): CosmosLiveData<Boolean> {
        return accountsLiveData
    }

    fun getUserInfo() =
        userInfoLiveData.peekValue()

    fun getUserInfoLiveData(): LiveData<UserInfoResponse> {
        return userInfoLiveData
    }
}
