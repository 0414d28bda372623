package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel

/**
 * The signed-in user's info (the user info live object) and the settings sent with it: language
 * and one-click trading. The non-suspending getters return the info held now, never null.
 */
interface UserDataRepository {

    val userInfo: UserInfoResponse

    val accountInfo: UserInfoResponse

    fun current(): UserInfoResponse

    /**
     * With forceUpdate the live object is asked for a fresh copy; the value held now is returned.
     */
    fun getUserInfo(forceUpdate: Boolean = false): UserInfoResponse

    fun getUserData(): UserInfoResponse

    fun getCachedUserInfo(): UserInfoResponse

    fun isUserDataLoaded(): Boolean

    /**
     * Suspends until the server has sent the user info.
     */
    suspend fun fetchUserInfo(): UserInfoResponse

    fun fetchUserInfo(params: RequestParams): Flow<UserInfoResponse>

    fun getUserInfoFlow(params: RequestParams): Flow<UserInfoResponse>

    fun observeUserInfo(params: RequestParams): Flow<UserInfoResponse>

    suspend fun fetchUserData()

    suspend fun loadUserInfo(force: Boolean)

    suspend fun refreshUserInfo(force: Boolean = false): UserInfoResponse

    suspend fun refreshUserData()

    suspend fun refresh()

    fun resetState()

    fun setLoading(loading: Boolean)

    fun setCacheEnabled()

    /**
     * Only flags the next read to ask for fresh user info; no request starts here.
     */
    fun setRefreshRequired(required: Boolean)

    suspend fun syncLanguage(language: MarketsLanguageEnum, inBackground: Boolean = false)

    suspend fun changeLanguage(language: MarketsLanguageEnum)

    suspend fun requestOneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel?

    suspend fun updateOneClickSettings(params: OneClickTradingRequestParams): OneClickTradingResponseModel?

    suspend fun updateOneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel?
}
