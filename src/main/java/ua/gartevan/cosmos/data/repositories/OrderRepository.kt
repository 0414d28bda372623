package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams

interface OrderRepository {
    fun observeOrders(): Flow<List<OrderTO>>

    fun refreshOrders()

    fun observePositionsResponse(): Flow<PositionsResponseTO>

    fun getAccount(): AccountTO?

    /** The order editor stream (named for its account-scoped live object). */
    fun observeAccount(): Flow<OrderEditorResponse>

    fun getUserInfo(): UserInfoResponse

    /**
     * The submissions and fetchCommission return Any?, so callers cast the results.
     */
    suspend fun submitSignature(signature: String): Any?

    suspend fun submitAmount(amount: String): Any?

    suspend fun fetchCommission(params: CommissionRequestParams): Any?
}
