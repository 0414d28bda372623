package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams

interface OrderRepository {
    fun observeOrders(): Flow<Any?>

    fun refreshOrders()

    fun getAccount(): AccountTO

    fun observeAccount(): Flow<Any?>

    fun getUserInfo(): UserInfoResponse

    /**
     * The submissions return Any?, while fetchCommission alone is declared as non-null Any.
     */
    suspend fun submitSignature(signature: String): Any?

    suspend fun submitAmount(amount: String): Any?

    suspend fun fetchCommission(params: CommissionRequestParams): Any
}
