package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.request.RequestParams

interface MenuRepository {
    suspend fun fetchMenuItems(params: RequestParams): Any?

    suspend fun fetchMenuSettings(): Any?

    fun observeMenu(params: RequestParams): Flow<Any?>

    /**
     * Unlike its siblings this is neither suspending nor a Flow, so it returns synchronously.
     */
    fun getUserInfo(): UserInfoResponse
}
