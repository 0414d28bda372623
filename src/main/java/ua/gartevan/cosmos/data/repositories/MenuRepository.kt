/*
 * Declares the menu data contract: two suspend fetches, a synchronous user info lookup, and a flow
 * that observes user info for the given request parameters.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlModel

interface MenuRepository {
    suspend fun fetchMenuItems(params: RequestParams): WithdrawalUrlModel

    suspend fun fetchMenuSettings(): Any?

    fun observeMenu(params: RequestParams): Flow<UserInfoResponse>

    fun getUserInfo(): UserInfoResponse
}
