/*
 * Forwards each menu call to the transport service; menu items are served by the withdrawal URL
 * request.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams

class MenuRepositoryImpl(
    private val transportApi: TransportApiService
) : MenuRepository {
    override suspend fun fetchMenuItems(params: RequestParams) = transportApi.getWithdrawalUrl(params)

    override suspend fun fetchMenuSettings(): Any? = transportApi.loadSettings()

    /**
     * The non-null assertion throws NullPointerException when the transport has no user info,
     * rather than returning null.
     */
    override fun getUserInfo(): UserInfoResponse = transportApi.getUserInfo()!!

    override fun observeMenu(params: RequestParams): Flow<UserInfoResponse> = transportApi.observeRequest(params)
}
