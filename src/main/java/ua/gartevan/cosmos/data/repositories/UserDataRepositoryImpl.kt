/*
 * Wraps the transport's user info with three flags held in this instance. refreshRequired marks
 * that the next read or refresh must ask for fresh data. cacheEnabled lets refreshUserInfo answer
 * from the copy held now. loading is set by callers and cleared after each refresh. The
 * synchronous getters read the transport's current copy and fall back to UserInfoResponse.EMPTY,
 * while refreshUserInfo suspends on a profile fetch. One-click methods share one transport call.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel

/**
 * User info comes from the transport's user info live object; the language goes to the server
 * with a handshake, as the handshake request carries it.
 */
open class UserDataRepositoryImpl(
    private val api: TransportApiService,
    private val handShakeManager: HandshakeManager
) : UserDataRepository {

    /**
     * Cleared by whichever consumes it first: getUserInfo or a refreshUserInfo that does not
     * answer from the cache. resetState also clears it.
     */
    private var refreshRequired = false
    private var loading = false
    /**
     * Once set, stays true until resetState.
     */
    private var cacheEnabled = false

    /**
     * userInfo, accountInfo and current all read through getUserInfo(false), so a pending
     * refreshRequired still triggers an update request on these reads.
     */
    override val userInfo: UserInfoResponse
        get() = getUserInfo()

    override val accountInfo: UserInfoResponse
        get() = getUserInfo()

    override fun current(): UserInfoResponse = getUserInfo()

    override fun getUserInfo(forceUpdate: Boolean): UserInfoResponse {
        // The flag is cleared before the update call, so a second read right after does not
        // request again.
        if (forceUpdate || refreshRequired) {
            refreshRequired = false
            api.updateUserData(true)
        }
        // A missing copy is reported as EMPTY, never null.
        return api.getUserInfo() ?: UserInfoResponse.EMPTY
    }

    override fun getUserData(): UserInfoResponse = getUserInfo()

    /**
     * Unlike getUserInfo, this never requests an update and leaves refreshRequired untouched.
     */
    override fun getCachedUserInfo(): UserInfoResponse = api.getUserInfo() ?: UserInfoResponse.EMPTY

    /**
     * Loaded means the copy held now is not equal to EMPTY.
     */
    override fun isUserDataLoaded(): Boolean = getCachedUserInfo() != UserInfoResponse.EMPTY

    override suspend fun fetchUserInfo(): UserInfoResponse = refreshUserInfo(true)

    override fun fetchUserInfo(params: RequestParams): Flow<UserInfoResponse> = observeUserInfo(params)

    override fun getUserInfoFlow(params: RequestParams): Flow<UserInfoResponse> = observeUserInfo(params)

    /**
     * Keeps only emissions of the request stream that are UserInfoResponse; others are skipped
     * without error.
     */
    override fun observeUserInfo(params: RequestParams): Flow<UserInfoResponse> =
        api.observeRequest(params).filterIsInstance()

    override suspend fun fetchUserData() {
        refreshUserInfo(true)
    }

    override suspend fun loadUserInfo(force: Boolean) {
        refreshUserInfo(force)
    }

    /**
     * A cached copy is returned without a request when the cache is enabled and the info is
     * already loaded and not forced.
     */
    override suspend fun refreshUserInfo(force: Boolean): UserInfoResponse {
        try {
            // Suppose the cache is enabled, force is false, no refresh is pending and data is
            // held: the held copy is returned with no request. A true force or a pending refresh
            // goes on to fetch.
            if (cacheEnabled && !force && !refreshRequired && isUserDataLoaded()) return getCachedUserInfo()
            refreshRequired = false
            // A result that is not a UserInfoResponse, null included, falls back to the copy held
            // now.
            return api.fetchProfile() as? UserInfoResponse ?: getCachedUserInfo()
        } finally {
            // Runs on every exit, including the cached return and exceptions.
            loading = false
        }
    }

    override suspend fun refreshUserData() {
        refreshUserInfo(true)
    }

    override suspend fun refresh() {
        refreshUserInfo(true)
    }

    /**
     * Clears all three flags first, then resets the transport.
     */
    override fun resetState() {
        refreshRequired = false
        loading = false
        cacheEnabled = false
        api.resetState()
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun setCacheEnabled() {
        cacheEnabled = true
    }

    override fun setRefreshRequired(required: Boolean) {
        refreshRequired = required
    }

    /**
     * inBackground callers do not wait on the result themselves; the handshake is the same.
     */
    override suspend fun syncLanguage(language: MarketsLanguageEnum, inBackground: Boolean) {
        // inBackground does not change the call.
        handShakeManager.requestHandshakeSync(language = language)
    }

    override suspend fun changeLanguage(language: MarketsLanguageEnum) {
        handShakeManager.requestHandshakeSync(language = language)
    }

    /**
     * All three one-click methods make the same call with the same params, so the params alone
     * decide whether the status is requested or updated.
     */
    override suspend fun requestOneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel? =
        api.updateOrRequestOneClickStatus(params)

    override suspend fun updateOneClickSettings(params: OneClickTradingRequestParams): OneClickTradingResponseModel? =
        api.updateOrRequestOneClickStatus(params)

    override suspend fun updateOneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel? =
        api.updateOrRequestOneClickStatus(params)
}
